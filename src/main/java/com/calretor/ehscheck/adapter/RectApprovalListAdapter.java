/*
 * Binds rectification audit rows with name, sender and creation time, and shows an enterprise name
 * only for one audit type.
 */
package com.calretor.ehscheck.adapter;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.model.RectAuditItem;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.List;

public class RectApprovalListAdapter extends CommonAdapter<RectAuditItem, BaseViewHolder> {

    /**
     * Fixed at construction; only the value 2 enables the enterprise fields.
     */
    private int auditType;
    public RectApprovalListAdapter(List<RectAuditItem> data,int auditType) {
        super(R.layout.item_rect_submit_list, data);
        this.auditType = auditType;
    }

    @Override
    protected void convert(BaseViewHolder holder, RectAuditItem item) {
        if(auditType == 2){
            // Needs a logged-in user who belongs to an enterprise group. getUser() is called a
            // second time to read the flag, and a null user falls to the hidden branch.
            if (DBHelper.getUser() != null && DBHelper.getUser().isEnterpriseGroup) {
                holder.setGone(R.id.ll_enterprise, true);
                holder.setGone(R.id.tvEnterpriseName, true);
                holder.setText(R.id.tvEnterpriseName, item.getEnterpriseName());
            } else {
                // Both views are set in every branch, so a recycled row does not keep another
                // row's enterprise name.
                holder.setGone(R.id.ll_enterprise, false);
                holder.setGone(R.id.tvEnterpriseName, false);
            }
        } else {
            holder.setGone(R.id.ll_enterprise, false);
            holder.setGone(R.id.tvEnterpriseName, false);
        }
        holder.setText(R.id.tvRectContent, item.getName());
        holder.setText(R.id.tvRectPerson, item.getSender());
        holder.setText(R.id.tvRectDate, item.getCreatedOn());
    }
}
