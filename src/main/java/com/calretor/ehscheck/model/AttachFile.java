package com.calretor.ehscheck.model;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttachFile implements Serializable {
    public String Id;
    public String Attachment;
    public String AttachmentFilename;
    public String UploadDate;
    /***
     * 本地的文件路径
     */
    public String path;
    /**
     * 上传ehs 服务器返回图片路径
     */
    public String fileUrl;
    /**
     * 添加按钮
     */
    public Boolean isAdd;

    /**
     * A local path takes priority over the server URL when both are set.
     */
    public Object getImagePath(){
        return !TextUtils.isEmpty(path) ? path : fileUrl;
    }

    /**
     * 是否为添加按钮的数据
     */
    public boolean isLastAddViewData(){
        // A null flag counts as not the add button.
        return isAdd == null ? false : isAdd;
    }

    //是否为本地数据
    public boolean isLocal(){
        // An item counts as local whenever it has no server URL, whatever path holds.
        return TextUtils.isEmpty(fileUrl);
    }


    //是否为图片
    public boolean isImage(){
        if(TextUtils.isEmpty(AttachmentFilename)){
            return false;
        }
        String extName = AttachmentFilename.toLowerCase();
        return
                extName.endsWith(".jpg") ||
                extName.endsWith(".jpeg") ||
                extName.endsWith(".png")||
                extName.endsWith(".gif")||
                extName.endsWith(".bmp");
    }

    //默认返回文件后缀名称
    public String getFileExtension(){
        if(TextUtils.isEmpty(AttachmentFilename)){
            return "未知文件";
        }

        // Splits on every dot and returns the last piece. "a.b.jpg" gives "jpg"; "photo.JPG" gives
        // "jpg".
        String[] fileNameSplit = AttachmentFilename.toLowerCase().split("\\.");
        if(fileNameSplit.length > 1){
            return fileNameSplit[fileNameSplit.length - 1];
        }
        return "未知文件";
    }

    //获取文件名字
    public String getFileName(){
        if(TextUtils.isEmpty(AttachmentFilename)){
            return "未知文件";
        }

        // Returns the first piece, lowercased: "Report.pdf" gives "report". A name without a dot
        // gives the fallback text.
        String[] fileNameSplit = AttachmentFilename.toLowerCase().split("\\.");
        if(fileNameSplit.length > 1){
            return fileNameSplit[0];
        }
        return "未知文件";
    }


    /**
     * Keeps only local items whose file exists on disk. An item with neither URL nor path, such as
     * the add button, is left out. The result is always a new list, never null.
     */
    public static List<AttachFile> getUnUploadFiles(List<AttachFile> items){
        List<AttachFile> attachFileList = new ArrayList<>();
        if(items == null || items.isEmpty()){
            return attachFileList;
        }

        for(AttachFile item : items){
            //检查是否未上传
            if(item.isLocal() && item.path != null){
                //检查文件是否存在
                File file = new File(item.path);
                if(file.exists()){
                    attachFileList.add(item);
                }
            }
        }

        return attachFileList;
    }

    public static List<AttachFile> getHadUploadFiles(List<AttachFile> items){
        List<AttachFile> attachFileList = new ArrayList<>();
        if(items == null || items.isEmpty()){
            return attachFileList;
        }

        for(AttachFile item : items){
            //检查是否已上传
            if(!item.isLocal()){
                attachFileList.add(item);
            }
        }

        return attachFileList;
    }
}
