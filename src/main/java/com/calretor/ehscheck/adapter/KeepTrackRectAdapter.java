/*
 * Binds follow-up records (date, person, remark and result) to rows, each with an attachment image
 * grid and edit and delete buttons. Tapping an image opens ShowPicsActivity on the grid's preview
 * list at the tapped position. The buttons report through the shared item click listener after
 * setting clickType, as in AcceptRectAdapter.
 */
package com.calretor.ehscheck.adapter;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.activity.ShowPicsActivity;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.model.KeepTrackRectItem;
import com.calretor.ehscheck.utils.AntiShakeUtils;
import com.calretor.ehscheck.widget.adapter.BaseViewHolder;
import com.calretor.ehscheck.widget.adapter.CommonAdapter;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;

import java.util.List;

public class KeepTrackRectAdapter extends CommonAdapter<KeepTrackRectItem, BaseViewHolder> {

    public KeepTrackRectAdapter(List<KeepTrackRectItem> data) {
        super(R.layout.item_keep_tack_rect_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KeepTrackRectItem item) {
        holder.setText(R.id.tvKeepTrackDate, item.PerformDate);
        holder.setText(R.id.tvCheckPerson, item.PerformPerson);
        holder.setText(R.id.tvRemark, item.PerformDesc);
        holder.setText(R.id.tvKeepTrackResult, item.PerformResultName);

        UploadMultiImageView uploadView = (UploadMultiImageView) holder.getView(R.id.keepTrackImage);
        // The launch casts mContext to BaseActivity, so this adapter must be used inside one.
        uploadView.setImageItemClickListener((v, position) ->
                ShowPicsActivity.launchActivity((BaseActivity) mContext, uploadView.getPreviewInfoList(), position));

        // Both branches set both the grid and tvKeepTrackImage, toggling them in opposite ways, so
        // a recycled row takes this record's state whether its attachment list is null, empty or
        // filled.
        if(item.AttachmentData == null || item.AttachmentData.isEmpty()){
            holder.setGone(R.id.keepTrackImage, false);
            holder.setGone(R.id.tvKeepTrackImage, true);
        } else {
            // Show mode is set before the list is handed over, and show() then draws it.
            uploadView.setShowMode(true);
            uploadView.setImageInfoList(item.AttachmentData);
            uploadView.show();
            holder.setGone(R.id.keepTrackImage, true);
            holder.setGone(R.id.tvKeepTrackImage, false);
        }

        holder.setOnClick(R.id.btnEdit, v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            if (mOnItemClickListener != null) {
                // clickType 1 marks edit and -1 marks delete; onItemClick itself carries only the
                // view and position.
                item.clickType = 1;
                mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
        holder.setOnClick(R.id.btnDelete, v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            if (mOnItemClickListener != null) {
                item.clickType = -1;
                mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }
}
