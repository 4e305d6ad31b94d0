/*
 * A single check entry, seeded from a template content item when one is given. The constructor
 * copies the template's id, category, text, score and basis, plus the default rectification
 * measures and opinions. It then sets the template-change flag from OfflineDataHelper. Without a
 * template, only both scores are set to "0" and the flag keeps its default "1". IsCreatedByTask
 * records whether the entry was picked by the user.
 */
package com.calretor.ehscheck.model;

import android.text.TextUtils;

import com.calretor.ehscheck.helper.OfflineDataHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckDataItem implements Serializable {
    public Long Id;                                                       //Id
    public CompositeData.Template.Content    TemplateItem;

    public String               ContentId;
    public String               Contents;                                    //检查项内容
    public String               ResultName;
    public String               CategoryName;                                //检查结果分类
    public String               CategoryId;
    public String               Score;                                       //分值
    public String               RealScore;
    public String               CheckBasis;                                  //检查结果依据

    public String               RectificationDept;                           //整改部门
    public String               RectificationProblemDesc;                    //存在问题描述
    public String               RectificationMeasures;                       //整改措施
    public String               defaultRectificationMeasures;                //默认整改措施
    public String               defaultRectificationOpinions;                //默认整改意见
    public List<RectItem>       RectificationMeasuresData;
    public String               IsTemplateVariableChangeAllowed = "1";       //是否允许修改模板变更（后端）；1：允许；0：不允许
    public int                  IsDelete;                                    //是否删除
    public int                  IsCreatedByTask;                             // 0.表示任务安排自动创建 共检查项目中没有，为空

    //检查结果。  1：符合；0.不符合 -1：无需检查
    public int Result;
    public CheckDataItem(CompositeData.Template.Content item, boolean isBySelect){
        this.TemplateItem = item;
        if(TemplateItem != null) {
            this.ContentId = TemplateItem.Id;
            // Template values fill only the fields that are still empty.
            if (TextUtils.isEmpty(CategoryName)) {
                this.CategoryId = TemplateItem.CategoryId;
                this.CategoryName = TemplateItem.CategoryName; //分类名称，分数等
            }
            if (TextUtils.isEmpty(Contents)) {
                this.Contents = TemplateItem.Contents;
            }
            // RealScore starts equal to the template Score, so a new item counts as full marks
            // until changed.
            if (TextUtils.isEmpty(Score)) {
                this.Score = TemplateItem.Score;
                this.RealScore = this.Score;
            } else {
                this.RealScore = "0";
            }
            if (TextUtils.isEmpty(CheckBasis)) {
                this.CheckBasis = TemplateItem.CheckBasis;
            }

            defaultRectificationMeasures = TemplateItem.RectificationMeasures;
            defaultRectificationOpinions = TemplateItem.RectificationOpinions;
            // Replaces the "1" default with the helper's value, but only on the template path.
            IsTemplateVariableChangeAllowed = OfflineDataHelper.isTemplateVariableChangeAllowed();
        }else {
            this.Score = "0";
            this.RealScore = "0";
        }
        // isBySelect true gives 0 and false gives 1.
        this.IsCreatedByTask = isBySelect ? 0 : 1;
    }


    // 巡检图片
    public List<AttachFile> InspectAttachment;

    public List<AttachFile> AttachmentData;

    /**
     * A null list yields a fresh empty list that is not stored, so items added to it are lost.
     */
    public List<AttachFile> getAttachmentData(){
        return AttachmentData == null ? new ArrayList<>() : AttachmentData;
    }

    public CompositeData.Template.Content getTemplateItem(){
        return TemplateItem;
    }
}
