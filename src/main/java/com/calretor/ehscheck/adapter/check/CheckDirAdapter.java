/*
 * Binds each directory row with one of three rotating background colours, the directory name and a
 * detail panel that opens and closes on tap. The panel's children are built from item.list only
 * while it is open, and it is emptied again when closed. Whether a row is open is read from the
 * panel's visibility, not stored on the item. Taps on detail rows go to the listener registered
 * through setOnCheckItemClickListener.
 */
package com.calretor.ehscheck.adapter.check;

import android.view.View;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.dialog.CheckDirDialog;
import com.calretor.ehscheck.model.CheckDataItem;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.calretor.ehscheck.widget.detail.SimpleItem;

import java.util.List;

public class CheckDirAdapter extends CommonAdapter<CheckDirDialog.Dir, BaseViewHolder> {

    /**
     * Optional, and may stay null, in which case detail-row taps do nothing.
     */
    private OnCheckItemClickListener mListener;

    public void setOnCheckItemClickListener(OnCheckItemClickListener listener) {
        this.mListener = listener;
    }

    public CheckDirAdapter(List<CheckDirDialog.Dir> data) {
        super(R.layout.item_check_dir, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckDirDialog.Dir item) {
        // The position modulo 3 picks the colour: position 4 gives 1, so check_item_color2;
        // position 3 gives 0, so check_item_color1. Any other remainder also falls to the default.
        switch (holder.getAdapterPosition() % 3) {
            case 1:
                holder.setBackgroundRes(R.id.rl_expandable, R.color.check_item_color2);
                break;
            case 2:
                holder.setBackgroundRes(R.id.rl_expandable, R.color.check_item_color3);
                break;
            case 0:
            default:
                holder.setBackgroundRes(R.id.rl_expandable, R.color.check_item_color1);
                break;
        }

        holder.setText(R.id.tv_content, item.name);

        View ivArrow = holder.getView(R.id.iv_arrow);

        DetailLinearLayout detailLayout = (DetailLinearLayout) holder.getView(R.id.detail_layout);
        // A recycled row may come from an expanded one, so every row starts collapsed.
        ivArrow.setRotation(0);
        detailLayout.removeAllViews();
        detailLayout.setVisibility(View.GONE);

        // The tap toggles on the panel's current visibility, which is why convert resets it to
        // GONE first. Opening rotates the arrow to 90 degrees and builds the children. Closing
        // rotates it back to 0 and removes them.
        holder.setOnClick(R.id.rl_expandable, v -> {
            if (detailLayout.getVisibility() == View.GONE) {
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

    /**
     * Clears the panel first, so calling this again does not duplicate rows. Each child's click
     * reads mListener when the click happens, so a listener set after binding still gets the
     * event.
     */
    private void addItem(DetailLinearLayout detailLayout, List<CheckDataItem> list) {
        detailLayout.removeAllViews();
        for (CheckDataItem item : list) {
            detailLayout.addItem(new SimpleItem(item.Contents, item.Result)
                    .setListener(v -> {
                        if (mListener != null) {
                            mListener.onItemClick(item);
                        }
                    }));
        }
    }

    public interface OnCheckItemClickListener {
        void onItemClick(CheckDataItem checkItem);
    }
}
