/*
 * Creates or edits one follow-up record that belongs to a rectification id. launchActivity puts
 * the id, and optionally an existing item, into the Intent, and onCreate fills the form from that
 * item. save copies the form back into the item and posts an add or an edit request, chosen by
 * whether the item has an Id. Picked or taken photos are uploaded first, and the returned
 * attachments are appended to acceptImage, whose list save reads later. A successful request sets
 * RESULT_OK and finishes, so the caller, which started this screen with request code 2, sees the
 * result.
 */
package com.calretor.ehscheck.activity.rect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.activity.ShowPicsActivity;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.ToolBarActivity;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.model.KeepTrackRectItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.CommonCallBack;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.utils.choose.ChoosePhotoUtil;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.calretor.ehscheck.widget.upload.imp.ImageAddClickListener;
import com.calretor.ehscheck.widget.upload.imp.ImageItemClickListener;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import java.util.List;

public class EditKeepTrackRectActivity extends ToolBarActivity implements ImageAddClickListener, ImageItemClickListener,
        ChoosePhotoUtil.ChoosePhotoListener {

    @BindView(R.id.tvDate)
    BLTextView tvDate;
    @BindView(R.id.etCheckPerson)
    BLEditText etCheckPerson;
    @BindView(R.id.etRemark)
    BLEditText etRemark;
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.acceptImage)
    UploadMultiImageView acceptImage;

    /**
     * Null in add mode; otherwise the item passed in, which save changes in place and sends to the
     * server.
     */
    private KeepTrackRectItem mDetail;
    private String rectId;

    @OnClick({R.id.tvDate, R.id.btnCancel, R.id.btnNext})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.btnNext:
                save();
                break;
            case R.id.tvDate:
                OfflineDataHelper.showTimeWindows(EditKeepTrackRectActivity.this, tvDate);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parent rectification id; save writes it into the item in both add and edit mode.
        rectId = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("detail")) {
            mDetail = (KeepTrackRectItem) getIntent().getSerializableExtra("detail");
        }

        if (mDetail == null) {
            setDefaultBar("添加持续跟踪");
        } else {
            setDefaultBar("修改持续跟踪");
            tvDate.setText(mDetail.PerformDate);
            etCheckPerson.setText(mDetail.PerformPerson);
            etRemark.setText(mDetail.PerformDesc);
            // PerformResult is an Integer: 1 checks rbYes, 2 checks rbNo, and null or any other
            // value leaves both unchecked.
            if (mDetail.PerformResult != null) {
                if (mDetail.PerformResult == 1) {
                    rbYes.setChecked(true);
                } else if (mDetail.PerformResult == 2) {
                    rbNo.setChecked(true);
                }
            }

            if (mDetail.AttachmentData != null) {
                acceptImage.addNewData(mDetail.AttachmentData);
            }
        }
        // Listeners are attached after the existing attachments are added, and show() is called
        // last so the grid renders with that data.
        acceptImage.setAddClickListener(this);
        acceptImage.setImageItemClickListener(this);
        acceptImage.show();
    }

    /**
     * Form values are copied without checks, so an untouched text field is saved as an empty
     * string.
     */
    private void save() {
        if (mDetail == null) {
            mDetail = new KeepTrackRectItem();
        }
        mDetail.RectificationmeasuresId = rectId;
        mDetail.PerformDate = tvDate.getText().toString();
        mDetail.PerformPerson = etCheckPerson.getText().toString();
        mDetail.PerformDesc = etRemark.getText().toString();
        mDetail.AttachmentData = acceptImage.getImageInfoList();
        // With neither radio checked this stays null, which overwrites any result the item held
        // before.
        Integer performResult = null;
        if (rbYes.isChecked()) {
            performResult = 1;
        } else if (rbNo.isChecked()) {
            performResult = 2;
        }
        mDetail.PerformResult = performResult;

        // The add/edit choice keys on the item's Id, not on whether an item was passed, so a
        // passed item with a null or empty Id is posted as a new record.
        if (TextUtils.isEmpty(mDetail.Id)) {
            NetworkUtil.bind("保存数据中...", getApi().addKeepTrackRect(mDetail),
                    new ZYNetworkListener<Object>(this) {
                        @Override
                        public void onSuccess(Object data) {
                            super.onSuccess(data);
                            ToastUtil.showMessage("保存成功");
                            // setResult must come before finish for the caller to receive
                            // RESULT_OK.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
        } else {
            NetworkUtil.bind("修改数据中...", getApi().editKeepTrackRect(mDetail),
                    new ZYNetworkListener<Object>(this) {
                        @Override
                        public void onSuccess(Object data) {
                            super.onSuccess(data);
                            ToastUtil.showMessage("修改成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_edit_keep_track_rect;
    }

    @Override
    public void ImageAddClick(UploadMultiImageView view) {
        // The first button opens the gallery, capped at the count of slots acceptImage still has
        // free; the second opens the camera. Each runs only once its permission dialog calls back.
        show2BtnDialog("", "选取照片", "选取相册", dialog -> {
            dialog.dismiss();
            showStoragePermissionDialog(new CommonCallBack() {
                @Override
                public void call() {
                    ChoosePhotoUtil.pickPhoto(EditKeepTrackRectActivity.this,
                            acceptImage.getCanSelectCount(), EditKeepTrackRectActivity.this);
                }
            });
        }, "拍摄照片", dialog -> {
            dialog.dismiss();
            showCameraPermissionDialog(new CommonCallBack() {
                @Override
                public void call() {
                    ChoosePhotoUtil.takePhoto(EditKeepTrackRectActivity.this, EditKeepTrackRectActivity.this);
                }
            });
        });
    }

    @Override
    public void ImageItemClick(UploadMultiImageView view, int pos) {
        // The preview opens at the tapped position within acceptImage's current preview list.
        ShowPicsActivity.launchActivity(EditKeepTrackRectActivity.this, acceptImage.getPreviewInfoList(), pos);
    }

    @Override
    public void onTakePhoto(AttachFile file) {
        // The photo is uploaded with type "3". Only on success does ChoosePhotoUtil.getData
        // combine the local file with the server reply, and only then is the result appended to
        // the grid.
        NetworkUtil.bind("上传中...", getApi().uploadFile(file, "3"),
                new ZYNetworkListener<BaseArrayRes<AttachFile>>(this) {
                    @Override
                    public void onSuccess(BaseArrayRes<AttachFile> data) {
                        super.onSuccess(data);
                        acceptImage.addNewData(ChoosePhotoUtil.getData(file, data.getData()));
                    }
                });
    }

    @Override
    public void onChoosePhoto(List<AttachFile> list) {
        // Same flow as onTakePhoto, for a list of gallery picks sent in a single request.
        NetworkUtil.bind("上传中...", getApi().uploadFiles(list, "3"),
                new ZYNetworkListener<BaseArrayRes<AttachFile>>(this) {
                    @Override
                    public void onSuccess(BaseArrayRes<AttachFile> data) {
                        super.onSuccess(data);
                        acceptImage.addNewData(ChoosePhotoUtil.getData(list, data.getData()));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Every back action, including btnCancel, goes through this confirmation. The lambda calls
        // the superclass method directly so that the dialog is not shown again.
        showOkCancelDialog("", "确认要放弃当前编辑吗？", dialog -> {
            dialog.dismiss();
            EditKeepTrackRectActivity.super.onBackPressed();
        });
    }

    /**
     * Add mode: no item is passed, so onCreate starts with an empty form.
     */
    public static void launchActivity(BaseActivity activity, String rectId) {
        launchActivity(activity, rectId, null);
    }

    public static void launchActivity(BaseActivity activity, String rectId, KeepTrackRectItem bean) {
        Intent intent = new Intent(activity, EditKeepTrackRectActivity.class);
        intent.putExtra("id", rectId);
        if (bean != null) {
            intent.putExtra("detail", bean);
        }
        // Request code 2 is what the launching activity receives along with RESULT_OK after a
        // save.
        activity.launchByRightToLeftAnimByResult(intent, 2);
    }
}
