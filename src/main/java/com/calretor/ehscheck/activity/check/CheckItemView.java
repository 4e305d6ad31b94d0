/*
 * A single check-item form inside the create-check activity. The constructor inflates and binds
 * the layout, decides which fields are visible and editable from the item and the two flags, and
 * then paddingData copies the CheckDataItem into the widgets. While the user edits, checkResult
 * and the finding text watcher show, hide, prefill or clear the finding section. onViewClicked
 * opens pickers that put display text on a label and an id in its tag. ImageAddClick records the
 * target image list in currentImageView so that the photo callbacks can upload to it when online
 * and append to it. saveData reads every widget back into the same CheckDataItem.
 */
package com.calretor.ehscheck.activity.check;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.activity.ShowPicsActivity;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.dialog.ChooseUserDialog;
import com.calretor.ehscheck.dialog.FilterMeasureItemDialog;
import com.calretor.ehscheck.dialog.filter.BaseFilter;
import com.calretor.ehscheck.dialog.filter.EditTextFilter;
import com.calretor.ehscheck.dialog.filter.SelectDateFilter;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.model.AttachFile;
import com.calretor.ehscheck.model.CheckDataItem;
import com.calretor.ehscheck.model.RectItem;
import com.calretor.ehscheck.network.bean.BaseArrayRes;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.AnjiTextWatch;
import com.calretor.ehscheck.utils.CommonCallBack;
import com.calretor.ehscheck.utils.CommonUtil;
import com.calretor.ehscheck.utils.PositiveValueFilter;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.utils.choose.ChoosePhotoUtil;
import com.calretor.ehscheck.widget.RequireTextView;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.calretor.ehscheck.widget.upload.imp.ImageAddClickListener;
import com.calretor.ehscheck.widget.upload.imp.ImageItemClickListener;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

public class CheckItemView extends FrameLayout implements ImageItemClickListener, ImageAddClickListener, ChoosePhotoUtil.ChoosePhotoListener {
  /**
   * The item is used both as the source in paddingData and as the target in saveData, and it is
   * changed in place rather than copied.
   */
  private CheckDataItem currentData;
  private boolean isTask;
  private boolean isRandomCheck;

  /**
   * Set by casting the constructor's context, so this view can only be created from a
   * CreateCheckItemActivity; any other context throws ClassCastException there.
   */
  private CreateCheckItemActivity mActivity;

  @BindView(R.id.tvCheckCategory)
  BLTextView tvCheckCategory;
  @BindView(R.id.etCheckContent)
  BLEditText etCheckContent;
  @BindView(R.id.rbYes)
  RadioButton rbYes;
  @BindView(R.id.rbNo)
  RadioButton rbNo;
  @BindView(R.id.rbNoApply)
  RadioButton rbNoApply;
  @BindView(R.id.tvScoreTip)
  TextView tvScoreTip;
  @BindView(R.id.etScore)
  BLEditText etScore;
  @BindView(R.id.tvRealScoreTip)
  TextView tvRealScoreTip;
  @BindView(R.id.etRealScore)
  BLEditText etRealScore;
  @BindView(R.id.etDepartment)
  BLEditText etDepartment;
  @BindView(R.id.checkImageView)
  UploadMultiImageView checkImageView;

  /**
   * The repeat-problem picker keeps the selected ids in tvRepeatItem's tag and the names in its
   * text, and saveData reads both back.
   */
  @BindView(R.id.tvRepeatItemTitle)
  TextView tvRepeatItemTitle;
  @BindView(R.id.rbRepeatItemYes)
  RadioButton rbRepeatItemYes;
  @BindView(R.id.rbRepeatItemNo)
  RadioButton rbRepeatItemNo;
  @BindView(R.id.tvRepeatItem)
  TextView tvRepeatItem;

  @BindView(R.id.etFindItem)
  BLEditText etFindItem;
  @BindView(R.id.uploadImageView)
  UploadMultiImageView uploadImageView;
  @BindView(R.id.tvRectCategory)
  BLTextView tvRectCategory;
  @BindView(R.id.tvRectLevel)
  BLTextView tvRectLevel;
  @BindView(R.id.etTemMeasure)
  BLEditText etTemMeasure;
  @BindView(R.id.etRectOption)
  BLEditText etRectOption;
  @BindView(R.id.tvDeptManager)
  BLTextView tvDeptManager;
  @BindView(R.id.tvRectCheckArea)
  BLTextView tvRectCheckArea;

  @BindView(R.id.rbLastRoundYes)
  RadioButton rbLastRoundYes;
  @BindView(R.id.rbLastRoundNo)
  RadioButton rbLastRoundNo;
  @BindView(R.id.tvCompleteDate)
  BLTextView tvCompleteDate;
  @BindView(R.id.llCheckBasic)
  LinearLayout llCheckBasic;
  @BindView(R.id.etCheckBasic)
  EditText etCheckBasic;
  @BindView(R.id.tvCheckBasicTip)
  TextView tvCheckBasicTip;
  @BindView(R.id.llFindFileItem)
  ViewGroup llFindFileItem;
  @BindView(R.id.tvFindItem)
  RequireTextView tvFindItem;
  @BindView(R.id.llFindItem)
  ViewGroup llFindItem;

  /**
   * The filter list and dialog are rebuilt on every click of the repeat-problem label, so no
   * filter input carries over between openings.
   */
  private List<BaseFilter> mFilterList;
  private FilterMeasureItemDialog measureItemDialog;
  /**
   * Records whether the default rectification opinion was already inserted for the current finding
   * text; it is reset when the finding is cleared, so the next non-empty finding can insert it
   * again.
   */
  private boolean hadInsertOption;

  /**
   * ButterKnife binds this handler, so it also runs when paddingData calls setChecked. A change
   * inside a radio group fires once for the button that was unchecked and once for the one that
   * was checked. The isCheck guards keep prefill and score updates to the checked call, while the
   * visibility block at the end runs on both calls.
   */
  @OnCheckedChanged({R.id.rbYes, R.id.rbNo, R.id.rbNoApply, R.id.rbRepeatItemYes})
  public void checkResult(CompoundButton compoundButton, boolean isCheck) {
    // The repeat-problem Yes button shares this handler but returns early, so it never touches the
    // result-driven finding logic below.
    if (compoundButton == rbRepeatItemYes) {
      if (isCheck) {
        tvRepeatItemTitle.setVisibility(VISIBLE);
        tvRepeatItem.setVisibility(VISIBLE);
      } else {
        tvRepeatItemTitle.setVisibility(GONE);
        tvRepeatItem.setVisibility(GONE);
        // The tag is cleared together with the text so that saveData writes no stale
        // repeat-problem ids once No is chosen.
        tvRepeatItem.setTag(null);
        tvRepeatItem.setText(null);
      }
      return;
    }

    if (isCheck) {
      if (compoundButton == rbNo) {
        // The required marker on the finding label depends on the offline setting only when the
        // result is non-conforming; any other result removes it.
        tvFindItem.setShow(OfflineDataHelper.isConformityRequired());
        // Prefill empty finding fields with the item's defaults
        if (!TextUtils.isEmpty(currentData.defaultRectificationMeasures) && etFindItem.getText().length() == 0) {
          etFindItem.setText(currentData.defaultRectificationMeasures);
        }
        if (!TextUtils.isEmpty(currentData.defaultRectificationOpinions) && etRectOption.getText().length() == 0) {
          etRectOption.setText(currentData.defaultRectificationOpinions);
        }
      } else {
        tvFindItem.setShow(false);
      }
    }
    // Example: with a score of "10", choosing Yes sets the real score to "10" and choosing No sets
    // it to "0". Not applicable leaves the real score unchanged.
    if (isCheck) {
      if (compoundButton == rbYes) {
        etRealScore.setText(etScore.getText().toString());
      } else if (compoundButton == rbNo) {
        etRealScore.setText("0");
      }
    }

    // The finding section stays visible for a non-conforming result or when a finding has been entered
    if (!rbYes.isChecked() && !rbNoApply.isChecked()) {
      llFindItem.setVisibility(VISIBLE);
    } else if (!TextUtils.isEmpty(etFindItem.getText().toString())) {
      llFindItem.setVisibility(VISIBLE);
    } else {
      llFindItem.setVisibility(GONE);
      // Hides the soft keyboard when the finding section collapses, in case one of its fields had
      // focus.
      CommonUtil.hideSoftInput((Activity) getContext());
    }
  }

  /**
   * Every picker writes onto the clicked label. saveData later reads the tag through
   * getViewTagStringValue as the id and the text as the name.
   */
  @OnClick({R.id.tvCheckCategory, R.id.tvCompleteDate, R.id.tvRepeatItem,
      R.id.tvRectCategory, R.id.tvRectCheckArea, R.id.tvRectLevel, R.id.tvDeptManager})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvCheckCategory:
        OfflineDataHelper.showCategoryWindows((Activity) getContext(), tvCheckCategory);
        break;
      case R.id.tvCompleteDate:
        OfflineDataHelper.showTimeWindows((Activity) getContext(), tvCompleteDate);
        break;

      case R.id.tvRectCategory:
        // Risk category and risk level can only be picked once the finding has text; otherwise a
        // toast is shown and nothing opens.
        if (TextUtils.isEmpty(etFindItem.getText().toString())) {
          ToastUtil.showMessage("\u53d1\u73b0\u9879\u6ca1\u6709\u8f93\u5165\u5185\u5bb9\uff0c\u4e0d\u5141\u8bb8\u9009\u62e9\u9690\u60a3\u5206\u7c7b");
          return;
        }
        OfflineDataHelper.showRiskCategoryWindows((Activity) getContext(), tvRectCategory);
        break;
      case R.id.tvRectCheckArea:
        OfflineDataHelper.showCheckAreaWindows((Activity) getContext(), tvRectCheckArea);
        break;
      case R.id.tvRectLevel:
        if (TextUtils.isEmpty(etFindItem.getText().toString())) {
          ToastUtil.showMessage("\u53d1\u73b0\u9879\u6ca1\u6709\u8f93\u5165\u5185\u5bb9\uff0c\u4e0d\u5141\u8bb8\u9009\u62e9\u9690\u60a3\u7ea7\u522b");
          return;
        }
        OfflineDataHelper.showRiskLevelWindows((Activity) getContext(), tvRectLevel);
        break;
      case R.id.tvDeptManager:
        // The chooser callback stores the person's name as the text and the id as the tag.
        ChooseUserDialog.show((BaseActivity) getContext(), "\u6574\u6539\u8d1f\u8d23\u4eba", (id, name) -> {
          tvDeptManager.setText(name);
          tvDeptManager.setTag(id);
        });

        break;
      case R.id.tvRepeatItem:
        mFilterList = new ArrayList<>();
        mFilterList.add(new EditTextFilter().setTitle("\u68c0\u67e5\u540d\u79f0"));
        mFilterList.add(new EditTextFilter().setTitle("\u53d1\u73b0\u9879/\u9690\u60a3\u5185\u5bb9"));
        mFilterList.add(new SelectDateFilter().setDateType(2).setTitle("\u68c0\u67e5/\u4e0a\u62a5\u65e5\u671f"));

        measureItemDialog = new FilterMeasureItemDialog();
        measureItemDialog.setFilterList(mFilterList);
        // A null Id is passed on as null rather than as the string "null".
        measureItemDialog.setCheckId(currentData.Id == null ? null : String.valueOf(currentData.Id));
        measureItemDialog.setPresent(0.4f);
        // The pair's first value is the id, stored in the tag, and the second is the display text.
        measureItemDialog.setOnClickListener(itemPair -> {
          tvRepeatItem.setTag(itemPair.first);
          tvRepeatItem.setText(itemPair.second);
        });
        // Passes the current tag value so the dialog can preselect what was chosen before.
        measureItemDialog.setSelectId(CommonUtil.getViewTagStringValue(tvRepeatItem));

        FragmentTransaction transaction = ((BaseActivity) getContext()).getSupportFragmentManager().beginTransaction();
        transaction.add(measureItemDialog, "measureItemDialog");
        // commitAllowingStateLoss keeps the commit from throwing if the activity has already saved
        // its state.
        transaction.commitAllowingStateLoss();

        break;

      default:
        break;
    }
  }

  /**
   * Order matters in this constructor. The fields are assigned before ButterKnife.bind and before
   * paddingData, because setChecked and setText in paddingData trigger checkResult and the finding
   * watcher, and both read currentData.
   */
  public CheckItemView(Context context, final CheckDataItem currentData, boolean isRandomCheck, boolean isTask) {
    super(context);
    mActivity = (CreateCheckItemActivity) context;
    this.currentData = currentData;
    this.isTask = isTask;
    this.isRandomCheck = isRandomCheck;
    LayoutInflater.from(context).inflate(R.layout.layout_create_check_item, this, true);
    ButterKnife.bind(this, this);

    // A template flag of "0" locks the category picker by removing its drawable and disabling the
    // label.
    if (TextUtils.equals(currentData.IsTemplateVariableChangeAllowed, "0")) {
      tvCheckCategory.setCompoundDrawables(null, null, null, null);
      tvCheckCategory.setEnabled(false);
    }

    // Random checks hide the not-applicable option, and paddingData likewise does not select it
    // for a stored Result of 2.
    if (isRandomCheck) {
      rbNoApply.setVisibility(GONE);
    }

    if (currentData.IsCreatedByTask == 1) {
      // Items created by a task keep their category, content and score
      tvCheckCategory.setCompoundDrawables(null, null, null, null);
      tvCheckCategory.setEnabled(false);
      etCheckContent.setEnabled(false);
      etScore.setEnabled(false);
    }


    // Together with the block below, the check-basis section is visible only for non-random
    // checks. It is editable unless the item belongs to a task and has a TemplateItem; for
    // example, a task item that is not random and has a template item is visible but read-only.
    if (!isRandomCheck) {
      llCheckBasic.setVisibility(VISIBLE);
      etCheckBasic.setText(currentData.CheckBasis);
    }

    if (isTask) {
      if (isRandomCheck) {
        llCheckBasic.setVisibility(GONE);
        etCheckBasic.setEnabled(false);
      } else {
        llCheckBasic.setVisibility(VISIBLE);
        if (currentData.TemplateItem != null) {
          // Check basis from a template item is read-only
          etCheckBasic.setEnabled(false);
        } else {
          etCheckBasic.setEnabled(true);
        }
      }
    } else {
      if (isRandomCheck) {
        llCheckBasic.setVisibility(GONE);
        etCheckBasic.setEnabled(false);
      } else {
        llCheckBasic.setVisibility(VISIBLE);
        etCheckBasic.setEnabled(true);
      }
    }

    // Both score fields accept only the input that PositiveValueFilter lets through.
    etScore.setKeyListener(new PositiveValueFilter());
    etRealScore.setKeyListener(new PositiveValueFilter());

    checkImageView.setAddClickListener(this);
    checkImageView.setImageItemClickListener(this);
    uploadImageView.setAddClickListener(this);
    uploadImageView.setImageItemClickListener(this);

    // The user is read once here and used only to decide whether the score fields are shown.
    TotalResponse.UserInfo user = DBHelper.getUser();

    // Clearing the finding wipes every rectification field, tag and attachment, so saveData cannot
    // write leftover rectification data for an empty finding.
    etFindItem.addTextChangedListener(new AnjiTextWatch() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        boolean isEmpty = TextUtils.isEmpty(s.toString());
        llFindFileItem.setVisibility(isEmpty ? GONE : VISIBLE);
        if (isEmpty) {
          etDepartment.setText(null);
          tvRectCategory.setText(null);
          tvRectCategory.setTag(null);
          tvRectLevel.setText(null);
          tvRectLevel.setTag(null);
          etTemMeasure.setText(null);
          etRectOption.setText(null);
          tvDeptManager.setText(null);
          tvDeptManager.setTag(null);
          tvRectCheckArea.setText(null);
          tvRectCheckArea.setTag(null);
          tvCompleteDate.setText(null);
          tvCompleteDate.setTag(null);
          uploadImageView.clearAll();

          hadInsertOption = false;
          // The section collapses only when the result is conforming or not applicable; for No it
          // stays open even when empty.
          if (rbYes.isChecked() || rbNoApply.isChecked()) {
            llFindItem.setVisibility(GONE);
            CommonUtil.hideSoftInput((Activity) getContext());
          }
        } else {
          // Insert the default rectification opinion once per entered finding
          if (!hadInsertOption && rbNo.isChecked()) {
            if (!TextUtils.isEmpty(currentData.defaultRectificationOpinions) && etRectOption.getText().length() == 0) {
              etRectOption.setText(currentData.defaultRectificationOpinions);
            }
            hadInsertOption = true;
          }
        }
      }
    });

    // Score fields are shown only for users of score type 2
    if (user != null && user.ScType == 2) {
      tvScoreTip.setVisibility(VISIBLE);
      etScore.setVisibility(VISIBLE);
      // etRealScore starts from Score here, but paddingData then overwrites it with RealScore,
      // because tvScoreTip is visible by that point.
      etScore.setText(currentData.Score);
      tvRealScoreTip.setVisibility(VISIBLE);
      etRealScore.setVisibility(VISIBLE);
      etRealScore.setText(currentData.Score);
    }
    paddingData();
  }

  /**
   * Relies on the score visibility already being set by the constructor. Setting rbNo can make
   * checkResult prefill the finding and set the real score to "0", but the stored measures and
   * RealScore are set afterwards and take their place.
   */
  private void paddingData() {
    if (!TextUtils.isEmpty(currentData.CategoryName)) {
      tvCheckCategory.setText(currentData.CategoryName);
      tvCheckCategory.setTag(currentData.CategoryId);
    }

    if (!TextUtils.isEmpty(currentData.Contents)) {
      etCheckContent.setText(currentData.Contents);
    }

    // Result 0 maps to Yes, 1 to No, and 2 to not applicable (skipped for random checks); any
    // other value checks nothing here.
    if (currentData.Result == 0) {
      rbYes.setChecked(true);
    } else if (currentData.Result == 1) {
      rbNo.setChecked(true);
    } else if (currentData.Result == 2) {
      if (!isRandomCheck) {
        rbNoApply.setChecked(true);
      }
    }

    if (tvScoreTip.getVisibility() == VISIBLE) {
      etScore.setText(currentData.Score);
      etRealScore.setText(currentData.RealScore);
    }
    etFindItem.setText(currentData.RectificationMeasures);
    if (!TextUtils.isEmpty(currentData.RectificationMeasures)) {
      llFindItem.setVisibility(VISIBLE);
    }
    etDepartment.setText(currentData.RectificationDept);
    checkImageView.setImageInfoList(currentData.InspectAttachment);
    checkImageView.show();
    uploadImageView.setImageInfoList(currentData.AttachmentData);
    uploadImageView.show();

    // Only the first RectItem is displayed, which matches saveData writing exactly one.
    if (currentData.RectificationMeasuresData != null && !currentData.RectificationMeasuresData.isEmpty()) {
      RectItem rectItem = currentData.RectificationMeasuresData.get(0);
      if (!TextUtils.isEmpty(rectItem.RectificationCategory)) {
        tvRectCategory.setText(rectItem.RectificationCategory);
        tvRectCategory.setTag(rectItem.RectificationCategoryId);
      }

      if (!TextUtils.isEmpty(rectItem.RectificationLevel)) {
        tvRectLevel.setText(rectItem.RectificationLevel);
        tvRectLevel.setTag(rectItem.RectificationLevelId);
      }

      etTemMeasure.setText(rectItem.RectificationTempMeasures);
      etRectOption.setText(rectItem.RectificationOpinions);

      if (!TextUtils.isEmpty(rectItem.RectificationPeopleName)) {
        tvDeptManager.setText(rectItem.RectificationPeopleName);
        tvDeptManager.setTag(rectItem.RectificationPeople);
      }

      if (!TextUtils.isEmpty(rectItem.CheckAreaName)) {
        tvRectCheckArea.setText(rectItem.CheckAreaName);
        tvRectCheckArea.setTag(rectItem.CheckAreaId);
      }

      // Any IsLastRound value other than 1 selects No.
      if (rectItem.IsLastRound == 1) {
        rbLastRoundYes.setChecked(true);
      } else {
        rbLastRoundNo.setChecked(true);
      }

      // Mirrors checkResult: the repeat label is shown with its stored ids and names only when the
      // flag is 1.
      if (rectItem.IsRepetitiveProblem == 1) {
        rbRepeatItemYes.setChecked(true);
        tvRepeatItemTitle.setVisibility(VISIBLE);
        tvRepeatItem.setVisibility(VISIBLE);
        tvRepeatItem.setTag(rectItem.RepetitiveProblemIds);
        tvRepeatItem.setText(rectItem.RepetitiveProblems);
      } else {
        rbRepeatItemNo.setChecked(true);
        tvRepeatItemTitle.setVisibility(GONE);
        tvRepeatItem.setVisibility(GONE);
      }

      tvCompleteDate.setText(rectItem.ExpectedRectificationDate);
    }

  }

  /**
   * Opens the preview activity over the clicked list at the tapped position.
   */
  @Override
  public void ImageItemClick(UploadMultiImageView rootView, int position) {
    ShowPicsActivity.launchActivity((BaseActivity) getContext(), rootView.getPreviewInfoList(), position);
  }

  /**
   * The list that the last add click came from. Both photo callbacks append to it, so it must be
   * set by ImageAddClick before a photo is returned.
   */
  private UploadMultiImageView currentImageView;

  @Override
  public void ImageAddClick(UploadMultiImageView rootView) {
    currentImageView = rootView;
    // Only the rectification attachment list requires finding text; the inspection list accepts
    // photos at any time.
    if (currentImageView == uploadImageView) {
      if (TextUtils.isEmpty(etFindItem.getText().toString())) {
        ToastUtil.showMessage("\u53d1\u73b0\u9879\u6ca1\u6709\u8f93\u5165\u5185\u5bb9\uff0c\u4e0d\u5141\u8bb8\u6dfb\u52a0\u9644\u4ef6");
        return;
      }
    }

    // The first action picks from the album, limited to the list's remaining count, after the
    // storage permission is granted. The second action takes a photo after the camera permission
    // is granted.
    mActivity.show2BtnDialog("", "\u9009\u53d6\u7167\u7247", "\u9009\u53d6\u76f8\u518c", dialog -> {
      dialog.dismiss();
      mActivity.showStoragePermissionDialog(new CommonCallBack() {
        @Override
        public void call() {
          ChoosePhotoUtil.pickPhoto((FragmentActivity) getContext(), currentImageView.getCanSelectCount(), CheckItemView.this);
        }
      });

    }, "\u62cd\u6444\u7167\u7247", dialog -> {
      dialog.dismiss();
      mActivity.showCameraPermissionDialog(new CommonCallBack() {
        @Override
        public void call() {
          ChoosePhotoUtil.takePhoto((FragmentActivity) getContext(), CheckItemView.this);
        }
      });

    });
  }

  /**
   * Always returns true. It overwrites the fields of currentData from the widgets, so callers
   * should read the item after this call.
   */
  public boolean saveData() {
    String categoryId = CommonUtil.getViewTagStringValue(tvCheckCategory);
    String categoryName = tvCheckCategory.getText().toString();
    String checkContent = etCheckContent.getText().toString();
    // CheckBasis is written only while its section is visible; otherwise the stored value is kept.
    if (llCheckBasic.getVisibility() == VISIBLE) {
      this.currentData.CheckBasis = etCheckBasic.getText().toString();
    }

    // Only the content is trimmed here, and the finding is trimmed later; other text fields are
    // saved as typed.
    checkContent = checkContent.trim();

    // This is the inverse of the mapping in paddingData; if no result button is checked, the
    // result is 0.
    int result = 0;
    if (rbNo.isChecked()) {
      result = 1;
    } else if (rbNoApply.isChecked()) {
      result = 2;
    }

    currentData.CategoryId = categoryId;
    currentData.CategoryName = categoryName;
    currentData.Contents = checkContent;
    currentData.Result = result;

    if (tvScoreTip.getVisibility() == VISIBLE) {
      String score = etScore.getText().toString();
      // A blank or all-space score becomes "0"; any other score is stored untrimmed.
      currentData.Score = TextUtils.isEmpty(score.trim()) ? "0" : score;

      // An empty real score falls back to the full score when conforming, otherwise to 0
      String realScore = etRealScore.getText().toString();
      // Example: with a score of "5" and an empty real score, a Yes result saves "5" and a No or
      // not-applicable result saves "0".
      if (TextUtils.isEmpty(realScore.trim())) {
        if (result == 0) {
          currentData.RealScore = currentData.Score;
        } else {
          currentData.RealScore = "0";
        }
      } else {
        currentData.RealScore = realScore;
      }
    } else {
      // When the score fields are hidden, both scores are saved as null.
      currentData.Score = null;
      currentData.RealScore = null;
    }

    currentData.RectificationDept = etDepartment.getText().toString();
    currentData.RectificationMeasures = etFindItem.getText().toString().trim();
    // Both attachment lists are copied into new ArrayLists, so later changes to the image views do
    // not reach the saved item.
    currentData.InspectAttachment = new ArrayList<>(checkImageView.getImageInfoList());
    currentData.AttachmentData = new ArrayList<>(uploadImageView.getImageInfoList());

    // A new single-element list always replaces the old one, even for an empty finding; in that
    // case the watcher has already cleared the fields, so the values are mostly empty strings.
    currentData.RectificationMeasuresData = new ArrayList<>();

    RectItem rectItem = new RectItem();
    rectItem.RectificationPeople = CommonUtil.getViewTagStringValue(tvDeptManager);
    rectItem.RectificationPeopleName = tvDeptManager.getText().toString();
    rectItem.CheckAreaId = CommonUtil.getViewTagStringValue(tvRectCheckArea);
    rectItem.CheckAreaName = tvRectCheckArea.getText().toString();
    rectItem.IsLastRound = rbLastRoundYes.isChecked() ? 1 : 0;
    rectItem.IsRepetitiveProblem = rbRepeatItemYes.isChecked() ? 1 : 0;
    rectItem.RepetitiveProblemIds = CommonUtil.getViewTagStringValue(tvRepeatItem);
    rectItem.RepetitiveProblems = tvRepeatItem.getText().toString();
    rectItem.RectificationTempMeasures = etTemMeasure.getText().toString();
    rectItem.RectificationOpinions = etRectOption.getText().toString();
    rectItem.RectificationCategoryId = CommonUtil.getViewTagStringValue(tvRectCategory);
    rectItem.RectificationCategory = tvRectCategory.getText().toString();
    rectItem.RectificationLevelId = CommonUtil.getViewTagStringValue(tvRectLevel);
    rectItem.RectificationLevel = tvRectLevel.getText().toString();
    rectItem.ExpectedRectificationDate = tvCompleteDate.getText().toString();
    currentData.RectificationMeasuresData.add(rectItem);

    return true;
  }

  /**
   * When the network is available, the file is uploaded and ChoosePhotoUtil.getData combines it
   * with the server response before appending. Offline, the local file is appended as it is.
   */
  @Override
  public void onTakePhoto(AttachFile file) {
    if (CommonUtil.isNetWorkAvailable(false)) {
      NetworkUtil.bind("\u4e0a\u4f20\u4e2d...", mActivity.getApi().uploadFile(file, "1"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(mActivity) {
        @Override
        public void onSuccess(BaseArrayRes<AttachFile> data) {
          super.onSuccess(data);
          currentImageView.addNewData(ChoosePhotoUtil.getData(file, data.getData()));
        }
      });
    } else {
      List<AttachFile> files = new ArrayList<>();
      files.add(file);
      currentImageView.addNewData(files);
    }
  }

  /**
   * Same flow as onTakePhoto, but for a batch: all chosen files go up in one uploadFiles call, or
   * are appended locally when offline.
   */
  @Override
  public void onChoosePhoto(List<AttachFile> files) {
    if (CommonUtil.isNetWorkAvailable(false)) {
      NetworkUtil.bind("\u4e0a\u4f20\u4e2d...", mActivity.getApi().uploadFiles(files, "1"), new ZYNetworkListener<BaseArrayRes<AttachFile>>(mActivity) {
        @Override
        public void onSuccess(BaseArrayRes<AttachFile> data) {
          super.onSuccess(data);
          currentImageView.addNewData(ChoosePhotoUtil.getData(files, data.getData()));
        }
      });
    } else {
      currentImageView.addNewData(files);
    }
  }
}
