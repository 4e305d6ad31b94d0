/*
 * Lets the user edit an existing rectification record. The RectItem passed in the launching intent
 * is copied into the form by paddingDetail. The user then changes it through text fields, radio
 * buttons and picker dialogs, and saveRect writes the form back into that same object and sends it
 * to the server. Each picker result lives on its view in two parts: the display name as the view's
 * text and the id as its tag, and saveRect reads both back. A successful save posts a
 * RectDataRefreshEvent on the default EventBus and closes the screen, while leaving with back asks
 * for confirmation first.
 */
package com.calretor.ehscheck.activity.rect;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.ToolBarActivity;
import com.calretor.ehscheck.dialog.ChooseUserDialog;
import com.calretor.ehscheck.dialog.FilterMeasureItemDialog;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.dialog.filter.EditTextFilter;
import com.calretor.ehscheck.dialog.filter.SelectDateFilter;
import com.calretor.ehscheck.event.RectDataRefreshEvent;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.model.RectItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.AnjiTextWatch;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.MoneyValueFilter;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.utils.choose.ChoosePhotoUtil;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.calretor.ehscheck.widget.upload.imp.ImageAddClickListener;
import com.calretor.ehscheck.widget.upload.imp.ImageItemClickListener;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.DialogClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改隐患
 */
public class EditRectActivity extends ToolBarActivity implements ImageAddClickListener, ImageItemClickListener,
        ChoosePhotoUtil.ChoosePhotoListener {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvFindItem)
    BLTextView tvFindItem;
    @BindView(R.id.tvTemMeasure)
    BLTextView tvTemMeasure;
    @BindView(R.id.tvRectOpinion)
    BLTextView tvRectOpinion;
    @BindView(R.id.etRectDept)
    BLEditText etRectDept;
    @BindView(R.id.tvRectCategory)
    BLTextView tvRectCategory;
    @BindView(R.id.tvRectLevel)
    BLTextView tvRectLevel;
    @BindView(R.id.tvDeptManager)
    BLTextView tvDeptManager;
    @BindView(R.id.tvRectCheckArea)
    BLTextView tvRectCheckArea;
    @BindView(R.id.etRectDoneAlertTime)
    EditText etRectDoneAlertTime;
    @BindView(R.id.etRectAlertPinlv)
    EditText etRectAlertPinlv;
    @BindView(R.id.tvCompleteDate)
    BLTextView tvCompleteDate;
    @BindView(R.id.tvRectRemark)
    BLEditText tvRectRemark;
    @BindView(R.id.etRectBudget)
    BLEditText etRectBudget;
    @BindView(R.id.rbLastRoundNo)
    RadioButton rbLastRoundNo;
    @BindView(R.id.rbLastRoundYes)
    RadioButton rbLastRoundYes;
    @BindView(R.id.rbRepeatItemNo)
    RadioButton rbRepeatItemNo;
    @BindView(R.id.rbRepeatItemYes)
    RadioButton rbRepeatItemYes;
    @BindView(R.id.tvRepeatItemTitle)
    TextView tvRepeatItemTitle;
    @BindView(R.id.tvRepeatItem)
    TextView tvRepeatItem;

    /**
     * The record being edited. It is read from the intent in onCreate and dereferenced without a
     * null check by paddingDetail. saveRect changes it in place and sends the whole object, so
     * fields the form never touches keep the values they arrived with.
     */
    private RectItem mDetail;

    @Override
    public int getContentView() {
        return R.layout.activity_edit_rect;
    }

    /**
     * Listeners are attached before paddingDetail runs, so the repeat-item listener already reacts
     * when paddingDetail checks a radio button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultBar("修改隐患整改");

        setRightLayout("保存", -1, v -> {
            saveRect();
        });

        etRectBudget.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // Caps the reminder value at 100: once the parsed number exceeds 100, the text becomes
        // "100" and the cursor goes after its three characters, so typing 150 leaves 100. The
        // setText call runs this watcher again, but 100 is not greater than 100, so it stops
        // there.
        etRectDoneAlertTime.addTextChangedListener(new AnjiTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString()) > 100) {
                    etRectDoneAlertTime.setText("100");
                    etRectDoneAlertTime.setSelection(3);
                }
            }
        });

        // Same cap of 100 as the reminder time field, applied to the reminder frequency field.
        etRectAlertPinlv.addTextChangedListener(new AnjiTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString()) > 100) {
                    etRectAlertPinlv.setText("100");
                    etRectAlertPinlv.setSelection(3);
                }
            }
        });

        // The repeat-item row is visible only while Yes is checked. Unchecking Yes clears both its
        // text and its id tag, so a selection made earlier is not saved after switching to No.
        rbRepeatItemYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvRepeatItemTitle.setVisibility(View.VISIBLE);
                tvRepeatItem.setVisibility(View.VISIBLE);
            } else {
                tvRepeatItemTitle.setVisibility(View.GONE);
                tvRepeatItem.setVisibility(View.GONE);
                tvRepeatItem.setText(null);
                tvRepeatItem.setTag(null);
            }
        });

        // The record must arrive as a Serializable RectItem extra under the key "detail".
        mDetail = (RectItem) getIntent().getSerializableExtra("detail");
        paddingDetail();
    }

    /**
     * Fills the form from mDetail. For the four picker rows and the repeat items, the name goes in
     * as text and the id as the tag, matching what the pickers set and what saveRect reads. The
     * find item, temporary measure and opinion views are only displayed here: saveRect reads none
     * of them.
     */
    private void paddingDetail() {
        tvFindItem.setText(mDetail.RectificationMeasures);
        tvTemMeasure.setText(mDetail.RectificationTempMeasures);
        tvRectOpinion.setText(mDetail.RectificationOpinions);
        tvCompleteDate.setText(mDetail.ExpectedRectificationDate);
        tvRectCategory.setText(mDetail.RectificationCategory);
        tvRectCategory.setTag(mDetail.RectificationCategoryId);
        tvRectLevel.setText(mDetail.RectificationLevel);
        tvRectLevel.setTag(mDetail.RectificationLevelId);
        tvDeptManager.setText(mDetail.RectificationPeopleName);
        tvDeptManager.setTag(mDetail.RectificationPeople);
        tvRectCheckArea.setText(mDetail.CheckAreaName);
        tvRectCheckArea.setTag(mDetail.CheckAreaId);
        etRectDept.setText(mDetail.RectificationDept);
        etRectBudget.setText(mDetail.RectificationBudget);

        // A flag of 1 checks Yes; any other value, including 0, checks No.
        if (mDetail.IsLastRound == 1) {
            rbLastRoundYes.setChecked(true);
        } else {
            rbLastRoundNo.setChecked(true);
        }

        // Visibility is also set directly here because checking a button that is already checked
        // reports no change to the listener. Text and tag are set after checking Yes, so the
        // listener's clearing branch cannot erase them.
        if (mDetail.IsRepetitiveProblem == 1) {
            rbRepeatItemYes.setChecked(true);
            tvRepeatItemTitle.setVisibility(View.VISIBLE);
            tvRepeatItem.setVisibility(View.VISIBLE);
            tvRepeatItem.setTag(mDetail.RepetitiveProblemIds);
            tvRepeatItem.setText(mDetail.RepetitiveProblems);
        } else {
            rbRepeatItemNo.setChecked(true);
            tvRepeatItemTitle.setVisibility(View.GONE);
            tvRepeatItem.setVisibility(View.GONE);
        }

        // Null or empty reminder values show as an empty field.
        etRectDoneAlertTime.setText(TextUtils.isEmpty(mDetail.ExpirationReminderTime) ? "" : mDetail.ExpirationReminderTime);
        etRectAlertPinlv.setText(TextUtils.isEmpty(mDetail.RemindFrequency) ? "" : mDetail.RemindFrequency);
        tvRectRemark.setText(mDetail.Memo);
    }

    /**
     * The responsible person is the only required field. If it is empty, a toast is shown, the
     * form scrolls to that row and nothing is sent.
     */
    private void saveRect() {
        if (TextUtils.isEmpty(tvDeptManager.getText().toString())) {
            ToastUtil.showMessage("请选择整改负责人");
            scrollView.smoothScrollTo(0, tvDeptManager.getTop());
            return;
        }

        // Writes the form back into mDetail, taking names from view text and ids from view tags
        // through CommonUtil.getViewTagStringValue.
        mDetail.RectificationCategory = tvRectCategory.getText().toString();
        mDetail.RectificationCategoryId = CommonUtil.getViewTagStringValue(tvRectCategory);
        mDetail.RectificationLevel = tvRectLevel.getText().toString();
        mDetail.RectificationLevelId = CommonUtil.getViewTagStringValue(tvRectLevel);
        mDetail.RectificationPeopleName = tvDeptManager.getText().toString();
        mDetail.RectificationPeople = CommonUtil.getViewTagStringValue(tvDeptManager);
        mDetail.RectificationDept = etRectDept.getText().toString();
        mDetail.CheckAreaId = CommonUtil.getViewTagStringValue(tvRectCheckArea);
        mDetail.CheckAreaName = tvRectCheckArea.getText().toString();
        mDetail.IsLastRound = rbLastRoundYes.isChecked() ? 1 : 0;
        mDetail.IsRepetitiveProblem = rbRepeatItemYes.isChecked() ? 1 : 0;
        mDetail.RepetitiveProblemIds = CommonUtil.getViewTagStringValue(tvRepeatItem);
        mDetail.RepetitiveProblems = tvRepeatItem.getText().toString();

        String budget = etRectBudget.getText().toString();
        String doneAlertTime = etRectDoneAlertTime.getText().toString();
        String alertFrequency = etRectAlertPinlv.getText().toString();

        mDetail.RectificationBudget = budget;
        // Empty reminder fields are sent as "0". Otherwise the text is parsed as an int and turned
        // back into a string, so "07" is sent as "7".
        mDetail.ExpirationReminderTime = TextUtils.isEmpty(doneAlertTime) ? "0" : Integer.parseInt(doneAlertTime) + "";
        mDetail.RemindFrequency = TextUtils.isEmpty(alertFrequency) ? "0" : Integer.parseInt(alertFrequency) + "";
        mDetail.Memo = tvRectRemark.getText().toString();

        // The request runs with a progress message. The refresh event is posted and the screen
        // closed only in onSuccess, so a failed save leaves the form open with its edits.
        NetworkUtil.bind("修改中", getApi().editRectDetail(mDetail), new ZYNetworkListener<Object>(this) {
            @Override
            public void onSuccess(Object res) {
                super.onSuccess(res);
                EventBus.getDefault().post(new RectDataRefreshEvent());
                finish();
            }
        });
    }


    /**
     * Filter dialog for picking repeated problems. It and its filter list are rebuilt each time
     * tvRepeatItem is tapped.
     */
    private FilterMeasureItemDialog measureItemDialog;
    private List<BaseFilter> mFilterList;

    /**
     * Handles taps on the five picker rows. ChooseUserDialog and the repeat-item dialog callbacks
     * write the name as text and the id as tag onto the tapped view. The three OfflineDataHelper
     * pickers are handed the view itself.
     */
    @OnClick({R.id.tvDeptManager, R.id.tvRectCheckArea, R.id.tvRectCategory, R.id.tvRectLevel, R.id.tvRepeatItem})
    public void onViewClicked(View view) {
        FragmentTransaction transaction;
        switch (view.getId()) {
            case R.id.tvDeptManager:
                ChooseUserDialog.show(this, "整改负责人", (userId, userName) -> {
                    tvDeptManager.setText(userName);
                    tvDeptManager.setTag(userId);
                });
                break;
            case R.id.tvRectCheckArea:
                OfflineDataHelper.showCheckAreaWindows(this, tvRectCheckArea);
                break;
            case R.id.tvRectCategory:
                OfflineDataHelper.showRiskCategoryWindows(this, tvRectCategory);
                break;
            case R.id.tvRectLevel:
                OfflineDataHelper.showRiskLevelWindows(this, tvRectLevel);
                break;
            // Builds three search filters and passes the dialog the current record id and the ids
            // currently held in the tag. The dialog is then added as a fragment;
            // commitAllowingStateLoss lets the commit go through even after the activity's state
            // has been saved.
            case R.id.tvRepeatItem:
                mFilterList = new ArrayList<>();
                mFilterList.add(new EditTextFilter().setTitle("检查名称"));
                mFilterList.add(new EditTextFilter().setTitle("发现项/隐患内容"));
                mFilterList.add(new SelectDateFilter().setDateType(2).setTitle("检查/上报日期"));
                measureItemDialog = new FilterMeasureItemDialog();
                measureItemDialog.setFilterList(mFilterList);
                measureItemDialog.setRectId(String.valueOf(mDetail.Id));
                measureItemDialog.setPresent(0.4f);
                measureItemDialog.setOnClickListener(itemPair -> {
                    tvRepeatItem.setTag(itemPair.first);
                    tvRepeatItem.setText(itemPair.second);
                });
                measureItemDialog.setSelectId(CommonUtil.getViewTagStringValue(tvRepeatItem));
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(measureItemDialog, "measureItemDialog");
                transaction.commitAllowingStateLoss();
                break;
        }
    }


    /**
     * Back first shows a confirm dialog; only its confirm action runs the superclass back
     * handling.
     */
    @Override
    public void onBackPressed() {
        showOkCancelDialog("", "确认要放弃当前编辑吗？", new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                EditRectActivity.super.onBackPressed();
            }
        });
    }

    /**
     * The camera choice calls ChoosePhotoUtil.takePhoto with this activity as the
     * ChoosePhotoListener.
     */
    @Override
    public void ImageAddClick(UploadMultiImageView view) {
        show2BtnDialog("", "选取照片", "选取相册", (d) -> {
            d.dismiss();
        }, "拍摄照片", (d) -> {
            ChoosePhotoUtil.takePhoto(this, this);
            d.dismiss();
        });
    }

    @Override
    public void ImageItemClick(UploadMultiImageView view, int position) {

    }

    /**
     * Uploads a single taken photo with the same "2" argument that onChoosePhoto passes for
     * several files.
     */
    @Override
    public void onTakePhoto(AttachFile file) {
        NetworkUtil.bind("上传中...", getApi().uploadFile(file, "2"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(this) {
            @Override
            public void onSuccess(BaseArrayRes<AttachFile> res) {
                super.onSuccess(res);

            }
        });
    }

    /**
     * Uploads all chosen photos in one request.
     */
    @Override
    public void onChoosePhoto(List<AttachFile> imgList) {
        NetworkUtil.bind("上传中...", getApi().uploadFiles(imgList, "2"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(this) {
            @Override
            public void onSuccess(BaseArrayRes<AttachFile> res) {
                super.onSuccess(res);

            }
        });
    }
}
