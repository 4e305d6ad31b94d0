/*
 * Shows a flow of photo items, one per image address, and lets the user delete them in edit mode.
 * initData works from plain strings kept in a list. initOnlineData works from AttachFile objects
 * kept in an insertion-ordered map keyed by fileUrl. Each inflates a row through initView and
 * appends it. A row's delete click removes the view and the matching entry from whichever store
 * fed it, and the two getters report what remains.
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.utils.BaseTools;
import com.calretor.ehscheck.utils.CommonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ManagerSignView extends FlowRadioGroup {

    private List<String> signList;
    /**
     * Keyed by fileUrl, so two files with the same address keep one entry (the later value) while
     * two rows are still shown.
     */
    LinkedHashMap<String, AttachFile> map;
    private boolean isEdit;
    List<View> showViews;
    protected String mTipText;

    public ManagerSignView(Context context) {
        this(context, null);
    }

    public ManagerSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the tip text from the ChoosePhotoView attributes. The array is recycled straight
        // away.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChoosePhotoView);
        mTipText = a.getString(R.styleable.ChoosePhotoView_tipText);
        a.recycle();
    }

    public void initData(List<String> signList, boolean isEdit) {
        // Copies the caller's list so deletions change only this copy. Neither init method removes
        // rows added earlier, so a second call appends.
        this.signList = new ArrayList<>();
        for (String sign : signList) {
            this.signList.add(sign);
        }
        // isEdit must be set before the loop, because initView reads it to decide whether to wire
        // the delete icon.
        this.isEdit = isEdit;
        showViews = new ArrayList<>();
        for (String sign : this.signList) {
            final View view = initView(sign, false);
            ViewHolder holder = (ViewHolder) view.getTag();
            // The tip view was set to GONE in initView, so the text set here stays hidden unless
            // something later shows that view.
            if (!BaseTools.isEmpty(mTipText)) {
                holder.tvShowTip.setText(mTipText);
            }
            showViews.add(view);
            addView(view);
        }
    }

    public void initOnlineData(List<AttachFile> signList, boolean isEdit) {
        this.map = new LinkedHashMap<>();
        for (AttachFile sign : signList) {
            map.put(sign.fileUrl, sign);
        }
        this.isEdit = isEdit;
        showViews = new ArrayList<>();
        for (AttachFile sign : signList) {
            final View view = initView(sign.fileUrl, true);
            ViewHolder holder = (ViewHolder) view.getTag();
            if (!BaseTools.isEmpty(mTipText)) {
                holder.tvShowTip.setText(mTipText);
            }
            showViews.add(view);
            addView(view);
        }
    }

    private View initView(final String sign, final boolean isOnLine) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_photo, this, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        holder.llState.setVisibility(GONE);
        holder.tvShowTip.setVisibility(GONE);
        CommonUtil.loadImg(getContext(), sign, holder.ivPhoto);
        // The delete icon is wired only in edit mode.
        if (isEdit) {
            holder.ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeView(view);
                    if (!isOnLine) {
                        // List.remove drops only the first equal address, so with duplicates one
                        // entry goes per deleted row.
                        signList.remove(sign);
                    } else {
                        map.remove(sign);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Returns the live internal list, or null before initData has run.
     */
    public List<String> getSignList() {
        return signList;
    }
    public List<AttachFile> getOnlineSignList() {
        // Before initOnlineData this yields an empty list. Otherwise it returns a fresh copy of
        // the map values in insertion order.
        if (map == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(map.values());
    }

    static class ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_show_tip)
        TextView tvShowTip;
        @BindView(R.id.iv_state)
        ImageView ivState;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_state)
        LinearLayout llState;
        @BindView(R.id.rl_photo)
        RelativeLayout rlPhoto;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
