/*
 * Plain record of one submission: uploader, submit date and content, all held as strings.
 */
package com.calretor.ehscheck.model;

public class RectSubmitItem {
    public String uploader;//上传人
    public String submitDate;//登记时间
    public String rectContent;//整改内容
}
