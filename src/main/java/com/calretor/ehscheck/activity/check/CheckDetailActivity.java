/*
 * Shows one inspection record. The record is fetched from the server by key, or read from the
 * local database when the activity is launched in local mode. loadData rebuilds the detail layout
 * from the record: header fields, scores for some users, signatures, remarks and the checked
 * items. It also sets a right-bar action that depends on the mode and on the user's edit
 * permission. uploadLocalData submits a locally saved record: on an IO thread it checks that the
 * record is unique, uploads its local signature and photo files, then creates the record. Back on
 * the main thread it reports the outcome; on success it deletes the local copy and opens the
 * server copy.
 */
package com.calretor.ehscheck.activity.check;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.BaseDetailActivity;
import com.calretor.ehscheck.event.CheckDataRefreshEvent;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.model.CheckDataItem;
import com.calretor.ehscheck.model.CheckItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.bean.BaseRes;
import com.calretor.ehscheck.network.exception.ErrorConsumer;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.ActivityStack;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.check.CheckRecordDetailLayout;
import com.calretor.ehscheck.widget.detail.DetailItem;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import me.drakeet.materialdialog.DialogClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * @description : 检查记录详情
 */

public class CheckDetailActivity extends BaseDetailActivity<CheckItem> {

    /**
     * Defaults to true when the launching intent has no "canEdit" extra; when false, a server
     * record whose TaskStatus is 2 gets no edit action.
     */
    private boolean canEdit = true;
    /* 是否本地 */
    private boolean isLocalMode;

    @Override
    public Class getParseClass() {
        return CheckItem.class;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_check_detail;
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy, so refresh events stop once the screen is
        // gone.
        EventBus.getDefault().register(this);
        isLocalMode = getIntent().getBooleanExtra("isLocalMode", false);
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        setDefaultBar("检查记录详情");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(final CheckDataRefreshEvent event) {
        // Any refresh event, including the one posted after a successful upload, reloads this
        // record through the refresh layout.
        refreshLayout.autoRefresh();
    }

    @Override
    public void requestData(ZYNetworkListener<CheckItem> listener) {
        if (!isLocalMode) {
            // In remote mode the record is fetched by key, and the state layout is passed along
            // with the listener.
            NetworkUtil.bind(getApi().getCheckDetail(key), getStateLayout(),
                    listener);
        } else {
            // In local mode key holds the database id as a decimal string: "12" loads row 12, and
            // a non-numeric key throws NumberFormatException here.
            listener.onSuccess(DBHelper.getLocalItemById(Long.parseLong(key)));
        }
    }

    @Override
    public void loadData(final CheckItem item) {
        // Cleared first because loadData runs again on each refresh, and the rows would otherwise
        // be added twice.
        detailLayout.removeAllViews();
        if (!isLocalMode) {
            // The edit action is hidden only when canEdit is false and TaskStatus is 2. For
            // example, canEdit false with TaskStatus 1 still shows it, provided the auth info
            // allows editing.
            if (canEdit || item.TaskStatus != 2) {
                if (DBHelper.getAuthInfo() != null && DBHelper.getAuthInfo().saftyInspectEditBtn) {
                    setRightLayout("修改", -1, v -> {
                        // Editing a server record needs a connection; when offline, tapping only
                        // shows a toast.
                        if (CommonUtil.isNetWorkAvailable(false)) {
                            launchByRightToLeftAnim(new Intent(this, CreateCheckTitleActivity.class).putExtra("detail", currentDetail));
                        } else {
                            ToastUtil.showMessage("您当前没有网络，无法修改数据");
                        }
                    });
                }
            } else {
                // An empty title with a null listener clears the right-bar action.
                setRightLayout("", -1, null);
            }
        } else {
            if (DBHelper.getAuthInfo() != null && DBHelper.getAuthInfo().saftyInspectEditBtn) {
                // Local records get a two-choice dialog instead, gated by the same edit
                // permission: one choice submits the record and the other opens it for editing.
                setRightLayout("更多", -1, v -> showTwoChoiceDialog("", "请选择您的操作", "提交", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        uploadLocalData(CheckDetailActivity.this, currentDetail);
                    }
                }, "修改", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        // The isLocalMode extra tells the edit screen that the record it receives
                        // is the local one.
                        launchByRightToLeftAnim(new Intent(CheckDetailActivity.this, CreateCheckTitleActivity.class).putExtra("detail", currentDetail).putExtra("isLocalMode", true));
                    }
                }));
            }

        }

        // Builds the checker line: "A" and "B" give "A;B", an empty principals field with "B"
        // gives "B", and if both are empty the principals value is kept as is.
        String recordContent;
        if (!TextUtils.isEmpty(item.Principals)) {
            recordContent = item.Principals;
            if (!TextUtils.isEmpty(item.Checker)) {
                recordContent = recordContent + ";" + item.Checker;
            }
        } else {
            recordContent = item.Principals;
            if (!TextUtils.isEmpty(item.Checker)) {
                recordContent = item.Checker;
            }
        }
        detailLayout.addItem(new DetailItem(R.drawable.doc, "检查名称").setContent(item.Name))
                .addItem(new DetailItem(R.drawable.doc, "检查模板").setContent(item.SubName))
                .addItem(new DetailItem(R.drawable.place, "检查地点").setContent(item.CheckPlace))
                .addItem(new DetailItem(R.drawable.person, "检查地点负责人").setContent(item.CheckPerson))
                .addItem(new DetailItem(R.drawable.bumen, "检查人").setContent(recordContent))
                .addItem(new DetailItem(R.drawable.date_day, "检查日期").setContent(item.CheckDate));
        TotalResponse.UserInfo userInfo = DBHelper.getUser();
        // Score rows are shown only to a logged-in user whose ScType is 2.
        if (userInfo != null && userInfo.ScType == 2) {
            detailLayout.addItem(new DetailItem(R.drawable.doc, "应得分").setContent(item.Score))
                    .addItem(new DetailItem(R.drawable.doc, "实得分").setContent(item.RealScore));
        }
        // Signature rows show their attachment lists with empty text.
        detailLayout.addItem(new DetailItem(R.drawable.fu, "检查组长签名").setUploadData(item.PrincipalsAttachment).setContent(""))
                .addItem(new DetailItem(R.drawable.fu, "检查组员签名").setUploadData(item.CheckerAttachment).setContent(""))
                .addItem(new DetailItem(R.drawable.doc, "备注").setContent(item.Memo));

        if (item.Contents != null) {
            CheckRecordDetailLayout checkRecordDetailLayout = new CheckRecordDetailLayout(CheckDetailActivity.this);
            checkRecordDetailLayout.setOrientation(LinearLayout.VERTICAL);
            // The flags passed are whether the record has a local id other than 0 and whether its
            // TemplateId is -1.
            checkRecordDetailLayout.setData(this, item.Contents, item.localCheckId != 0L, item.TemplateId == -1L);
            detailLayout.addView(checkRecordDetailLayout);
        }
    }

    @Override
    public void loadError() {
        super.loadError();
        // After a failed load the right-bar action is removed, so nothing can edit or submit a
        // record that did not load.
        setRightLayout("", -1, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void uploadLocalData(final BaseActivity activity, final CheckItem detail) {
        // When the network is unavailable it returns before any dialog or request.
        if (!CommonUtil.isNetWorkAvailable(true)) return;
        activity.showProgressDialog("提交数据中...");
        // The map step makes blocking execute() calls. Its result is "noValid", "uploadFail", the
        // Guid of the created record, or null.
        Single.just(detail)
                .map(new Function<CheckItem, String>() {
                    @Override
                    public String apply(CheckItem checkItem) throws Exception {
                        try {
                            // Uniqueness is checked by name, template name and check date; any
                            // response other than an error-free code 200 ends with "noValid".
                            Response<BaseRes<Object>> checkValid = activity.getApi().validCheckUniqueQueue(null, detail.Name, detail.SubName, detail.CheckDate).execute();
                            BaseRes<Object> validBody = checkValid.body();
                            if (validBody != null && !validBody.isError()
                                    && validBody.getCode() == 200) {
                                // Signatures drawn offline are still local files (FileType "5").
                                for (List<AttachFile> signs : Arrays.asList(detail.PrincipalsAttachment, detail.CheckerAttachment)) {
                                    // Only files not yet uploaded are sent; a failed upload ends
                                    // the whole submission with "uploadFail".
                                    List<AttachFile> unUploadSigns = AttachFile.getUnUploadFiles(signs);
                                    if (!unUploadSigns.isEmpty()) {
                                        BaseArrayRes<AttachFile> signDatas = activity.getApi().uploadFilesQueue(unUploadSigns, "5").execute().body();
                                        if (signDatas == null || signDatas.getCode() != 200 || signDatas.isError()) {
                                            return "uploadFail";
                                        }
                                        // The list inside detail is changed in place, so the
                                        // record later sent to createCheckQueue carries the server
                                        // entries instead of the local ones.
                                        signs.removeAll(unUploadSigns);
                                        signs.addAll(signDatas.getData());
                                    }
                                }
                                if (detail.Contents != null) {
                                    for (CheckDataItem dataItem : detail.Contents) {
                                        // Inspection photos taken offline go up the same way.
                                        List<AttachFile> unUploadInspects = AttachFile.getUnUploadFiles(dataItem.InspectAttachment);
                                        List<AttachFile> uploadedInspects = AttachFile.getHadUploadFiles(dataItem.InspectAttachment);
                                        // Photos go up in batches of 9: with 20 files, requests
                                        // cover items 0–8, 9–17 and 18–19.
                                        for (int i = 0; i < unUploadInspects.size(); i += 9) {
                                            BaseArrayRes<AttachFile> inspectDatas = activity.getApi().uploadFilesQueue(unUploadInspects.subList(i, Math.min(i + 9, unUploadInspects.size())), "1").execute().body();
                                            if (inspectDatas == null || inspectDatas.getCode() != 200 || inspectDatas.isError()) {
                                                return "uploadFail";
                                            }
                                            uploadedInspects.addAll(inspectDatas.getData());
                                        }
                                        // Photos that were already uploaded stay, followed by the
                                        // server entries for the new ones.
                                        dataItem.InspectAttachment = uploadedInspects;
                                        List<AttachFile> unUploadFiles = AttachFile.getUnUploadFiles(dataItem.getAttachmentData());
                                        List<AttachFile> uploadedFiles = AttachFile.getHadUploadFiles(dataItem.getAttachmentData());
                                        if (!unUploadFiles.isEmpty()) {
                                            // upload at most 9 files per request
                                            while (!unUploadFiles.isEmpty()) {
                                                List<AttachFile> postfiles;
                                                // With 9 or more files left, the first 9 are posted;
                                                // otherwise the rest go at once. For example, 12
                                                // files are posted as 9 and then 3.
                                                if (unUploadFiles.size() >= 9)
                                                    postfiles = unUploadFiles.subList(0, 9);
                                                else
                                                    postfiles = unUploadFiles;
                                                Response<BaseArrayRes<AttachFile>> fileResponse = activity.getApi().uploadFilesQueue(postfiles, "1").execute();
                                                BaseArrayRes<AttachFile> fileDatas = fileResponse.body();
                                                if (fileDatas != null && fileDatas.getCode() == 200 && !fileDatas.isError()) {
                                                    uploadedFiles.addAll(fileDatas.getData());
                                                    unUploadFiles.removeAll(postfiles);
                                                } else {
                                                    return "uploadFail";
                                                }
                                            }
                                        }
                                        // Replaces the field with the previously uploaded files
                                        // plus the server entries for this round.
                                        dataItem.AttachmentData = uploadedFiles;
                                    }
                                }
                                // The record is created only after every upload succeeded; a
                                // response that is not an error-free 200 falls through to the null
                                // return.
                                Response<BaseRes<CheckItem>> createResp = activity.getApi().createCheckQueue(detail).execute();
                                BaseRes<CheckItem> body = createResp.body();
                                if (body != null && body.getCode() == 200 && !body.isError()) {
                                    return body.getData().Guid;
                                }
                            } else {
                                return "noValid";
                            }

                        } catch (Exception e) {
                            // Rethrowing sends any network or parsing exception to the error
                            // consumer.
                            throw e;
                        }
                        // RxJava 2 turns a null from map into an error, so a failed create ends in
                        // the error consumer's toast rather than the success branch.
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String guid) throws Exception {
                        // Runs on the main thread; the two marker strings are checked first, and
                        // any other value is taken as the new Guid.
                        activity.hideProgressDialog();
                        if ("noValid".equals(guid)) {
                            ToastUtil.showMessage("这条数据与已存在的检查表重复，请修改后重试");
                        } else if ("uploadFail".equals(guid)) {
                            ToastUtil.showMessage("附件提交失败，请重试");
                        } else {
                            ToastUtil.showMessage("提交成功");
                            // Success removes the local copy, tells open lists to refresh, closes
                            // the create, template and detail screens, then opens the server
                            // record by its Guid.
                            DBHelper.deleteItem(detail.localCheckId);
                            EventBus.getDefault().post(new CheckDataRefreshEvent());
                            ActivityStack.getInstance().finishActivity(CreateCheckTitleActivity.class);
                            ActivityStack.getInstance().finishActivity(ChooseCheckTemplateActivity.class);
                            ActivityStack.getInstance().finishActivity(CheckDetailActivity.class);
                            activity.launchDetailPage(CheckDetailActivity.class, guid);
                            activity.finish();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onErrorMsg(int errCode, String msg) {
                        // Every failure that reaches here, including the null create result, gets
                        // the same generic toast after the progress dialog closes.
                        activity.hideProgressDialog();
                        ToastUtil.showMessage("提交失败，请重试");
                    }
                });
    }
}
