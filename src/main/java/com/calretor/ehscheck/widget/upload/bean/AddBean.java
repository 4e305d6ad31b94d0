/*
 * An AttachFile subclass whose setters mark the entry as the add cell through the inherited isAdd
 * field.
 */
package com.calretor.ehscheck.widget.upload.bean;

import com.calretor.ehscheck.model.AttachFile;

/**
 * The trailing "add" cell of UploadMultiImageView, kept in the same list as the attachments.
 */
public class AddBean extends AttachFile {

    private int addPath;

    public void setAddPath(int addPath) {
        this.addPath = addPath;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
