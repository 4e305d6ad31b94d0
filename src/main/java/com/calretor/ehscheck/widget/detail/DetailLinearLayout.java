/*
 * Vertical container that callers fill by chained calls, each inflating one row and appending it
 * in call order. It takes labelled detail rows from DetailItem, coloured result rows from
 * SimpleItem, selectable user rows, and blank spacers. A detail row shows either text or an
 * attachment image strip, chosen by whether its item carries an attachment list. The showAll flag
 * decides whether empty DetailItem entries are skipped; it affects no other row kind.
 */
package com.calretor.ehscheck.widget.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.activity.ShowPicsActivity;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;

public class DetailLinearLayout extends LinearLayout{

    /**
     * False by default, so empty detail entries are skipped; only items added after
     * setShowAll(true) are affected.
     */
    private boolean showAll;

    public DetailLinearLayout(Context context) {
        super(context);
    }

    public DetailLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailLinearLayout(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
    }

    public DetailLinearLayout addItem(DetailItem detailItem){
        // Skip rules when showAll is false: no title; a text item with empty content; an
        // attachment item with an empty list. Example: setUploadData(null) yields an empty list,
        // so that entry is dropped.
        if(!showAll) {
            if (TextUtils.isEmpty(detailItem.getTitle())) return this;
            if (detailItem.getUploadData() == null && TextUtils.isEmpty(detailItem.getContent()))
                return this;
            if (detailItem.getUploadData() != null && detailItem.getUploadData().isEmpty())
                return this;
        }

        // Inflated with a null parent, so the root's own layout attributes are dropped and addView
        // supplies this layout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_vertical,null);
        DetailHolder detailHolder = new DetailHolder(view);
        detailHolder.tvName.setText(detailItem.getTitle());
        // 0 means no icon; otherwise the id is drawn to the left of the title.
        if(detailItem.getTitleResId() != 0){
            detailHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(detailItem.getTitleResId(),0,0,0);
        }


        // Text mode: the value icon, colour and click listener apply only here, so attachment rows
        // never get the item's listener.
        if(detailItem.getUploadData() == null){
            detailHolder.tvValue.setText(detailItem.getContent());

            if(detailItem.getValueResId() != 0){
                detailHolder.tvValue.setCompoundDrawablesWithIntrinsicBounds(0,0,detailItem.getValueResId(),0);
            }

            if(detailItem.getContentTextColor() != 0){
                detailHolder.tvValue.setTextColor(getResources().getColor(detailItem.getContentTextColor()));
            }

            if(detailItem.getListener() != null){
                view.setOnClickListener(detailItem.getListener());
            }
        }else{
            // A non-empty list hides the text and shows the image strip in show mode; an empty
            // list, reachable only with showAll, falls back to the content text.
            if(!detailItem.getUploadData().isEmpty()) {
                detailHolder.tvValue.setVisibility(View.GONE);
                detailHolder.uploadView.setVisibility(View.VISIBLE);
                detailHolder.uploadView.setShowMode(true);
                detailHolder.uploadView.setImageInfoList(detailItem.getUploadData());
                // Tapping an image opens the picture viewer at that position; the cast needs this
                // layout's context to be a BaseActivity.
                detailHolder.uploadView.setImageItemClickListener((v, position) -> {
                    ShowPicsActivity.launchActivity((BaseActivity) getContext(),
                            detailHolder.uploadView.getPreviewInfoList(),position);
                });
                detailHolder.uploadView.show();
            }else{
                detailHolder.tvValue.setText(detailItem.getContent());
            }
        }


        addView(view);

        return this;
    }

    /**
     * Adds an empty full-width view whose height is given in dp and converted to pixels, as
     * vertical spacing.
     */
    public DetailLinearLayout addSpaceItem(int heightDp) {
        View view = new View(getContext());
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(heightDp)));
        return this;
    }

    /**
     * Simple rows are skipped only for a missing title, and showAll has no effect here. The result
     * code picks the title's background, text colour and icon. Codes 0, 1 and 2 each have their
     * own style, and any other value gets a white background. Example: result 1 gives white text
     * with the white icon.
     */
    public DetailLinearLayout addItem(SimpleItem simpleItem){
        if(TextUtils.isEmpty(simpleItem.getTitle())) return this;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_vertical,null);
        SimpleHolder simpleHolder = new SimpleHolder(view);
        simpleHolder.tvName.setText(simpleItem.getTitle());

        if(simpleItem.getResult() == 0){
            simpleHolder.tvName.setBackgroundResource(R.color.fuhe_bg);
            simpleHolder.tvName.setTextColor(getResources().getColor(R.color.black_87));
            simpleHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.doc,0,0,0);
        }else if(simpleItem.getResult() == 1){
            simpleHolder.tvName.setBackgroundResource(R.color.bufuhe_bg);
            simpleHolder.tvName.setTextColor(getResources().getColor(R.color.white));
            simpleHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_doc,0,0,0);
        }else if(simpleItem.getResult() == 2){
            simpleHolder.tvName.setBackgroundResource(R.color.bushiyong_bg);
            simpleHolder.tvName.setTextColor(getResources().getColor(R.color.black_87));
            simpleHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.doc,0,0,0);
        }else{
            simpleHolder.tvName.setBackgroundResource(R.color.white);
            simpleHolder.tvName.setTextColor(getResources().getColor(R.color.black_87));
            simpleHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.doc,0,0,0);
        }

        if(simpleItem.getListener() != null){
            view.setOnClickListener(simpleItem.getListener());
        }

        addView(view);
        return this;
    }


    static class DetailHolder{
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvValue)
        TextView tvValue;
        @BindView(R.id.uploadImageView)
        UploadMultiImageView uploadView;
        DetailHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class SimpleHolder{
        @BindView(R.id.tvName)
        TextView tvName;
        SimpleHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds a 40 dp tall row with the user's name and a checkbox icon reflecting isSelected; a user
     * with an empty name is skipped. The listener is attached exactly as given.
     */
    public DetailLinearLayout addUserItem(CompositeData.User user, boolean isSelected, View.OnClickListener listener) {
        if(TextUtils.isEmpty(user.getName())) return this;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_user,null);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setText(R.id.tvName, user.getName());
        ((ImageView) holder.getView(R.id.ivCheck))
                .setImageResource(isSelected ? R.drawable.checkbox_select : R.drawable.checkbox_normal);

        view.setOnClickListener(listener);

        addView(view, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(40)));
        return this;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
