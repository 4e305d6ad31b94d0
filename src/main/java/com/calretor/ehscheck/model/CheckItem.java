/*
 * Serializable data for one inspection record. It holds the enterprise and place, the people
 * involved and their signature attachments, the task fields and the chosen template with its total
 * and actual scores. The record carries its check entries as a list of CheckDataItem.
 */
package com.calretor.ehscheck.model;

import java.io.Serializable;
import java.util.List;

public class CheckItem implements Serializable{

    public long EnterpriseId;                                        // 型号
    public String EnterpriseName;                                  // 型号名称
    public String CheckPerson;                                     //检查人
    public String CheckPlace;                                      //检查场所
    public String CheckPlaceId;                                    //检查场所ID
    public String Checker;                                         //检查人
    public String Guid;
    public String Principals;               //陪同人员
    public List<AttachFile> PrincipalsAttachment;   //陪同人员签字照片

    /**
     * Each CheckDataItem can be built from one template content item.
     */
    public List<CheckDataItem> Contents;                              //检查内容列表／或检查类型名称 子类

    public List<AttachFile> CheckerAttachment;                      //上级检查签字照片

    public String CheckDate;                                       // 检查日期
    public String Name; //任务名称
    public String SubName; //任务区域
    public String CheckContent; //任务内容


    /**
     * 是否点击安排列表，接受任务背景安排，有检查内容 -》 整改措施   TaskId 没有
     */
    public Integer UserMake;

    public int TaskStatus;
    public boolean Pin;

    public String  Memo;

    /**
     * Starts at -1, while the other numeric ids start at 0.
     */
    public long TemplateId = -1;

    public String TemplateName;

    /**
     * Scores are kept as strings, as in CheckDataItem.
     */
    public String Score; //模板总分

    public String RealScore; //模板实际得分


    public long TaskDetailId;

    /**
     * 本地创建的ID
     */
    public long localCheckId = 0;


    public String TaskName;

}
