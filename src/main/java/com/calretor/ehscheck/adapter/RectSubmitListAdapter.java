/*
 * Adapter for RectSubmitItem rows using the item_rect_submit_list layout. convert writes no data
 * to the row, so each row shows the layout as inflated.
 */
package com.calretor.ehscheck.adapter;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.model.RectSubmitItem;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.List;

public class RectSubmitListAdapter extends CommonAdapter<RectSubmitItem, BaseViewHolder> {
    public RectSubmitListAdapter(List<RectSubmitItem> data) {
        super(R.layout.item_rect_submit_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RectSubmitItem item) {
    }
}
