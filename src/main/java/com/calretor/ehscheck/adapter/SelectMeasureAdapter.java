/*
 * Lets the user pick rectification measures from a list and returns the choice as joined ids and
 * names. The constructor turns a ';'-separated id string into the starting selection, and convert
 * draws each row and toggles membership on tap. getSelectId writes selectData back out in the same
 * id format, so its output can be fed to a later constructor.
 */
package com.calretor.ehscheck.adapter;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Multi-select list of measures. Selection lives only in selectData, not on the items, and
 * starts with the listed items whose ids were chosen before.
 */
public class SelectMeasureAdapter extends CommonAdapter<TotalResponse.MeasureSelectData, BaseViewHolder> {

    private List<TotalResponse.MeasureSelectData> selectData = new ArrayList<>();

    public SelectMeasureAdapter(String selectMeasures, List<TotalResponse.MeasureSelectData> data) {
        super(R.layout.item_search_measure_list, data);
        // Measures chosen earlier come as ids joined with ';', as getSelectId gives them.
        if (!TextUtils.isEmpty(selectMeasures)) {
            // Ids are matched as strings with equals. Ids that match no item are dropped, and only
            // items present in data can be preselected.
            List<String> ids = Arrays.asList(selectMeasures.split(";"));
            for (TotalResponse.MeasureSelectData item : data) {
                if (ids.contains(item.Id)) {
                    selectData.add(item);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, TotalResponse.MeasureSelectData item) {
        holder.setText(R.id.tvFindItem, item.RectificationMeasures);
        holder.setText(R.id.tvCheckName, item.SafetyInspectName);
        holder.setText(R.id.tvDate, CommonUtil.subYearMonthDate(item.CreatedOn));
        holder.setText(R.id.tvPerson, item.UserName);
        holder.setText(R.id.tvCheckArea, item.CheckAreaName);
        View ivSelect = holder.getView(R.id.iv_select);
        // The selected state is set on every bind because rows are recycled and membership lives
        // only in selectData.
        ivSelect.setSelected(selectData.contains(item));
        // The row and the check icon run the same toggle. The icon needs its own listener because
        // a clickable child takes the tap instead of the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectData.contains(item)){
                    selectData.remove(item);
                } else {
                    selectData.add(item);
                }
                ivSelect.setSelected(selectData.contains(item));
            }
        });
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectData.contains(item)){
                    selectData.remove(item);
                } else {
                    selectData.add(item);
                }
                ivSelect.setSelected(selectData.contains(item));
            }
        });
    }

    /**
     * Returns (ids, names) joined with ';' in selection order, e.g. ids a1 and b2 give "a1;b2".
     * With nothing selected, both are empty strings.
     */
    public Pair<String,String> getSelectId(){
        StringBuilder idSb = new StringBuilder();
        StringBuilder nameSb = new StringBuilder();
        for (TotalResponse.MeasureSelectData data : selectData){
            idSb.append(data.Id).append(";");
            nameSb.append(data.RectificationMeasures).append(";");
        }
        // Guarded because an empty builder has no trailing separator to drop.
        if(idSb.length() > 0){
            idSb.deleteCharAt(idSb.length() - 1);
        }
        if (nameSb.length() > 0) {
            nameSb.deleteCharAt(nameSb.length() - 1);
        }
        return new Pair<>(idSb.toString(),nameSb.toString());
    }
}
