/*
 * Binds accepted rectification records to rows that show content, result and date, with an edit
 * and a delete button on each row. Both buttons report through the shared item click listener and
 * set the item's clickType first, so the listener can tell the two actions apart. refreshState
 * changes the detail record that was passed in at construction.
 */
package com.calretor.ehscheck.adapter;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.model.AcceptRectItem;
import com.calretor.ehscheck.model.RectItem;
import com.calretor.ehscheck.utils.AntiShakeUtils;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.List;

public class AcceptRectAdapter extends CommonAdapter<AcceptRectItem, BaseViewHolder> {

    private RectItem mDetail;

    public AcceptRectAdapter(RectItem detail, List<AcceptRectItem> data) {
        super(R.layout.item_appect_rect_list, data);
        this.mDetail = detail;
    }

    @Override
    protected void convert(BaseViewHolder holder, AcceptRectItem item) {
        holder.setText(R.id.tvRectContent, item.Content);
        holder.setText(R.id.tvAcceptResult, item.PerformResultName);
        holder.setText(R.id.tvRectificationDate, item.RectificationDate);

        // A debounced edit tap sets clickType to 1 before the listener runs, because onItemClick
        // itself carries only the row view and position.
        holder.setOnClick(R.id.btnEdit, v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            if (mOnItemClickListener != null) {
                item.clickType = 1;
                mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });

        holder.setOnClick(R.id.btnDelete, v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            if (mOnItemClickListener != null) {
                // Delete uses -1, so the same listener can branch on the sign.
                item.clickType = -1;
                mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Sets State to 4 on the detail object shared with the caller, then rebinds every row.
     */
    public void refreshState() {
        mDetail.State = 4;
        notifyDataSetChanged();
    }
}
