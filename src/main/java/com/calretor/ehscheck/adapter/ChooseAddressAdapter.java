/*
 * Multi-select list of places, with a name and a checkbox on each row. Tapping a row flips the
 * place's isSelect flag and adds the place to selectData or removes it. The constructor seeds
 * selectData from flags that are already set, so the flag and the list agree from the start, and
 * getSelectNames reads only the list.
 */
package com.calretor.ehscheck.adapter;

import android.view.View;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressAdapter extends CommonAdapter<CompositeData.Place, BaseViewHolder> {

    /**
     * Initially selected places come first, in data order; later taps are appended in tap order.
     */
    private List<CompositeData.Place> selectData = new ArrayList<>();

    public ChooseAddressAdapter(List<CompositeData.Place> data) {
        super(R.layout.item_choose_address, data);

        for (CompositeData.Place place : data){
            if(place.isSelect){
                selectData.add(place);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CompositeData.Place item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setImageResource(R.id.ivCheck,item.isSelect ? R.drawable.checkbox_select : R.drawable.checkbox_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isSelect = !item.isSelect;
                if(item.isSelect){
                    selectData.add(item);
                } else {
                    selectData.remove(item);
                }
                holder.setImageResource(R.id.ivCheck,item.isSelect ? R.drawable.checkbox_select : R.drawable.checkbox_normal);
            }
        });
    }

    /**
     * Joins CheckPlaceName values with ';' and cuts the trailing one, e.g. A and B give "A;B;" and
     * then "A;B". With nothing selected it returns an empty string before substring could be
     * called with an end of -1.
     */
    public String getSelectNames(){
        if(selectData.isEmpty()){
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (CompositeData.Place place : selectData){
            sb.append(place.CheckPlaceName).append(";");
        }
        return sb.substring(0, sb.length() - 1);
    }
}
