/*
 * Shows one expandable row per acceptor in a vertical list, filling each row from an
 * AcceptRectItem.Acceptor and later writing the user's edits back into those same objects. init
 * rebuilds all rows, and saveData reads them back in the same order through the bindings list. Set
 * the image listeners before init, because each row captures the listeners current at inflation
 * time. The hosting context must be a BaseActivity for the date picker to open.
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.databinding.ItemAcceptorBinding;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.AcceptRectItem;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.widget.upload.imp.ImageAddClickListener;
import com.calretor.ehscheck.widget.upload.imp.ImageItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  描述： 验收记录验收人布局
 */
public class AcceptorGroupView extends LinearLayout {

    /**
     * Holds one binding per non-null acceptor, in list order. saveData depends on this order.
     */
    private List<ItemAcceptorBinding> bindings = new ArrayList<>();
    private List<AcceptRectItem.Acceptor> acceptors;
    private ImageAddClickListener addClickListener;
    private ImageItemClickListener imageItemClickListener;

    public AcceptorGroupView(Context context) {
        this(context, null);
    }

    public AcceptorGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AcceptorGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }


    /**
     * Old rows and bindings are cleared first, so a second call replaces the list instead of
     * appending. After a null list the view stays empty and saveData returns null.
     */
    public void init(List<AcceptRectItem.Acceptor> acceptors) {
        removeAllViews();
        this.acceptors = acceptors;
        bindings.clear();
        if (acceptors == null) {
            return;
        }
        for (AcceptRectItem.Acceptor acceptor : acceptors) {
            inflateItem(acceptor);
        }
    }

    public void setAddClickListener(ImageAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setImageItemClickListener(ImageItemClickListener imageItemClickListener) {
        this.imageItemClickListener = imageItemClickListener;
    }

    private void inflateItem(AcceptRectItem.Acceptor acceptor) {
        if (acceptor == null) {
            return;
        }
        ItemAcceptorBinding binding = ItemAcceptorBinding.inflate(LayoutInflater.from(getContext()), this, false);

        binding.tvContent.setText(acceptor.acceptorName);
        binding.tvAcceptDate.setText(acceptor.performDate);
        binding.tvAcceptDate.setOnClickListener(v -> {
            // The context is cast to BaseActivity when the date is tapped, so any other host
            // throws at that point.
            OfflineDataHelper.showTimeWindows((BaseActivity) getContext(), binding.tvAcceptDate);
        });
        binding.etAcceptRemark.setText(acceptor.performDesc);
        // A value of 1 checks yes and any other non-null value checks no. Null leaves both
        // unchecked, and saveData writes no back as 2.
        if (acceptor.performResult != null) {
            if (acceptor.performResult == 1) {
                binding.rbYes.setChecked(true);
            } else {
                binding.rbNo.setChecked(true);
            }
        }

        binding.signImage.setShowMode(false);
        List<AttachFile> signImageList = null;
        // A non-empty signature URL becomes a single-item list. Otherwise the signature row starts
        // empty.
        if (!TextUtils.isEmpty(acceptor.signAttachment)) {
            AttachFile image = new AttachFile();
            image.fileUrl = acceptor.signAttachment;
            image.AttachmentFilename = "mock.png";
            signImageList = Collections.singletonList(image);
        }
        binding.signImage.setImageInfoList(signImageList == null ? new ArrayList<>() : signImageList);
        binding.signImage.setAddClickListener(addClickListener);
        binding.signImage.setImageItemClickListener(imageItemClickListener);
        // The tag marks the signature row, so the shared listeners can tell it apart from the
        // photo row.
        binding.signImage.setTag("sign");
        binding.signImage.setAddRes(R.drawable.qianzi);
        binding.signImage.show();
        binding.acceptImage.setShowMode(false);
        binding.acceptImage.setImageInfoList(acceptor.app_AttachmentData == null ? new ArrayList<>() : acceptor.app_AttachmentData);
        binding.acceptImage.setAddClickListener(addClickListener);
        binding.acceptImage.setImageItemClickListener(imageItemClickListener);
        binding.acceptImage.show();

        // The header toggles the detail group. The arrow rotates to 90 degrees when the group
        // opens and back to 0 when it closes.
        binding.rlExpandable.setOnClickListener(v -> {
            if (binding.llAcceptGroup.getVisibility() == View.VISIBLE) {
                binding.ivArrow.animate().rotation(0).start();
                binding.llAcceptGroup.setVisibility(View.GONE);
            } else {
                binding.ivArrow.animate().rotation(90).start();
                binding.llAcceptGroup.setVisibility(View.VISIBLE);
            }
        });
        bindings.add(binding);
        addView(binding.getRoot());
    }

    /**
     * Writes the rows' current values back into the acceptor objects passed to init and returns
     * that same list.
     */
    public List<AcceptRectItem.Acceptor> saveData() {
        if (acceptors != null) {
            // A null acceptor has no binding, so the bindings are counted apart.
            int index = 0;
            for (int i = 0; i < acceptors.size(); i++) {
                AcceptRectItem.Acceptor item = acceptors.get(i);
                if (item != null) {
                    ItemAcceptorBinding binding = bindings.get(index++);

                    item.performDate = binding.tvAcceptDate.getText().toString();
                    item.performDesc = binding.etAcceptRemark.getText().toString();
                    // performResult is reset first so that a row with neither button checked
                    // stores null. Yes maps to 1 and no to 2.
                    item.performResult = null;
                    if (binding.rbYes.isChecked()) {
                        item.performResult = 1;
                    } else if (binding.rbNo.isChecked()) {
                        item.performResult = 2;
                    }
                    item.app_AttachmentData = binding.acceptImage.getImageInfoList();
                    String attachFile = null;
                    List<AttachFile> signImageList = binding.signImage.getImageInfoList();
                    // Only the first signature image's fileUrl is kept. An empty list sets
                    // signAttachment to null.
                    if (signImageList != null && !signImageList.isEmpty()) {
                        attachFile = signImageList.get(0).fileUrl;
                    }
                    item.signAttachment = attachFile;
                }
            }
        }
        return acceptors;
    }

}
