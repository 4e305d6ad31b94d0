/*
 * Connects a CheckItemView to the child views inside a given root view, storing each in the
 * matching target field and routing clicks and radio-button changes to the target's onViewClicked
 * and checkResult. The constructor does every lookup at once, so each listed id must exist in the
 * layout with a compatible type or construction fails. Views that carry listeners are also kept in
 * this object's own fields, so unbind can detach those listeners after the target's fields are
 * cleared. unbind works once; a second call throws.
 */
package com.calretor.ehscheck.activity.check;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.RequireTextView;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public class CheckItemView_ViewBinding implements Unbinder {
  /**
   * The view being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CheckItemView target;

  /**
   * Holds the same view as target.tvCheckCategory, kept here so unbind can remove its click
   * listener without relying on the target field; the other View fields below follow the same
   * pattern for their own ids.
   */
  private View tvCheckCategoryView;

  private View rbYesView;

  private View rbNoView;

  private View rbNoApplyView;

  private View tvRectCategoryView;

  private View tvRectLevelView;

  private View tvDeptManagerView;

  private View tvRectCheckAreaView;

  private View tvCompleteDateView;

  private View rbRepeatItemYesView;

  private View tvRepeatItemView;

  /**
   * Uses the target itself as the root to search, so the ids are looked up among the
   * CheckItemView's own descendants.
   */
  public CheckItemView_ViewBinding(CheckItemView target) {
    this(target, target);
  }

  public CheckItemView_ViewBinding(CheckItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.tvCheckCategory, "field 'tvCheckCategory' and method 'onViewClicked'");
    // castView checks the found view against BLTextView and fails with the field name if the
    // layout holds another type.
    target.tvCheckCategory = Utils.castView(view, R.id.tvCheckCategory, "field 'tvCheckCategory'", BLTextView.class);
    tvCheckCategoryView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once; the clicked view is passed on, so
    // one method serves every clickable item.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCheckContent = Utils.findRequiredViewAsType(source, R.id.etCheckContent, "field 'etCheckContent'", BLEditText.class);
    target.llCheckBasic = Utils.findRequiredViewAsType(source, R.id.llCheckBasic, "field 'llCheckBasic'", LinearLayout.class);
    target.tvCheckBasicTip = Utils.findRequiredViewAsType(source, R.id.tvCheckBasicTip, "field 'tvCheckBasicTip'", TextView.class);
    target.etCheckBasic = Utils.findRequiredViewAsType(source, R.id.etCheckBasic, "field 'etCheckBasic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rbYes, "field 'rbYes' and method 'checkResult'");
    target.rbYes = Utils.castView(view, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    rbYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener fires on both checking and unchecking, so checkResult also receives
        // isChecked false when this button is cleared and must look at the flag itself.
        target.checkResult(buttonView, isChecked);
      }
    });
    // rbNo and rbNoApply are wired exactly like rbYes, so all three report into the same
    // checkResult and are told apart only by buttonView.
    view = Utils.findRequiredView(source, R.id.rbNo, "field 'rbNo' and method 'checkResult'");
    target.rbNo = Utils.castView(view, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    rbNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkResult(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbNoApply, "field 'rbNoApply' and method 'checkResult'");
    target.rbNoApply = Utils.castView(view, R.id.rbNoApply, "field 'rbNoApply'", RadioButton.class);
    rbNoApplyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkResult(buttonView, isChecked);
      }
    });
    target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.tvScoreTip, "field 'tvScoreTip'", TextView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.etScore, "field 'etScore'", BLEditText.class);
    target.tvRealScoreTip = Utils.findRequiredViewAsType(source, R.id.tvRealScoreTip, "field 'tvRealScoreTip'", TextView.class);
    target.etRealScore = Utils.findRequiredViewAsType(source, R.id.etRealScore, "field 'etRealScore'", BLEditText.class);
    // llFindItem and llFindFileItem are bound as plain ViewGroup, so only ViewGroup methods are
    // available on them without a cast.
    target.llFindItem = Utils.findRequiredViewAsType(source, R.id.llFindItem, "field 'llFindItem'", ViewGroup.class);
    target.tvFindItem = Utils.findRequiredViewAsType(source, R.id.tvFindItem, "field 'tvFindItem'", RequireTextView.class);
    target.etFindItem = Utils.findRequiredViewAsType(source, R.id.etFindItem, "field 'etFindItem'", BLEditText.class);
    target.llFindFileItem = Utils.findRequiredViewAsType(source, R.id.llFindFileItem, "field 'llFindFileItem'", ViewGroup.class);
    // checkImageView and uploadImageView share the UploadMultiImageView type but come from two
    // distinct ids.
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.checkImageView, "field 'checkImageView'", UploadMultiImageView.class);
    target.uploadImageView = Utils.findRequiredViewAsType(source, R.id.uploadImageView, "field 'uploadImageView'", UploadMultiImageView.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.etDepartment, "field 'etDepartment'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.tvRectCategory, "field 'tvRectCategory' and method 'onViewClicked'");
    target.tvRectCategory = Utils.castView(view, R.id.tvRectCategory, "field 'tvRectCategory'", BLTextView.class);
    tvRectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRectLevel, "field 'tvRectLevel' and method 'onViewClicked'");
    target.tvRectLevel = Utils.castView(view, R.id.tvRectLevel, "field 'tvRectLevel'", BLTextView.class);
    tvRectLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTemMeasure = Utils.findRequiredViewAsType(source, R.id.etTemMeasure, "field 'etTemMeasure'", BLEditText.class);
    target.etRectOption = Utils.findRequiredViewAsType(source, R.id.etRectOption, "field 'etRectOption'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.tvDeptManager, "field 'tvDeptManager' and method 'onViewClicked'");
    target.tvDeptManager = Utils.castView(view, R.id.tvDeptManager, "field 'tvDeptManager'", BLTextView.class);
    tvDeptManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRectCheckArea, "field 'tvRectCheckArea' and method 'onViewClicked'");
    target.tvRectCheckArea = Utils.castView(view, R.id.tvRectCheckArea, "field 'tvRectCheckArea'", BLTextView.class);
    tvRectCheckAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompleteDate, "field 'tvCompleteDate' and method 'onViewClicked'");
    target.tvCompleteDate = Utils.castView(view, R.id.tvCompleteDate, "field 'tvCompleteDate'", BLTextView.class);
    tvCompleteDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three radio buttons are bound without listeners, so toggling them calls nothing on the
    // target; their state has to be read from the fields.
    target.rbLastRoundNo = Utils.findRequiredViewAsType(source, R.id.rbLastRoundNo, "field 'rbLastRoundNo'", RadioButton.class);
    target.rbLastRoundYes = Utils.findRequiredViewAsType(source, R.id.rbLastRoundYes, "field 'rbLastRoundYes'", RadioButton.class);
    target.rbRepeatItemNo = Utils.findRequiredViewAsType(source, R.id.rbRepeatItemNo, "field 'rbRepeatItemNo'", RadioButton.class);
    // Of the repeat-item pair only the Yes button reports to checkResult; its No partner above has
    // no listener.
    view = Utils.findRequiredView(source, R.id.rbRepeatItemYes, "field 'rbRepeatItemYes' and method 'checkResult'");
    target.rbRepeatItemYes = Utils.castView(view, R.id.rbRepeatItemYes, "field 'rbRepeatItemYes'", RadioButton.class);
    rbRepeatItemYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkResult(buttonView, isChecked);
      }
    });
    target.tvRepeatItemTitle = Utils.findRequiredViewAsType(source, R.id.tvRepeatItemTitle, "field 'tvRepeatItemTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRepeatItem, "field 'tvRepeatItem' and method 'onViewClicked'");
    // Unlike the other clickable items, tvRepeatItem is cast to plain TextView.
    target.tvRepeatItem = Utils.castView(view, R.id.tvRepeatItem, "field 'tvRepeatItem'", TextView.class);
    tvRepeatItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first, marking this binder as used before any
    // view reference is released.
    CheckItemView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every target field drops the references the CheckItemView held to these children
    // after unbind.
    target.tvCheckCategory = null;
    target.etCheckContent = null;
    target.llCheckBasic = null;
    target.tvCheckBasicTip = null;
    target.etCheckBasic = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rbNoApply = null;
    target.tvScoreTip = null;
    target.etScore = null;
    target.tvRealScoreTip = null;
    target.etRealScore = null;
    target.llFindItem = null;
    target.tvFindItem = null;
    target.etFindItem = null;
    target.llFindFileItem = null;
    target.checkImageView = null;
    target.uploadImageView = null;
    target.etDepartment = null;
    target.tvRectCategory = null;
    target.tvRectLevel = null;
    target.etTemMeasure = null;
    target.etRectOption = null;
    target.tvDeptManager = null;
    target.tvRectCheckArea = null;
    target.tvCompleteDate = null;
    target.rbLastRoundNo = null;
    target.rbLastRoundYes = null;
    target.rbRepeatItemNo = null;
    target.rbRepeatItemYes = null;
    target.tvRepeatItemTitle = null;
    target.tvRepeatItem = null;

    // Listeners are removed through the views saved by the constructor; each anonymous listener
    // holds the target, so leaving one on a view would keep the target reachable from that view.
    tvCheckCategoryView.setOnClickListener(null);
    tvCheckCategoryView = null;
    ((CompoundButton) rbYesView).setOnCheckedChangeListener(null);
    rbYesView = null;
    ((CompoundButton) rbNoView).setOnCheckedChangeListener(null);
    rbNoView = null;
    ((CompoundButton) rbNoApplyView).setOnCheckedChangeListener(null);
    rbNoApplyView = null;
    tvRectCategoryView.setOnClickListener(null);
    tvRectCategoryView = null;
    tvRectLevelView.setOnClickListener(null);
    tvRectLevelView = null;
    tvDeptManagerView.setOnClickListener(null);
    tvDeptManagerView = null;
    tvRectCheckAreaView.setOnClickListener(null);
    tvRectCheckAreaView = null;
    tvCompleteDateView.setOnClickListener(null);
    tvCompleteDateView = null;
    ((CompoundButton) rbRepeatItemYesView).setOnCheckedChangeListener(null);
    rbRepeatItemYesView = null;
    tvRepeatItemView.setOnClickListener(null);
    tvRepeatItemView = null;
  }
}
