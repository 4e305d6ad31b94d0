/*
 * Edits or creates a hazard report (RectAuditItem) and submits it to the server. onCreate picks
 * the mode from the optional "detail" extra, then paddingDetail fills the form either from that
 * item or from the logged-in user. The pickers in onClick keep display text in each view and the
 * chosen id in its tag, and saveRect reads both back. Photos go through ChoosePhotoUtil:
 * ImageAddClick starts a pick or capture, the callbacks upload the files, and the results are
 * added to the upload widget that saveRect reads. A successful save posts RectDataRefreshEvent and
 * closes the screen.
 */
package com.calretor.ehscheck.activity.rect.audit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.calretor.ehscheck.activity.ShowPicsActivity;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.base.ToolBarActivity;
import com.calretor.ehscheck.databinding.ActivityEditRectAuditBinding;
import com.calretor.ehscheck.dialog.ChooseAddressDialog;
import com.calretor.ehscheck.event.RectDataRefreshEvent;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.model.RectAuditItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.AnjiTextWatch;
import com.calretor.ehscheck.utils.CommonCallBack;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.utils.choose.ChoosePhotoUtil;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.calretor.ehscheck.widget.upload.imp.ImageAddClickListener;
import com.calretor.ehscheck.widget.upload.imp.ImageItemClickListener;

import java.util.List;

import me.drakeet.materialdialog.DialogClickListener;

import org.greenrobot.eventbus.EventBus;

public class EditRectAuditActivity extends ToolBarActivity implements ImageAddClickListener, ImageItemClickListener, ChoosePhotoUtil.ChoosePhotoListener, View.OnClickListener {

    /**
     * Item being edited, null in create mode until saveRect builds a new one; saveRect writes the
     * form into it in place.
     */
    private RectAuditItem mDetail;

    private ActivityEditRectAuditBinding binding;

    /**
     * Fixed in onCreate from whether a detail was passed. It stays true after saveRect assigns
     * mDetail, so it still picks the create label and the post-save redirect.
     */
    private boolean isCreate = true;

    /**
     * The layout is not given here; onCreate inflates the binding and adds its root to mLayoutLL.
     */
    @Override
    public int getContentView() {
        return 0;
    }

    /**
     * Dispatches on view identity to the OfflineDataHelper pickers, each of which receives the
     * target view to update.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.tvEnterpriseName) {
            OfflineDataHelper.showEnterpriseWindows(this, binding.tvEnterpriseName, null);
        } else if (v == binding.tvStateName) {
            OfflineDataHelper.showRectAuditStateWindows(this, binding.tvStateName, null);
        } else if (v == binding.btnCheckPlace) {
            // The chosen address is passed to paddingDataForPlace with true as its last flag,
            // whereas the text watcher in onCreate passes false.
            OfflineDataHelper.showPlaceWindows(this, true, new ChooseAddressDialog.OnChooseAddressListener() {
                @Override
                public void choose(String address) {
                    OfflineDataHelper.paddingDataForPlace(address, binding.etRectPlace, binding.etRectPerson, null, true);
                }
            });
        } else if (v == binding.tvAuditor) {
            OfflineDataHelper.showAuditorWindows(this, binding.tvAuditor);
        } else if (v == binding.tvRectCategory) {
            OfflineDataHelper.showRiskCategoryWindows(this, binding.tvRectCategory);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditRectAuditBinding.inflate(getLayoutInflater(), null, false);
        mLayoutLL.addView(binding.getRoot());
        setRightLayout("保存", -1, v -> saveRect());

        // Null when launchActivity was given no item, which selects create mode.
        mDetail = (RectAuditItem) getIntent().getSerializableExtra("detail");
        isCreate = mDetail == null;
        setDefaultBar(isCreate ? "新增隐患上报" : "修改隐患上报");
        binding.tvEnterpriseName.setOnClickListener(this);
        binding.tvStateName.setOnClickListener(this);
        binding.tvAuditor.setOnClickListener(this);
        binding.btnCheckPlace.setOnClickListener(this);
        binding.tvRectCategory.setOnClickListener(this);

        // Runs before the text watcher is added, so the place text set while prefilling does not
        // trigger paddingDataForPlace.
        paddingDetail();

        binding.etRectPlace.addTextChangedListener(new AnjiTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                OfflineDataHelper.paddingDataForPlace(s.toString(), binding.etRectPlace, binding.etRectPerson, null, false);

            }
        });
    }

    /**
     * Prefills the form and then wires and shows the upload widget, which happens in both modes.
     */
    private void paddingDetail() {
        if (mDetail != null) {
            binding.tvEnterpriseName.setText(mDetail.getEnterpriseName());
            // Enterprise and state tags must hold numeric strings, because saveRect parses them
            // with Long.parseLong and Integer.parseInt.
            binding.tvEnterpriseName.setTag(mDetail.getEnterpriseId());

            binding.etRectContent.setText(mDetail.getName());
            // A blank category name leaves the category view's text and tag as the layout has
            // them.
            if (!TextUtils.isEmpty(mDetail.getCategoryName())) {
                binding.tvRectCategory.setText(mDetail.getCategoryName());
                binding.tvRectCategory.setTag(mDetail.getCategoryId());
            }

            binding.tvStateName.setText(mDetail.getStateText());
            binding.tvStateName.setTag(String.valueOf(mDetail.getState()));

            binding.etRectDept.setText(mDetail.getDeptName());

            binding.etRectPlace.setText(mDetail.getCheckPlace());
            OfflineDataHelper.selectPlace(mDetail.getCheckPlace(), binding.etRectPerson, null, false);
            // Set after the selectPlace call, so the stored person is what the field holds if that
            // call also writes to it.
            binding.etRectPerson.setText(mDetail.getCheckPerson());

            binding.etSender.setText(mDetail.getSender());
            binding.etContactType.setText(mDetail.getContactWay());

            binding.tvRectRemark.setText(mDetail.getRemark());
            binding.tvAuditor.setTag(mDetail.getCurrentAuditor());
            binding.tvAuditor.setText(mDetail.getCurrentAuditorName());

            if (mDetail.getAttachmentList() != null) {
                binding.uploadImageView.addNewData(mDetail.getAttachmentList());
            }
        } else {

            // Create mode: the sender and contact default to the user's name and email; enterprise
            // fields are shown only for an enterprise-group user.
            final TotalResponse.UserInfo info = DBHelper.getUser();
            if (info != null) {
                if (info.isEnterpriseGroup) {
                    binding.tvEnterpriseTip.setVisibility(View.VISIBLE);
                    binding.tvEnterpriseName.setVisibility(View.VISIBLE);
                    binding.tvEnterpriseName.setText(info.EnterpriseName);
                    binding.tvEnterpriseName.setTag(String.valueOf(info.EnterpriseId));
                }

                binding.etSender.setText(info.Name);
                binding.etContactType.setText(info.Email);
            }
        }

        binding.uploadImageView.setAddClickListener(this);
        binding.uploadImageView.setImageItemClickListener(this);
        binding.uploadImageView.show();
    }

    /**
     * Checks run in order content, department, auditor; the first failure shows a toast and
     * returns. Fields written before the failing check stay on mDetail and are overwritten on the
     * next attempt.
     */
    private void saveRect() {
        if (mDetail == null) {
            mDetail = new RectAuditItem();
        }
        final String rectContent = binding.etRectContent.getText().toString().trim();
        if (TextUtils.isEmpty(rectContent)) {
            ToastUtil.showMessage("请输入隐患内容");
            return;
        }
        mDetail.setName(rectContent);

        // Category is optional: the tag value and text are copied whether or not a category was
        // chosen.
        mDetail.setCategoryId(CommonUtil.getViewTagStringValue(binding.tvRectCategory));
        mDetail.setCategoryName(binding.tvRectCategory.getText().toString());

        final String rectDept = binding.etRectDept.getText().toString().trim();
        if (TextUtils.isEmpty(rectDept)) {
            ToastUtil.showMessage("请输入隐患所属部门");
            return;
        }
        mDetail.setDeptName(rectDept);

        if (TextUtils.isEmpty(binding.tvAuditor.getText().toString())) {
            ToastUtil.showMessage("请选择审批人");
            return;
        }
        // Only the auditor text is checked; the tag read here is the id set by the picker or by
        // paddingDetail.
        mDetail.setCurrentAuditor(binding.tvAuditor.getTag().toString());

        final List<AttachFile> data = binding.uploadImageView.getImageInfoList();
        // Enterprise is read only when its view is visible and not empty, so otherwise mDetail
        // keeps its earlier enterprise.
        if (binding.tvEnterpriseName.getVisibility() == View.VISIBLE) {
            final String enterpriseName = binding.tvEnterpriseName.getText().toString();
            if (!TextUtils.isEmpty(enterpriseName)) {
                mDetail.setEnterpriseName(enterpriseName);
                mDetail.setEnterpriseId(Long.parseLong(binding.tvEnterpriseName.getTag().toString()));
            }
        }

        final String stateText = binding.tvStateName.getText().toString();
        // An empty state text leaves mDetail's state unchanged; otherwise the tag string such as
        // "2" becomes 2.
        if (!TextUtils.isEmpty(stateText)) {
            mDetail.setState(Integer.parseInt(binding.tvStateName.getTag().toString()));
        }


        final String contactType = binding.etContactType.getText().toString();
        mDetail.setContactWay(contactType);

        final String selectPlace = binding.etRectPlace.getText().toString();
        mDetail.setCheckPlace(selectPlace);

        final String selectPerson = binding.etRectPerson.getText().toString();
        mDetail.setCheckPerson(selectPerson);

        final String sender = binding.etSender.getText().toString();
        mDetail.setSender(sender);

        final String remark = binding.tvRectRemark.getText().toString();
        mDetail.setRemark(remark);
        mDetail.setAttachmentList(data);


        // One endpoint serves both modes; only the progress text and the success handling depend
        // on isCreate.
        NetworkUtil.bind(isCreate ? "创建中..." : "修改中...", getApi().editRectificationManual(mDetail), new ZYNetworkListener<RectAuditItem>(this) {
            @Override
            public void onSuccess(RectAuditItem item) {
                super.onSuccess(item);
                // RectApprovalListActivity listens for this event to reload its list.
                EventBus.getDefault().post(new RectDataRefreshEvent());
                if (isCreate) {
                    // A new item opens its detail page using the id in the server's reply; in both
                    // modes the editor then finishes.
                    launchByRightToLeftAnim(new Intent(EditRectAuditActivity.this, RectAuditDetailActivity.class).putExtra("auditType", 2).putExtra("id", String.valueOf(item.getId())));
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back only leaves after the user confirms; cancelling keeps the edits.
        showOkCancelDialog("", "确认要放弃当前编辑吗？", new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                EditRectAuditActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onTakePhoto(final AttachFile file) {
        // Uploads the captured photo, then adds what ChoosePhotoUtil.getData builds from the local
        // file and the server reply to the widget.
        NetworkUtil.bind("上传中...", getApi().uploadFile(file, "4"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(this) {
            @Override
            public void onSuccess(BaseArrayRes<AttachFile> response) {
                super.onSuccess(response);
                binding.uploadImageView.addNewData(ChoosePhotoUtil.getData(file, response.getData()));
            }
        });
    }

    @Override
    public void onChoosePhoto(final List<AttachFile> files) {
        // Same as onTakePhoto, for several files in a single upload request.
        NetworkUtil.bind("上传中...", getApi().uploadFiles(files, "4"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(this) {
            @Override
            public void onSuccess(BaseArrayRes<AttachFile> response) {
                super.onSuccess(response);
                binding.uploadImageView.addNewData(ChoosePhotoUtil.getData(files, response.getData()));
            }
        });
    }

    @Override
    public void ImageItemClick(UploadMultiImageView parent, int position) {
        ShowPicsActivity.launchActivity(this, binding.uploadImageView.getPreviewInfoList(), position);
    }

    @Override
    public void ImageAddClick(UploadMultiImageView parent) {
        // Album path asks for storage permission and caps the pick at the widget's remaining
        // slots; camera path asks for camera permission. This activity is the listener for both,
        // so results come back through onChoosePhoto or onTakePhoto.
        show2BtnDialog("", "选取照片", "选取相册", dialog -> {
            dialog.dismiss();
            showStoragePermissionDialog(new CommonCallBack() {
                @Override
                public void call() {
                    ChoosePhotoUtil.pickPhoto(EditRectAuditActivity.this, binding.uploadImageView.getCanSelectCount(), EditRectAuditActivity.this);
                }
            });

        }, "拍摄照片", dialog -> {
            dialog.dismiss();
            showCameraPermissionDialog(new CommonCallBack() {
                @Override
                public void call() {
                    ChoosePhotoUtil.takePhoto(EditRectAuditActivity.this, EditRectAuditActivity.this);
                }
            });

        });
    }

    /**
     * Passing null data opens the screen in create mode; the result uses request code 30001.
     */
    public static void launchActivity(BaseActivity activity, RectAuditItem data) {
        activity.startActivityForResult(new Intent(activity, EditRectAuditActivity.class).putExtra("detail", data), 30001);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the rest of teardown, once the place calls made by this screen are done.
        OfflineDataHelper.clearPlaceSelect();
    }
}
