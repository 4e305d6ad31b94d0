/*
 * Shows an item's details and collects a rectification assignment for it: responsible person,
 * category, level, temporary measures, opinions and target date. setDetail has to be called before
 * the view is created, because onCreateView reads the item to fill the detail rows and preset the
 * category. The person, date, category and level fields open pickers that hold their result in the
 * view's text and, for some, its tag. Confirm reads text and tags back into an ApprovalRectRequest
 * for the OnClickListener and does not dismiss the dialog; cancel dismisses it.
 */
package com.calretor.ehscheck.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.BaseDialogFragment;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.RectAuditItem;
import com.calretor.ehscheck.network.model.TotalRequest;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.detail.DetailItem;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.noober.background.view.BLTextView;

public class SubmitHiddenTroubleDialog extends BaseDialogFragment {

    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.detail_layout)
    DetailLinearLayout detailLayout;
    @BindView(R.id.tvDeptManager)
    TextView tvDeptManager;
    @BindView(R.id.tvRectCategory)
    TextView tvRectCategory;
    @BindView(R.id.tvRectLevel)
    TextView tvRectLevel;
    @BindView(R.id.etTemMeasure)
    EditText etTemMeasure;
    @BindView(R.id.etRectOption)
    EditText etRectOption;
    @BindView(R.id.tvCompleteDate)
    TextView tvCompleteDate;
    @BindView(R.id.btn_cancel)
    BLTextView btnCancel;
    @BindView(R.id.btn_confirm)
    BLTextView btnConfirm;

    private Dialog dialog;
    private Unbinder bind;
    private View rootView;
    @BindView(R.id.tv_title)
    BLTextView tvTitle;

    /**
     * Read in onCreateView, so it has to be set before the dialog is shown.
     */
    private RectAuditItem detail;


    public void setDetail(RectAuditItem detail) {
        this.detail = detail;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_submit_hidden_trouble, container, false);
        bind = ButterKnife.bind(this, rootView);
        // A transparent window background lets the layout's own shape show through; onStart sets
        // it again together with the size.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        detailLayout.addItem(new DetailItem(R.drawable.doc, "隐患内容").setContent(detail.getName()))
                .addItem(new DetailItem(R.drawable.place, "隐患地点").setContent(detail.getCheckPlace()))
                .addItem(new DetailItem(R.drawable.bumen, "上报人").setContent(detail.getSender()));

        // The category is preset only when the item has a category name; its id goes into the tag,
        // which confirm reads back.
        if (!TextUtils.isEmpty(detail.getCategoryName())) {
            tvRectCategory.setTag(detail.getCategoryId());
            tvRectCategory.setText(detail.getCategoryName());
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The window can be null, so size and background are changed only when it exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // The window fills the screen in both directions.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    public interface OnClickListener {
        void onSubmit(TotalRequest.ApprovalRectRequest request);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null)
            bind.unbind();
    }

    @OnClick({R.id.tvDeptManager, R.id.tvCompleteDate, R.id.tvRectCategory, R.id.tvRectLevel, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // The four picker cases each hide the keyboard that the two text fields may have opened,
        // then show their picker anchored to clRoot.
        switch (view.getId()) {
            case R.id.tvDeptManager:
                CommonUtil.hideSoftInput(this);
                // The chosen name is shown as text and the id is kept in the tag; confirm sends
                // both.
                ChooseUserDialog.show((BaseActivity) getActivity(), "整改负责人", (userId, userName) -> {
                    tvDeptManager.setText(userName);
                    tvDeptManager.setTag(userId);
                });
                break;
            case R.id.tvCompleteDate:
                CommonUtil.hideSoftInput(this);
                // tvCompleteDate is handed to the picker, and its text is what confirm sends as
                // the expected date.
                OfflineDataHelper.showTimeWindows((Activity) getContext(), clRoot, tvCompleteDate, false);
                break;
            case R.id.tvRectCategory:
                CommonUtil.hideSoftInput(this);
                // tvRectCategory is handed to the picker; confirm sends its tag as the category id
                // and its text as the category name.
                OfflineDataHelper.showRiskCategoryWindows(getActivity(), clRoot, tvRectCategory);
                break;
            case R.id.tvRectLevel:
                CommonUtil.hideSoftInput(this);
                // For the level, confirm sends only the tag, not the text shown.
                OfflineDataHelper.showRiskLevelWindows(getActivity(), clRoot, tvRectLevel);
                break;
            case R.id.btn_confirm: {
                String managerName = tvDeptManager.getText().toString();
                // Only the responsible person is required; every other field may be empty when the
                // request is built.
                if (TextUtils.isEmpty(managerName)) {
                    ToastUtil.showMessage("整改负责人不能为空");
                    return;
                }
                // Without a listener the click builds nothing and the dialog stays open.
                if (onClickListener != null) {
                    TotalRequest.ApprovalRectRequest request = new TotalRequest.ApprovalRectRequest();
                    // Ids come from the view tags and names from the view text, so a field left
                    // unpicked sends whatever getViewTagStringValue gives for a missing tag.
                    request.RectificationPeople = CommonUtil.getViewTagStringValue(tvDeptManager);
                    request.RectificationPeopleName = managerName;
                    request.CategoryId = CommonUtil.getViewTagStringValue(tvRectCategory);
                    request.Category = tvRectCategory.getText().toString();
                    request.RectificationLevel = CommonUtil.getViewTagStringValue(tvRectLevel);
                    request.RectificationTempMeasures = etTemMeasure.getText().toString();
                    request.RectificationOpinions = etRectOption.getText().toString();
                    request.ExpectedRectificationDate = tvCompleteDate.getText().toString();
                    // The dialog stays open after submitting, so closing it is left to the
                    // listener.
                    onClickListener.onSubmit(request);
                }
                break;
            }
            case R.id.btn_cancel:
                // Cancel only dismisses; nothing is reported to the listener.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
