/*
 * Binds one check record per row: the name, the place and date when present, and the score only
 * when the logged-in user's ScType is 2 and the record has a score. It also sets the pin and
 * local-copy markers.
 */
package com.calretor.ehscheck.adapter.check;

import android.text.TextUtils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.model.CheckItem;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;

import java.util.List;

public class CheckListAdapter extends CommonAdapter<CheckItem, BaseViewHolder> {

    /**
     * Computed once in the constructor from DBHelper.getUser(). A later change of user is not
     * reflected until a new adapter is created.
     */
    boolean showScore = false;

    public CheckListAdapter(List<CheckItem> data) {
        super(R.layout.item_check_list, data);
        TotalResponse.UserInfo user = DBHelper.getUser();
        showScore = user != null && user.ScType == 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckItem item) {
        holder.setText(R.id.tvCheckName, new StringBuilder(item.Name));

        // The flag passed to setGone is true exactly when the place text is non-empty. The date
        // and score rows below follow the same pattern.
        holder.setGone(R.id.llCheckPlace, !TextUtils.isEmpty(item.CheckPlace));
        holder.setText(R.id.tvCheckPlace, item.CheckPlace);

        holder.setGone(R.id.llCheckPerson, false);
        holder.setGone(R.id.llCheckDate, !TextUtils.isEmpty(item.CheckDate));
        holder.setText(R.id.tvCheckDate, item.CheckDate);

        holder.setText(R.id.tvCheckScore, item.RealScore);

        holder.setGone(R.id.llCheckScore, showScore && !TextUtils.isEmpty(item.RealScore));
        holder.setGone(R.id.tvPin, item.Pin);
        // The local marker's flag is true for any nonzero localCheckId.
        holder.setGone(R.id.tvLocal, item.localCheckId != 0);

    }
}
