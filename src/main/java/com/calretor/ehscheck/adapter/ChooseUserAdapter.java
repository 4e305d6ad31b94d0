/*
 * Expandable list of user groups for picking at most selectCount users. Tapping a group header
 * rotates its arrow and fills or clears a DetailLinearLayout with the group's users. Each user row
 * toggles membership in mSelectData, keyed by the user's id; the map is shared by all groups, so a
 * selection survives collapsing a group. getSelectIds reads the selection out as an id string and
 * a name string.
 */
package com.calretor.ehscheck.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.dialog.ChooseUserDialog;
import com.calretor.ehscheck.model.CompositeData;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseUserAdapter extends CommonAdapter<ChooseUserDialog.UserGroup, BaseViewHolder> {

    private Map<String, CompositeData.OptionItem> mSelectData = new HashMap<>();
    /**
     * Upper bound on selected users; it is checked only when adding.
     */
    private final int selectCount;

    public ChooseUserAdapter(List<ChooseUserDialog.UserGroup> data, int selectCount) {
        super(R.layout.item_check_dir, data);
        this.selectCount = selectCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ChooseUserDialog.UserGroup item) {
        // Header backgrounds cycle through three colors by position, e.g. position 4 gives 4 % 3 =
        // 1 and check_item_color2, while a remainder of 0 maps to check_item_color1.
        int colorIndex = holder.getAdapterPosition() % 3;
        holder.setBackgroundRes(R.id.rl_expandable,colorIndex == 1 ? R.color.check_item_color2 : (colorIndex == 2 ? R.color.check_item_color3 :R.color.check_item_color1));
        holder.setText(R.id.tv_content, item.name);
        View ivArrow = holder.getView(R.id.iv_arrow);
        DetailLinearLayout detailLayout = (DetailLinearLayout) holder.getView(R.id.detail_layout);
        // A recycled row can arrive still expanded from an earlier group, so its user rows are
        // rebuilt for this item.
        if(detailLayout.getVisibility() == View.VISIBLE){
            addItem(detailLayout,item.list);
        }

        holder.setOnClick(R.id.rl_expandable, v -> {
            if(detailLayout.getVisibility() == View.GONE){
                ivArrow.animate().rotation(90).start();
                addItem(detailLayout, item.list);
                detailLayout.setVisibility(View.VISIBLE);
            } else {
                ivArrow.animate().rotation(0).start();
                detailLayout.removeAllViews();
                detailLayout.setVisibility(View.GONE);
            }
        });
    }

    private void addItem(DetailLinearLayout detailLayout, List<CompositeData.User> list){
        // Cleared first, so rebinding or reopening a group does not stack duplicate rows.
        detailLayout.removeAllViews();
        for (CompositeData.User data : list){
            detailLayout.addUserItem(data,mSelectData.containsValue(data), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView view = v.findViewById(R.id.ivCheck);
                    // An already selected user is removed by id. Otherwise the add is refused with
                    // a toast once the map holds selectCount users, e.g. with a limit of 3 the
                    // fourth tap only shows the message.
                    if(mSelectData.containsValue(data)){
                        mSelectData.remove(String.valueOf(data.getId()));
                        view.setImageResource(R.drawable.checkbox_normal);
                    } else {
                        if (mSelectData.size() >= selectCount){
                            ToastUtil.showMessage("你最多只能选择" + selectCount + "个人");
                        } else {
                            mSelectData.put(String.valueOf(data.getId()),data);
                            view.setImageResource(R.drawable.checkbox_select);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns {ids, names} joined with ';', or two empty strings when nothing is chosen. The order
     * follows HashMap iteration, not tap order.
     */
    public String[] getSelectIds(){
        if(mSelectData.size() == 0){
            return new String[]{"",""};
        }
        StringBuilder idSb = new StringBuilder();
        StringBuilder nameSb = new StringBuilder();
        for (CompositeData.OptionItem item : mSelectData.values()) {
            idSb.append(item.getId()).append(";");
            nameSb.append(item.getName()).append(";");
        }
        return new String[]{idSb.substring(0, idSb.length() - 1),nameSb.substring(0, nameSb.length() - 1)};
    }
}
