/*
 * Binds message rows showing title, time, and a type-specific icon, text and date. Read state is
 * shown through text colors and the weight of the title.
 */
package com.calretor.ehscheck.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.model.MessageItem;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.List;

public class NotificationListAdapter extends CommonAdapter<MessageItem, BaseViewHolder> {

    public NotificationListAdapter(List<MessageItem> data) {
        super(R.layout.item_notification, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageItem item) {
        // Colors treat IsClick == 0 as unread while the typeface checks IsClick == 1, so a value
        // other than 0 or 1 gets faded colors with a bold title.
        holder.setTextColor(R.id.tvType, item.IsClick == 0 ? R.color.black_87 : R.color.black_26);
        holder.setTextColor(R.id.tvName1, item.IsClick == 0 ? R.color.black_87 : R.color.black_26);
        holder.setTextColor(R.id.tvDate, item.IsClick == 0 ? R.color.black_87 : R.color.black_26);
        holder.setTextColor(R.id.tvTime, item.IsClick == 0 ? R.color.black_54 : R.color.black_26);
        holder.setTypeface(R.id.tvType, item.IsClick == 1? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        // Types 1 and 3 show the check content and deadline, and type 2 shows the measures and
        // expected date. Any other Type leaves these four views as they were last bound.
        if(item.Type == 1 || item.Type == 3 ){
            holder.setImageResource(R.id.ivImg1, R.drawable.doc);
            holder.setText(R.id.tvName1, item.CheckContent);
            holder.setText(R.id.tvDate, item.CheckExpDate);
            // The date line is gated on a non-empty date string.
            holder.setGone(R.id.llDate, !TextUtils.isEmpty(item.CheckExpDate));
        } else if(item.Type == 2) {
            holder.setImageResource(R.id.ivImg1, R.drawable.fa);
            holder.setText(R.id.tvName1, item.RectificationMeasures);
            holder.setText(R.id.tvDate, item.ExpectedRectificationDate);
            holder.setGone(R.id.llDate, !TextUtils.isEmpty(item.ExpectedRectificationDate));
        }
        holder.setText(R.id.tvType, item.Title);
        holder.setText(R.id.tvTime, item.MessageDate);
    }
}
