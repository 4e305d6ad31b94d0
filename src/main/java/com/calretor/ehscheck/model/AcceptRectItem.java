/*
 * Serializable data holders for one rectification item and its acceptance records. The outer class
 * names its fields after their data keys. The nested Acceptor maps PascalCase keys to camelCase
 * fields through Gson's @SerializedName. Attachments of the item, of the responsible person and of
 * each acceptor are held as AttachFile lists.
 */
package com.calretor.ehscheck.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AcceptRectItem implements Serializable {
    public String RectificationDate;
    public String Content;
    public String Id;
    public String PerformPerson;
    public String PerformPersonId;
    public String PerformDate;
    public String PerformDesc;
    public String RectificationmeasuresId;
    public int State;
    /**
     * Unlike State and Sort, this is a boxed Integer, so it can stay null when there is no result.
     */
    public Integer PerformResult;
    public String PerformResultName;
    public int Sort;
    public List<AttachFile> AttachmentAfterData;
    public List<AttachFile> AttachmentData;
    public List<AttachFile> PrincipalsAttachment;   //整改负责人附件

    /**
     * 是否允许验收
     */
    public int IsAcceptance; //0 不允许验收 1 允许验收
    /**
     * 是否超级管理员
     */
    public boolean IsAdmin;

    /**
     * 是否整改负责人
     */
    public boolean IsPerformPerson;

    /**
     * 是否判断整改结果时候清除按钮点击
     */
    public Integer clickType;
    /**
     * 数据类型 0整改、 1验收
     */
    public int DataType;
    /**
     * One Acceptor per acceptance record.
     */
    public List<Acceptor> AcceptorData; //验收情况数据


    public static class Acceptor implements Serializable {
        @SerializedName("Id")
        public long id;//序号
        @SerializedName("EnterpriseId")
        public long enterpriseId;
        @SerializedName("Content")//整改措施
        public String content;
        @SerializedName("RectificationDate")
        public String rectificationDate;
        @SerializedName("PerformPerson")
        public String performPerson;
        @SerializedName("PerformPersonId")
        public String performPersonId;
        @SerializedName("PerformDate")
        public String performDate;//执行时间
        @SerializedName("PerformDesc")
        public String performDesc;//整改执行情况描述
        @SerializedName("PerformResult")
        public Integer performResult;//执行结果（1差一点达标   2合格  3优秀）
        @SerializedName("PerformResult_Track")
        public String performResult_Track;//执行结果
        @SerializedName("RectificationMeasuresId")
        public long rectificationMeasuresId;
        @SerializedName("IsAcceptance")
        public int isAcceptance;
        @SerializedName("AcceptorId")
        public long acceptorId;
        @SerializedName("AcceptorName")
        public String acceptorName;
        @SerializedName("SignAttachment")
        public String signAttachment;
        @SerializedName("IsPerformPerson")
        public boolean isPerformPerson;
        @SerializedName("CreatedBy")
        public long createdBy;
        @SerializedName("CreatedOn")
        public String createdOn;
        @SerializedName("ModifiedOn")
        public String modifiedOn;
        @SerializedName("ModifiedBy")
        public long modifiedBy;
        @SerializedName("RectificationMeasuresTrackId")
        public long rectificationMeasuresTrackId;
        /**
         * The key keeps its "App_" prefix while the field is camelCase.
         */
        @SerializedName("App_AttachmentData")
        public List<AttachFile> app_AttachmentData;
    }
}
