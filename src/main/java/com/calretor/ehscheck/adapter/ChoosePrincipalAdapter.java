/*
 * Multi-select list of principals, with a checkbox on each row. Tapping a row toggles the
 * principal's isSelect flag and keeps selectData in step with it. The constructor seeds selectData
 * from flags that are already set, and getSelectNames turns the selection into a name string and
 * an id string.
 */
package com.calretor.ehscheck.adapter;

import android.util.Pair;
import android.view.View;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoosePrincipalAdapter extends CommonAdapter<CompositeData.Principal, BaseViewHolder> {
    private List<CompositeData.Principal> selectData = new ArrayList<>();

    public ChoosePrincipalAdapter(List<CompositeData.Principal> data) {
        super(R.layout.item_choose_principal, data);

        for (CompositeData.Principal principal : data){
            if(principal.isSelect){
                selectData.add(principal);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CompositeData.Principal item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setImageResource(R.id.ivCheck,item.isSelect ? R.drawable.checkbox_select : R.drawable.checkbox_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then decides between add and remove; the icon is
                // redrawn in place without a rebind.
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
     * Returns (names, ids), each joined with ',' in selection order with the trailing comma cut,
     * e.g. ids 5 and 9 give "5,9". It returns null when nothing is selected, so callers must check
     * for null before reading the pair.
     */
    public Pair<String,String> getSelectNames(){
        if(selectData.isEmpty()){
            return null;
        }

        StringBuilder nameSb = new StringBuilder();
        StringBuilder idSb = new StringBuilder();
        for (CompositeData.Principal principal : selectData){
            nameSb.append(principal.getName()).append(",");
            idSb.append(principal.getId()).append(",");
        }
        return new Pair<>(nameSb.substring(0, nameSb.length() - 1), idSb.substring(0, idSb.length() - 1));
    }
}
