/*
 * Builds a vertical stack of expandable rows, one per CheckDataItem. setData stores its arguments
 * and then, for each item in order, inflates a row. The row's header shows the item's content over
 * one of three background colours, and its DetailLinearLayout panel lists labelled details. Which
 * details appear depends on the stored user's ScType, on the item's first rectification record,
 * and on the panel dropping empty entries. Tapping a header shows or hides its panel and turns its
 * arrow.
 */
package com.calretor.ehscheck.widget.check;

import android.content.Context;
import android.text.TextUtils;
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
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.model.CheckDataItem;
import com.calretor.ehscheck.model.RectItem;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.widget.detail.DetailItem;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;

import java.util.List;

public class CheckRecordDetailLayout extends LinearLayout {
    private BaseActivity mActivity;
    /**
     * Counts rows built so far; setData never resets it, so a later call continues the colour
     * cycle.
     */
    private int index;
    private boolean random;

    public CheckRecordDetailLayout(Context context) {
        super(context);
    }

    public CheckRecordDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null list returns before anything is stored. Rows are appended after any already present,
     * and an empty list adds none.
     */
    public void setData(BaseActivity activity, List<CheckDataItem> list, boolean hideResultName, boolean random) {
        if (list == null) {
            return;
        }

        this.mActivity = activity;
        this.random = random;

        for (CheckDataItem item : list) {
            initCheckItemView(item, hideResultName);
            // Incremented after building, so the first row sees 0 and gets the first colour.
            index++;
        }
    }

    private void initCheckItemView(CheckDataItem checkItem, boolean hideResultName) {
        // Passing this layout with attachToRoot false gives the row LinearLayout params without
        // attaching it; the addView at the end of initCheckItemView does that.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_check_item, this, false);

        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        // Example: indexes 0, 1, 2, 3, 4 get colours 1, 2, 3, 1, 2, since 4 % 3 is 1.
        if(index % 3 == 0) {
            holder.rlExpandable.setBackgroundResource(R.color.check_item_color1);
        } else if(index % 3 == 1) {
            holder.rlExpandable.setBackgroundResource(R.color.check_item_color2);
        } else if(index % 3 == 2) {
            holder.rlExpandable.setBackgroundResource(R.color.check_item_color3);
        }

        holder.tvContent.setText(checkItem.Contents);

        TotalResponse.UserInfo user = DBHelper.getUser();
        String result = checkItem.ResultName;
        // When hideResultName is set, result codes 0, 1 and 2 replace ResultName with fixed
        // labels; other codes keep ResultName.
        if(hideResultName) {
            if(checkItem.Result == 0) {
                result = "符合";
            }else if(checkItem.Result == 1) {
                result = "不符合";
            }else if(checkItem.Result == 2) {
                result = "不适用";
            }
        }
        // The panel drops entries with empty content unless its showAll is set. setUploadData
        // always stores a list, so the attachment entry shows only when files exist.
        holder.detailLayout
                .addItem(new DetailItem(R.drawable.leibiexiangmu, "检查类别")
                        .setContent(checkItem.CategoryName))
                .addItem(new DetailItem(R.drawable.doc, "检查说明")
                        .setContent(checkItem.CheckBasis))
                .addItem(new DetailItem(R.drawable.state, "检查结果")
                        .setContent(result))
                .addItem(new DetailItem(R.drawable.fu, "检查附件")
                        .setUploadData(checkItem.InspectAttachment)
                        .setContent(""));
        // The Score and RealScore entries need a stored user whose ScType is 2; a null user hides
        // them.
        if(user != null && user.ScType == 2) {
            holder.detailLayout
                    .addItem(new DetailItem(R.drawable.fen, "应得分")
                            .setContent(checkItem.Score))
                    .addItem(new DetailItem(R.drawable.fen, "实得分")
                            .setContent(checkItem.RealScore));
        }
        // The placeholder text of the getAttachmentData entry can only appear when that list is
        // empty and the panel's showAll is set; otherwise the entry shows images or is dropped.
        holder.detailLayout.addItem(new DetailItem(R.drawable.fa, "发现项")
                        .setContent(checkItem.RectificationMeasures))
                .addItem(new DetailItem(R.drawable.fu, "发现项附件")
                        .setUploadData(checkItem.getAttachmentData())
                        .setContent("暂无发现项附件"))
                .addItem(new DetailItem(R.drawable.bumen, "整改部门")
                        .setContent(checkItem.RectificationDept));

        // Only the first rectification record is displayed.
        if(checkItem.RectificationMeasuresData != null && !checkItem.RectificationMeasuresData.isEmpty()) {
            RectItem rectItem = checkItem.RectificationMeasuresData.get(0);
            holder.detailLayout
                    .addItem(new DetailItem(R.drawable.place, "发现项区域")
                            .setContent(rectItem.CheckAreaName))
                    .addItem(new DetailItem(R.drawable.warning, "隐患分类")
                            .setContent(rectItem.RectificationCategory))
                    .addItem(new DetailItem(R.drawable.warning, "隐患级别")
                            .setContent(rectItem.RectificationLevel))
                    .addItem(new DetailItem(R.drawable.cuoshi, "临时措施")
                            .setContent(rectItem.RectificationTempMeasures))
                    .addItem(new DetailItem(R.drawable.doc, "整改建议")
                            .setContent(rectItem.RectificationOpinions))
                    .addItem(new DetailItem(R.drawable.bumen, "整改负责人")
                            .setContent(rectItem.RectificationPeopleName))
                    .addItem(new DetailItem(R.drawable.date_day, "预计完成日期")
                            .setContent(rectItem.ExpectedRectificationDate));
            // The IsLastRound, IsRepetitiveProblem and RepetitiveProblems entries need that
            // record's own RectificationMeasures text; a flag of 1 picks one fixed label and any
            // other value the other.
            if(!TextUtils.isEmpty(rectItem.RectificationMeasures)) {
                holder.detailLayout
                        .addItem(new DetailItem(R.drawable.doc, "是否为上轮未关闭项")
                                .setContent(rectItem.IsLastRound == 1 ? "是" : "否"))
                        .addItem(new DetailItem(R.drawable.doc, "半年内重复发现项")
                                .setContent(rectItem.IsRepetitiveProblem == 1 ? "是" : "否"))
                        .addItem(new DetailItem(R.drawable.doc, "重复发现项内容")
                                .setContent(rectItem.RepetitiveProblems));
            }
        }

        // Rotation targets are absolute, so the arrow ends at 90 or 0 degrees matching the panel
        // even after quick repeated taps.
        holder.rlExpandable.setOnClickListener(v -> {
            if(holder.detailLayout.getVisibility() == View.GONE) {
                holder.detailLayout.setVisibility(View.VISIBLE);
                holder.ivArrow.animate().rotation(90f).start();
            }else {
                holder.detailLayout.setVisibility(View.GONE);
                holder.ivArrow.animate().rotation(0f).start();
            }
        });

        addView(view);
    }

    static class ViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_expandable)
        RelativeLayout rlExpandable;
        @BindView(R.id.detail_layout)
        DetailLinearLayout detailLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
