/*
 * Mutable value object describing one labelled entry for DetailLinearLayout. It holds a title with
 * an optional left icon, text content with an optional right icon and colour, an optional click
 * listener, or a list of attachments. Every setter returns the same instance so calls can be
 * chained. Unset resource ids and colour stay 0, which the layout reads as none.
 */
package com.calretor.ehscheck.widget.detail;

import android.view.View;

import com.calretor.ehscheck.model.AttachFile;

import java.util.ArrayList;
import java.util.List;

public class DetailItem{

    private String title;
    private String content;
    private int titleResId;
    private int valueResId;
    /**
     * A colour resource id rather than a colour value; the layout resolves it through
     * getResources().getColor.
     */
    private int contentTextColor;
    private View.OnClickListener listener;
    /**
     * Null means a text entry; any non-null list, even an empty one, makes the layout treat the
     * entry as an attachment entry.
     */
    private List<AttachFile> uploadData;

    public DetailItem(){

    }

    public DetailItem(String title){
        this.title = title;
    }

    public DetailItem(int titleResId, String title){
        this.titleResId = titleResId;
        this.title = title;
    }

    public DetailItem setTitle(String title){
        this.title = title;
        return this;
    }

    public DetailItem setTitle(int titleResId, String title){
        this.titleResId = titleResId;
        this.title = title;
        return this;
    }

    public DetailItem setContent(String content){
        this.content = content;
        return this;
    }

    public DetailItem setContent(int valueResId, String content){
        this.valueResId = valueResId;
        this.content = content;
        return this;
    }

    /**
     * After this call getUploadData is never null, so the entry switches to attachment mode. The
     * copy keeps later changes to the caller's list out of this item.
     */
    public DetailItem setUploadData(List<AttachFile> uploadData){
        // Copies the list; a null list gives an empty one
        this.uploadData = new ArrayList<AttachFile>();
        if(uploadData != null) {
            for (AttachFile attach : uploadData) {
                this.uploadData.add(attach);
            }
        }
        return this;
    }

    public DetailItem setTitleResId(int titleResId){
        this.titleResId = titleResId;
        return this;
    }

    public DetailItem setValueResId(int valueResId){
        this.valueResId = valueResId;
        return this;
    }

    public DetailItem setContentTextColor(int contentTextColor){
        this.contentTextColor = contentTextColor;
        return this;
    }

    public DetailItem setListener(View.OnClickListener listener){
        this.listener = listener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getValueResId() {
        return valueResId;
    }

    public int getContentTextColor() {
        return contentTextColor;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public List<AttachFile> getUploadData() {
        return uploadData;
    }
}
