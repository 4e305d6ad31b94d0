/*
 * Binds rectification records to rows showing measures, state name, category, level and the
 * responsible person's name.
 */
package com.calretor.ehscheck.adapter;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.model.RectItem;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.List;

public class RectListAdapter extends CommonAdapter<RectItem, BaseViewHolder> {

    public RectListAdapter(List<RectItem> data) {
        super(R.layout.item_rect_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RectItem item) {
        holder.setText(R.id.tvFindItem, item.RectificationMeasures);
        holder.setText(R.id.tvState, item.StateName);
        holder.setText(R.id.tvRectCategory, item.RectificationCategory);
        holder.setText(R.id.tvRectLevel, item.RectificationLevel);
        holder.setText(R.id.tvRectPerson, item.RectificationPeopleName);
        // The item's Pin flag is passed straight to setGone for tvPin, so each bind resets the
        // view from the current record.
        holder.setGone(R.id.tvPin, item.Pin);
    }
}
