/*
 * Shows one hazard report in either an approver or a submitter layout, chosen by the auditType
 * extra, which is read before the base class builds the screen. The base detail activity calls
 * requestData to fetch the report by key. It then calls loadData, which fills the detail rows and
 * decides whether the edit action appears in the bar. In the approver layout both buttons end in
 * audit: approval sends Result 0 after the dialog, rejection sends Result 1 directly. On success,
 * audit posts RectDataRefreshEvent so subscribed lists reload, then closes the screen. A return
 * carrying REQUEST_EDIT triggers a refresh of the detail.
 */
package com.calretor.ehscheck.activity.rect.audit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseDetailActivity;
import com.calretor.ehscheck.databinding.ActivityRectApprovalDetailBinding;
import com.calretor.ehscheck.databinding.ActivityRectSubmitDetailBinding;
import com.calretor.ehscheck.dialog.SubmitHiddenTroubleDialog;
import com.calretor.ehscheck.event.RectDataRefreshEvent;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.model.RectAuditItem;
import com.calretor.ehscheck.network.model.TotalRequest;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.widget.detail.DetailItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail of one hazard report. auditType 1 is the approver's view, where "sure" assigns the
 * hazard for rectification and "no" rejects it; auditType 2 is the submitter's view.
 */
public class RectAuditDetailActivity extends BaseDetailActivity<RectAuditItem> {

    /**
     * Request code compared in onActivityResult; any result arriving with it reloads the detail.
     */
    private static final int REQUEST_EDIT = 30001;

    /**
     * 1 selects the approver layout and buttons. Any other value gets the submitter layout,
     * including the default 2 used when the extra is missing. Only exactly 2 can show the edit
     * action in loadData.
     */
    private int auditType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read first: getContentView picks the layout by it.
        auditType = getIntent().getIntExtra("auditType", 2);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        // Both layouts carry btnSureRect and btnNoRect. initView binds the generated class for the
        // same layout, so this choice and the one in initView must keep the same auditType test.
        return auditType == 1 ? R.layout.activity_rect_approval_detail : R.layout.activity_rect_submit_detail;
    }

    @Override
    public Class getParseClass() {
        return RectAuditItem.class;
    }

    @Override
    public void initView() {
        setDefaultBar(auditType == 1 ? "隐患审批详情" : "隐患上报详情");
        // ToolBarActivity adds the content layout as the last child of mLayoutLL.
        View content = mLayoutLL.getChildAt(mLayoutLL.getChildCount() - 1);
        if (auditType == 1) {
            ActivityRectApprovalDetailBinding binding = ActivityRectApprovalDetailBinding.bind(content);
            binding.btnSureRect.setOnClickListener(v -> showSubmitDialog());
            binding.btnNoRect.setOnClickListener(v -> reject());
        } else {
            // The submitter has no audit action.
            ActivityRectSubmitDetailBinding binding = ActivityRectSubmitDetailBinding.bind(content);
            binding.btnSureRect.setVisibility(View.GONE);
            binding.btnNoRect.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData(ZYNetworkListener<RectAuditItem> listener) {
        // key identifies the report; RectSubmitListActivity passes the item id as a string. The
        // state layout is handed to NetworkUtil together with the listener the base class
        // supplies.
        NetworkUtil.bind(getApi().getRectificationManualDetail(key), getStateLayout(), listener);
    }

    @Override
    public void loadData(RectAuditItem result) {
        // Cleared first because a refresh calls loadData again, and addItem would otherwise append
        // a second set of rows.
        detailLayout.removeAllViews();
        // The reporter may edit only while the report still awaits approval (state 7).
        if (auditType == 2 && result.getState() == 7
                && DBHelper.getAuthInfo() != null && DBHelper.getAuthInfo().manualEditBtn) {
            setRightLayout("修改", -1, v -> EditRectAuditActivity.launchActivity(this, currentDetail));
        } else {
            // An empty label with a null listener clears an edit action left over from an earlier
            // load, for example after the state has moved past 7.
            setRightLayout("", -1, null);
        }
        // Rows are added in this fixed order. The attachment row takes the attachment list through
        // setUploadData instead of text content.
        detailLayout.addItem(new DetailItem(R.drawable.fa, "隐患内容").setContent(result.getName()))
                .addItem(new DetailItem(R.drawable.doc, "所属企业").setContent(result.getEnterpriseName()))
                .addItem(new DetailItem(R.drawable.state, "状态").setContent(result.getStateText()))
                .addItem(new DetailItem(R.drawable.warning, "隐患分类").setContent(result.getCategoryName()))
                .addItem(new DetailItem(R.drawable.bumen, "隐患所属部门").setContent(result.getDeptName()))
                .addItem(new DetailItem(R.drawable.place, "隐患地点").setContent(result.getCheckPlace()))
                .addItem(new DetailItem(R.drawable.person, "隐患地点负责人").setContent(result.getCheckPerson()))
                .addItem(new DetailItem(R.drawable.person, "上报人").setContent(result.getSender()))
                .addItem(new DetailItem(R.drawable.doc, "联系方式").setContent(result.getContactWay()))
                .addItem(new DetailItem(R.drawable.date_day, "上报日期").setContent(result.getCreatedOn()))
                .addItem(new DetailItem(R.drawable.person, "审批人").setContent(result.getCurrentAuditorName()))
                .addItem(new DetailItem(R.drawable.doc, "备注").setContent(result.getRemark()))
                .addItem(new DetailItem(R.drawable.fu, "隐患附件").setUploadData(result.getAttachmentList()));
    }

    @Override
    public void loadError() {
        super.loadError();
        // A failed load also removes the edit action, so it cannot open an outdated report.
        setRightLayout("", -1, null);
    }

    /**
     * Approve: the dialog collects the rectification data, which is sent with Result 0.
     */
    private void showSubmitDialog() {
        // The buttons can be tapped before the detail arrives; without a loaded detail there is
        // nothing to approve.
        if (currentDetail == null) {
            return;
        }
        SubmitHiddenTroubleDialog dialog = new SubmitHiddenTroubleDialog();
        dialog.setDetail(currentDetail);
        // The dialog builds the request. Key, Result and CurrentAuditor are then set here,
        // overwriting any values the dialog put there.
        dialog.setOnClickListener(request -> {
            request.Key = key;
            request.Result = 0;
            request.CurrentAuditor = currentDetail.getCurrentAuditor();
            // The dialog is passed along because audit closes it only in onSuccess; after a failed
            // call it stays open with its input.
            audit(request, dialog);
        });
        // Added without a container, so it shows as a dialog. commitAllowingStateLoss lets the tap
        // proceed even if the activity state was already saved.
        getSupportFragmentManager().beginTransaction().add(dialog, "").commitAllowingStateLoss();
    }

    /**
     * Reject: Result 1, nothing else to fill in.
     */
    private void reject() {
        if (currentDetail == null) {
            return;
        }
        // There is no dialog to close, so audit receives null.
        audit(new TotalRequest.ApprovalRectRequest(key, 1, currentDetail.getCurrentAuditor()), null);
    }

    private void audit(TotalRequest.ApprovalRectRequest request, SubmitHiddenTroubleDialog dialog) {
        // Approve and reject both end here. The listener built with this activity handles
        // failures, and only success is overridden.
        NetworkUtil.bind("提交中...", getApi().auditManualData(request), new ZYNetworkListener<RectAuditItem>(this) {
            @Override
            public void onSuccess(RectAuditItem item) {
                // super.onSuccess runs first so the listener's default handling still happens.
                super.onSuccess(item);
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                // The event is posted before finish, so subscribers such as RectSubmitListActivity
                // refresh their lists while this screen closes.
                EventBus.getDefault().post(new RectDataRefreshEvent());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditRectAuditActivity sets no result code, so any return from it reloads.
        if (requestCode == REQUEST_EDIT) {
            // Reloading rebuilds the rows and recomputes whether the edit action is offered for
            // the edited report.
            refreshLayout.autoRefresh();
        }
    }
}
