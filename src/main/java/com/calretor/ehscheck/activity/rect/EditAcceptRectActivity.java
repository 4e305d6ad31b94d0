/*
 * Screen for adding or editing an acceptance record tied to a rectification id. onCreate reads the
 * "id" extra and an optional "detail" extra. A detail item switches the screen to edit mode, fills
 * the form from it, and locks the fields unless the item's IsAdmin flag is set. The main upload
 * view picks photos through permission dialogs and uploads them at once. The acceptor group view's
 * add and tap events come back to this activity, which remembers the tapped view in
 * currentImageView so upload and signature results land there. save() copies the form into the
 * item and calls the add or edit API, finishing with RESULT_OK on success.
 */
package com.calretor.ehscheck.activity.rect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.activity.ShowPicsActivity;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.ToolBarActivity;
import com.calretor.ehscheck.dialog.SignDialog;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.AcceptRectItem;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.CommonCallBack;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.utils.choose.ChoosePhotoUtil;
import com.calretor.ehscheck.widget.AcceptorGroupView;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.calretor.ehscheck.widget.upload.imp.ImageAddClickListener;
import com.calretor.ehscheck.widget.upload.imp.ImageItemClickListener;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity acts as the image-add, image-item and photo listener for acceptorGroupView.
 * uploadImageView gets its own anonymous listeners in onCreate instead, so the overriding methods
 * here serve the acceptor views.
 */
public class EditAcceptRectActivity extends ToolBarActivity implements ImageAddClickListener, ImageItemClickListener, ChoosePhotoUtil.ChoosePhotoListener {
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.btnAcceptPerson)
    BLTextView btnAcceptPerson;
    @BindView(R.id.etRectContent)
    BLEditText etRectContent;
    @BindView(R.id.tvRealCompleteDate)
    BLTextView tvRealCompleteDate;
    @BindView(R.id.uploadImageView)
    UploadMultiImageView uploadImageView;
    @BindView(R.id.rbAppectYes)
    RadioButton rbAppectYes;
    @BindView(R.id.rbAppectNo)
    RadioButton rbAppectNo;
    @BindView(R.id.acceptor_group_view)
    AcceptorGroupView acceptorGroupView;

    /**
     * Single click handler for the four views wired by the binder. The acceptor picker refuses to
     * open while No is checked, because choosing No empties the chosen acceptor.
     */
    @OnClick({R.id.btnCancel, R.id.btnNext, R.id.btnAcceptPerson, R.id.tvRealCompleteDate})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btnAcceptPerson:
                if (rbAppectNo.isChecked()) {
                    ToastUtil.showMessage("【是否验收】为否不能选择验收人");
                    return;
                }
                OfflineDataHelper.showPrincipalWindows(this, btnAcceptPerson);
                break;
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.btnNext:
                save();
                break;
            case R.id.tvRealCompleteDate:
                OfflineDataHelper.showTimeWindows(this, tvRealCompleteDate);
                break;
        }
    }

    private String rectId;
    /**
     * Null in add mode, and save() creates it on demand. A non-null value from the "detail" extra
     * means edit mode, and save() writes the form back into this same object.
     */
    private AcceptRectItem mDetail;    //是否编辑
    /**
     * Set by ImageAddClick and ImageItemClick. The activity-level upload callbacks and the
     * signature upload append to whichever view was tapped last, so this must be assigned before
     * any of them run.
     */
    private UploadMultiImageView currentImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("id")) {
            rectId = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("detail")) {
            mDetail = (AcceptRectItem) getIntent().getSerializableExtra("detail");

        }
        // The title and all field setup below depend only on whether a detail item arrived.
        if (mDetail == null) {
            setDefaultBar("添加验收");
        } else {//编辑状态，管理员能修改
            setDefaultBar("修改验收");

            // In edit mode the fields start locked, and the IsAdmin branch below unlocks them
            // again.
            etRectContent.setEnabled(false);
            tvRealCompleteDate.setEnabled(false);
            tvRealCompleteDate.setEnabled(false);
            btnAcceptPerson.setEnabled(false);
            uploadImageView.setShowMode(true);//默认不能添加图片

            //验收人列表
            acceptorGroupView.setAddClickListener(this);
            acceptorGroupView.setImageItemClickListener(this);
            // The acceptor group is set up only in edit mode, filled from the item's AcceptorData.
            acceptorGroupView.init(mDetail.AcceptorData);


            if (mDetail.IsAdmin) {  //管理员权限
                etRectContent.setEnabled(true);
                tvRealCompleteDate.setEnabled(true);
                tvRealCompleteDate.setEnabled(true);

                btnAcceptPerson.setEnabled(true);

                uploadImageView.setShowMode(false);
            } else {
                // Non-admins can neither add photos nor flip the Yes/No choice.
                uploadImageView.setShowMode(true);
                rbAppectNo.setEnabled(false);
                rbAppectYes.setEnabled(false);
            }

            // Any value other than 1, for example 0, shows as No. This runs before the No listener
            // is attached further down, so checking No here does not trigger the clearing dialog.
            if (mDetail.IsAcceptance == 1) {
                rbAppectYes.setChecked(true);
            } else {
                rbAppectNo.setChecked(true);
            }
            // The chosen person's id lives in the button's tag beside the name in its text, and
            // save() reads both back.
            btnAcceptPerson.setText(mDetail.PerformPerson);
            btnAcceptPerson.setTag(mDetail.PerformPersonId);
            etRectContent.setText(mDetail.Content);
            tvRealCompleteDate.setText(mDetail.RectificationDate);

            List<AttachFile> fileList = mDetail.AttachmentAfterData;
            // A missing attachment list becomes an empty one, so the upload view always receives a
            // list.
            if (fileList == null) {
                fileList = new ArrayList<>();
            }
            // 批量上传图片控件
            uploadImageView.setImageInfoList(fileList);
            // Only a non-empty id is registered. The selection held by OfflineDataHelper is
            // cleared again in onDestroy and whenever No is chosen.
            if (!TextUtils.isEmpty(mDetail.PerformPersonId)) {
                //验收人也加入人员列表筛选
                OfflineDataHelper.addPrincipalSelect(mDetail.PerformPersonId);
            }
        }
        // Tapping a photo opens the preview screen over the view's preview list, starting at the
        // tapped position.
        uploadImageView.setImageItemClickListener((view, position) -> ShowPicsActivity.launchActivity(EditAcceptRectActivity.this, uploadImageView.getPreviewInfoList(), position));
        // This anonymous listener, not the activity's own ImageAddClick, handles the main upload
        // view. Both choices first ask for the matching permission, upload with the argument "2",
        // and on success append the result that ChoosePhotoUtil.getData builds from the local
        // files and the server data.
        uploadImageView.setAddClickListener(new ImageAddClickListener() {
            @Override
            public void ImageAddClick(UploadMultiImageView currentImageView) {
                show2BtnDialog("",
                        "选取照片", "选取相册",
                        dialog -> {
                            dialog.dismiss();
                            //上传图片
                            showStoragePermissionDialog(new CommonCallBack() {
                                @Override
                                public void call() {
                                    // The picker is limited by the view's remaining selectable
                                    // count.
                                    ChoosePhotoUtil.pickPhoto(EditAcceptRectActivity.this, uploadImageView.getCanSelectCount(), new ChoosePhotoUtil.ChoosePhotoListener() {
                                        @Override
                                        public void onTakePhoto(AttachFile file) {
                                            // Both callbacks upload the same way and differ only
                                            // in the single-file or list form of the API. Nothing
                                            // is appended unless the upload succeeds.
                                            NetworkUtil.bind("上传中...", getApi().uploadFile(file,"2"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(EditAcceptRectActivity.this) {
                                                @Override
                                                public void onSuccess(BaseArrayRes<AttachFile> res) {
                                                    super.onSuccess(res);
                                                    uploadImageView.addNewData(ChoosePhotoUtil.getData(file, res.getData()));
                                                }
                                            });
                                        }

                                        @Override
                                        public void onChoosePhoto(List<AttachFile> fileList) {
                                            NetworkUtil.bind("上传中...", getApi().uploadFiles(fileList,"2"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(EditAcceptRectActivity.this) {
                                                @Override
                                                public void onSuccess(BaseArrayRes<AttachFile> res) {
                                                    super.onSuccess(res);
                                                    uploadImageView.addNewData(ChoosePhotoUtil.getData(fileList, res.getData()));
                                                }
                                            });
                                        }
                                    });
                                }
                            });

                        },
                        "拍摄照片", dialog -> {
                            dialog.dismiss();
                            showCameraPermissionDialog(new CommonCallBack() {
                                @Override
                                public void call() {
                                    ChoosePhotoUtil.takePhoto(EditAcceptRectActivity.this, new ChoosePhotoUtil.ChoosePhotoListener() {
                                        @Override
                                        public void onTakePhoto(AttachFile file) {
                                            NetworkUtil.bind("上传中...", getApi().uploadFile(file,"2"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(EditAcceptRectActivity.this) {
                                                @Override
                                                public void onSuccess(BaseArrayRes<AttachFile> res) {
                                                    super.onSuccess(res);
                                                    uploadImageView.addNewData(ChoosePhotoUtil.getData(file, res.getData()));
                                                }
                                            });
                                        }

                                        @Override
                                        public void onChoosePhoto(List<AttachFile> fileList) {
                                            NetworkUtil.bind("上传中...", getApi().uploadFiles(fileList,"2"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(EditAcceptRectActivity.this) {
                                                @Override
                                                public void onSuccess(BaseArrayRes<AttachFile> res) {
                                                    super.onSuccess(res);
                                                    uploadImageView.addNewData(ChoosePhotoUtil.getData(fileList, res.getData()));
                                                }
                                            });
                                        }
                                    });
                                }
                            });

                        });
            }
        });
        // The view is shown only after its mode, data and both listeners are in place.
        uploadImageView.show();
        // Acts only when No becomes checked. If the item already has acceptors, the user must
        // confirm first; confirming clears AcceptorData, the group view, the chosen person and the
        // shared selection, and cancelling puts Yes back. Without acceptors, the person and the
        // selection are cleared at once.
        rbAppectNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mDetail != null && mDetail.AcceptorData != null && !mDetail.AcceptorData.isEmpty()) {
                    showOkCancelDialog("温馨提示", "选择【否】将会清空所有验收人数据，是否继续？", "继续", dialog -> {
                        mDetail.AcceptorData = new ArrayList<>();
                        acceptorGroupView.init(new ArrayList<>());
                        btnAcceptPerson.setTag(null);
                        btnAcceptPerson.setText(null);

                        OfflineDataHelper.clearPrincipalSelect();

                        dialog.dismiss();

                    }, "取消", dialog -> {
                        //恢复是
                        rbAppectYes.setChecked(true);

                        dialog.dismiss();
                    });
                } else {
                    btnAcceptPerson.setTag(null);
                    btnAcceptPerson.setText(null);
                    OfflineDataHelper.clearPrincipalSelect();
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_edit_appect_rect;
    }

    /**
     * Copies the form into mDetail before validating, so a rejected save still leaves the edited
     * values in the item. PerformPersonId comes from the button tag only when a name is shown, and
     * becomes empty otherwise. Example: Yes with no person picked shows the toast and returns; No
     * with no person saves IsAcceptance 0 with an empty id.
     */
    private void save() {
        if (mDetail == null) {
            mDetail = new AcceptRectItem();
        }
        mDetail.RectificationmeasuresId = rectId;
        mDetail.PerformPerson = btnAcceptPerson.getText().toString();
        if (!TextUtils.isEmpty(mDetail.PerformPerson)) {
            mDetail.PerformPersonId = (String) btnAcceptPerson.getTag();
        } else {
            mDetail.PerformPersonId = "";
        }
        mDetail.RectificationDate = tvRealCompleteDate.getText().toString();
        mDetail.AttachmentAfterData = uploadImageView.getImageInfoList();
        mDetail.Content = etRectContent.getText().toString();
        int yesOrNo = rbAppectYes.isChecked() ? 1 : 0;
        if (yesOrNo == 1 && TextUtils.isEmpty(mDetail.PerformPersonId)) {
            ToastUtil.showMessage("验收人不能为空");
            return;
        }
        mDetail.IsAcceptance = yesOrNo;

        //验收人添加
        mDetail.AcceptorData = acceptorGroupView.saveData();

        // A new item created above has no Id, so it goes to addAcceptRect. An item passed in for
        // editing carries its Id and goes to editAcceptRect. Both paths end with RESULT_OK for the
        // caller that started this screen for a result.
        if (TextUtils.isEmpty(mDetail.Id)) {
            NetworkUtil.bind("保存数据中...", getApi().addAcceptRect(mDetail), new ZYNetworkListener<Object>(this) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    ToastUtil.showMessage("保存成功");
                    setResult(RESULT_OK);
                    finish();
                }

                // On error the screen stays open with the entered data and shows the server
                // message.
                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    ToastUtil.showMessage(message);
                }
            });
        } else {
            NetworkUtil.bind("修改数据中...", getApi().editAcceptRect(mDetail), new ZYNetworkListener<Object>(this) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    ToastUtil.showMessage("修改成功");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    ToastUtil.showMessage(message);
                }
            });
        }
    }

    /**
     * Reached from acceptorGroupView. A view tagged "sign" opens the signature pad. Any other view
     * offers album or camera with this activity as the photo listener, so the result arrives in
     * onTakePhoto or onChoosePhoto below.
     */
    @Override
    public void ImageAddClick(UploadMultiImageView currentImageView) {
        this.currentImageView = currentImageView;
        if ("sign".equals(String.valueOf(currentImageView.getTag()))) {
            showSignDialog();
        } else {
            //上传图片
            show2BtnDialog("",
                    "选取照片",
                    "选取相册",
                    dialog -> {
                        //上传图片
                        ChoosePhotoUtil.pickPhoto(this, currentImageView.getCanSelectCount(), this);
                        dialog.dismiss();
                    },
                    "拍摄照片",
                    dialog -> {
                        //上传图片
                        ChoosePhotoUtil.takePhoto(this, EditAcceptRectActivity.this);
                        dialog.dismiss();
                    }
            );
        }
    }

    /**
     * Also records the tapped view, then previews its pictures from the tapped position.
     */
    @Override
    public void ImageItemClick(UploadMultiImageView currentImageView, int position) {
        this.currentImageView = currentImageView;
        ShowPicsActivity.launchActivity(this, currentImageView.getPreviewInfoList(), position);
    }

    /**
     * Uploads with "3", unlike the "2" used for the main upload view, and appends the merged
     * result to currentImageView.
     */
    @Override
    public void onTakePhoto(AttachFile file) {
        //上传单个文件
        NetworkUtil.bind("上传中...", getApi().uploadFile(file,"3"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(this) {
            @Override
            public void onSuccess(BaseArrayRes<AttachFile> res) {
                super.onSuccess(res);
                currentImageView.addNewData(ChoosePhotoUtil.getData(file, res.getData()));
            }
        });
    }

    /**
     * Same as onTakePhoto, but for a list of picked files in one request.
     */
    @Override
    public void onChoosePhoto(List<AttachFile> fileList) {
        // 批量上传
        NetworkUtil.bind("上传中...", getApi().uploadFiles(fileList,"3"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(this) {
            @Override
            public void onSuccess(BaseArrayRes<AttachFile> res) {
                super.onSuccess(res);
                currentImageView.addNewData(ChoosePhotoUtil.getData(fileList, res.getData()));
            }
        });
    }

    /**
     * The confirmation covers every way back, including the Cancel button routed through
     * viewClick. Only confirming passes on to the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        showOkCancelDialog("", "确认要放弃当前编辑吗？", dialog -> {
            dialog.dismiss();
            super.onBackPressed();
        });
    }

    /**
     * Add mode: no detail item is passed, so the editor opens blank.
     */
    public static void launchActivity(BaseActivity activity, String parentId, boolean isNeedRect) {
        launchActivity(activity, parentId, null, isNeedRect);
    }

    //修改需求
    public static void launchActivity(BaseActivity activity, String parentId, AcceptRectItem itemData, boolean isNeedRect) {
        Intent intent = new Intent(activity, EditAcceptRectActivity.class);
        intent.putExtra("id", parentId);
        // The "detail" extra is set only when there is an item, because onCreate treats its
        // presence as edit mode.
        if (itemData != null) {
            intent.putExtra("detail", itemData);
        }
        intent.putExtra("isNeedRect", isNeedRect);
        // Started for a result with request code 1, and save() answers with RESULT_OK.
        activity.launchByRightToLeftAnimByResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the principal selection that onCreate and the No handler also change, so it does
        // not outlast this screen.
        OfflineDataHelper.clearPrincipalSelect();
    }

    /**
     * 电子签名
     */
    private void showSignDialog() {
        SignDialog signDialog = new SignDialog();
        signDialog.setSignList(3);
        signDialog.setSignListener(new SignDialog.SignListener() {
            @Override
            public void sign(int signType, List<String> signList) {
                // An empty signature list uploads nothing. Otherwise the paths become AttachFile
                // entries uploaded with "3". A null data list from the server is appended as an
                // empty list, so the view is never handed null.
                if (!signList.isEmpty()) {
                    showProgressDialog("提交数据中...");
                    //上传图片
                    List<AttachFile> fileList = getUploadFile(signList);
                    NetworkUtil.bind("上传中...", getApi().uploadFiles(fileList, "3"),
                            new ZYNetworkListener<BaseArrayRes<AttachFile>>(EditAcceptRectActivity.this) {
                                @Override
                                public void onSuccess(BaseArrayRes<AttachFile> res) {
                                    super.onSuccess(res);
                                    List<AttachFile> attachFileList = res.getData();
                                    if (attachFileList == null) {
                                        attachFileList = new ArrayList<>();
                                    }
                                    currentImageView.addNewData(attachFileList);
                                }
                            });
                }
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The dialog is added with an empty tag. commitAllowingStateLoss lets the commit go
        // through even after the activity state has been saved, where commit() would throw.
        transaction.add(signDialog, "");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each path fills both path and AttachmentFilename. A null or empty list yields an empty
     * result.
     */
    private List<AttachFile> getUploadFile(List<String> signList) {
        List<AttachFile> fileList = new ArrayList<>();
        if (signList != null && !signList.isEmpty()) {
            for (String path : signList) {
                AttachFile file = new AttachFile();
                file.path = path;
                file.AttachmentFilename = path;
                fileList.add(file);
            }
        }
        return fileList;
    }
}
