/*
 * Binds the layout_create_check_item layout, whose root is a LinearLayout, to 33 typed child
 * views: edit fields, radio buttons and their group, labels, containers and two image-upload
 * views. The inflate overloads create the tree and pass its root to bind. bind fetches every child
 * by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that id's resource name. Only when all 33 are present does it build
 * the instance, so every public field is non-null and stays fixed for the life of the binding.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.RequireTextView;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class LayoutCreateCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two UploadMultiImageView fields; the other, uploadImageView, is looked up last, so both
   * must exist under their own ids.
   */
  @NonNull
  public final UploadMultiImageView checkImageView;

  /**
   * First of eight BLEditText fields, etCheckBasic through etTemMeasure. bind finds them in that
   * order, so a layout missing several of them reports the earliest one.
   */
  @NonNull
  public final BLEditText etCheckBasic;

  @NonNull
  public final BLEditText etCheckContent;

  @NonNull
  public final BLEditText etDepartment;

  @NonNull
  public final BLEditText etFindItem;

  @NonNull
  public final BLEditText etRealScore;

  @NonNull
  public final BLEditText etRectOption;

  @NonNull
  public final BLEditText etScore;

  @NonNull
  public final BLEditText etTemMeasure;

  /**
   * The three LinearLayout fields are children of a root that is itself a LinearLayout. bind
   * searches only below the root, so the root's own id never satisfies one of these lookups.
   */
  @NonNull
  public final LinearLayout llCheckBasic;

  @NonNull
  public final LinearLayout llFindFileItem;

  @NonNull
  public final LinearLayout llFindItem;

  /**
   * Seven RadioButton fields are bound one by one. rgResult is the only RadioGroup bound, and
   * which buttons sit inside it is set by the layout, not here.
   */
  @NonNull
  public final RadioButton rbLastRoundNo;

  @NonNull
  public final RadioButton rbLastRoundYes;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNoApply;

  @NonNull
  public final RadioButton rbRepeatItemNo;

  @NonNull
  public final RadioButton rbRepeatItemYes;

  @NonNull
  public final RadioButton rbYes;

  /**
   * Because the field is typed RadioGroup, the view under that id must be a RadioGroup or a
   * subclass; otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final RadioGroup rgResult;

  /**
   * Two fields are plain TextView, seven are BLTextView and three are RequireTextView. Each
   * lookup's declared type is what the layout must supply under that id.
   */
  @NonNull
  public final TextView tvCheckBasicTip;

  @NonNull
  public final BLTextView tvCheckCategory;

  @NonNull
  public final BLTextView tvCompleteDate;

  @NonNull
  public final BLTextView tvDeptManager;

  /**
   * tvFindItem, tvRealScoreTip and tvScoreTip use the app's RequireTextView type, so replacing
   * them with a plain TextView in the layout breaks bind.
   */
  @NonNull
  public final RequireTextView tvFindItem;

  @NonNull
  public final RequireTextView tvRealScoreTip;

  @NonNull
  public final BLTextView tvRectCategory;

  @NonNull
  public final BLTextView tvRectCheckArea;

  @NonNull
  public final BLTextView tvRectLevel;

  @NonNull
  public final BLTextView tvRepeatItem;

  @NonNull
  public final TextView tvRepeatItemTitle;

  @NonNull
  public final RequireTextView tvScoreTip;

  /**
   * This is the last field and the last lookup. With 33 child fields plus the root, the
   * constructor takes 34 arguments in the same order as the fields.
   */
  @NonNull
  public final UploadMultiImageView uploadImageView;

  /**
   * Private, so an instance comes only from bind, after every one of the 33 lookups has returned
   * non-null.
   */
  private LayoutCreateCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull UploadMultiImageView checkImageView, @NonNull BLEditText etCheckBasic,
      @NonNull BLEditText etCheckContent, @NonNull BLEditText etDepartment,
      @NonNull BLEditText etFindItem, @NonNull BLEditText etRealScore,
      @NonNull BLEditText etRectOption, @NonNull BLEditText etScore,
      @NonNull BLEditText etTemMeasure, @NonNull LinearLayout llCheckBasic,
      @NonNull LinearLayout llFindFileItem, @NonNull LinearLayout llFindItem,
      @NonNull RadioButton rbLastRoundNo, @NonNull RadioButton rbLastRoundYes,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbNoApply,
      @NonNull RadioButton rbRepeatItemNo, @NonNull RadioButton rbRepeatItemYes,
      @NonNull RadioButton rbYes, @NonNull RadioGroup rgResult, @NonNull TextView tvCheckBasicTip,
      @NonNull BLTextView tvCheckCategory, @NonNull BLTextView tvCompleteDate,
      @NonNull BLTextView tvDeptManager, @NonNull RequireTextView tvFindItem,
      @NonNull RequireTextView tvRealScoreTip, @NonNull BLTextView tvRectCategory,
      @NonNull BLTextView tvRectCheckArea, @NonNull BLTextView tvRectLevel,
      @NonNull BLTextView tvRepeatItem, @NonNull TextView tvRepeatItemTitle,
      @NonNull RequireTextView tvScoreTip, @NonNull UploadMultiImageView uploadImageView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.etCheckBasic = etCheckBasic;
    this.etCheckContent = etCheckContent;
    this.etDepartment = etDepartment;
    this.etFindItem = etFindItem;
    this.etRealScore = etRealScore;
    this.etRectOption = etRectOption;
    this.etScore = etScore;
    this.etTemMeasure = etTemMeasure;
    this.llCheckBasic = llCheckBasic;
    this.llFindFileItem = llFindFileItem;
    this.llFindItem = llFindItem;
    this.rbLastRoundNo = rbLastRoundNo;
    this.rbLastRoundYes = rbLastRoundYes;
    this.rbNo = rbNo;
    this.rbNoApply = rbNoApply;
    this.rbRepeatItemNo = rbRepeatItemNo;
    this.rbRepeatItemYes = rbRepeatItemYes;
    this.rbYes = rbYes;
    this.rgResult = rgResult;
    this.tvCheckBasicTip = tvCheckBasicTip;
    this.tvCheckCategory = tvCheckCategory;
    this.tvCompleteDate = tvCompleteDate;
    this.tvDeptManager = tvDeptManager;
    this.tvFindItem = tvFindItem;
    this.tvRealScoreTip = tvRealScoreTip;
    this.tvRectCategory = tvRectCategory;
    this.tvRectCheckArea = tvRectCheckArea;
    this.tvRectLevel = tvRectLevel;
    this.tvRepeatItem = tvRepeatItem;
    this.tvRepeatItemTitle = tvRepeatItemTitle;
    this.tvScoreTip = tvScoreTip;
    this.uploadImageView = uploadImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the root's layout_ attributes are ignored because there is no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens next so that the inflater
    // returns the layout's LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_create_check_item, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: all 33 lookups must succeed, and the first null leaves the labeled block without
   * trying the rest.
   */
  @NonNull
  public static LayoutCreateCheckItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, from checkImageView to uploadImageView. For a layout
      // lacking both etScore and tvRectLevel, the message names etScore, because the block is left
      // at that earlier check.
      id = R.id.checkImageView;
      UploadMultiImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.etCheckBasic;
      BLEditText etCheckBasic = ViewBindings.findChildViewById(rootView, id);
      if (etCheckBasic == null) {
        break missingId;
      }

      id = R.id.etCheckContent;
      BLEditText etCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (etCheckContent == null) {
        break missingId;
      }

      id = R.id.etDepartment;
      BLEditText etDepartment = ViewBindings.findChildViewById(rootView, id);
      if (etDepartment == null) {
        break missingId;
      }

      id = R.id.etFindItem;
      BLEditText etFindItem = ViewBindings.findChildViewById(rootView, id);
      if (etFindItem == null) {
        break missingId;
      }

      id = R.id.etRealScore;
      BLEditText etRealScore = ViewBindings.findChildViewById(rootView, id);
      if (etRealScore == null) {
        break missingId;
      }

      id = R.id.etRectOption;
      BLEditText etRectOption = ViewBindings.findChildViewById(rootView, id);
      if (etRectOption == null) {
        break missingId;
      }

      id = R.id.etScore;
      BLEditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.etTemMeasure;
      BLEditText etTemMeasure = ViewBindings.findChildViewById(rootView, id);
      if (etTemMeasure == null) {
        break missingId;
      }

      // llCheckBasic, llFindFileItem and llFindItem are fetched as LinearLayout; changing one to
      // another ViewGroup in the XML also needs the field type changed.
      id = R.id.llCheckBasic;
      LinearLayout llCheckBasic = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBasic == null) {
        break missingId;
      }

      id = R.id.llFindFileItem;
      LinearLayout llFindFileItem = ViewBindings.findChildViewById(rootView, id);
      if (llFindFileItem == null) {
        break missingId;
      }

      id = R.id.llFindItem;
      LinearLayout llFindItem = ViewBindings.findChildViewById(rootView, id);
      if (llFindItem == null) {
        break missingId;
      }

      id = R.id.rbLastRoundNo;
      RadioButton rbLastRoundNo = ViewBindings.findChildViewById(rootView, id);
      if (rbLastRoundNo == null) {
        break missingId;
      }

      id = R.id.rbLastRoundYes;
      RadioButton rbLastRoundYes = ViewBindings.findChildViewById(rootView, id);
      if (rbLastRoundYes == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbNoApply;
      RadioButton rbNoApply = ViewBindings.findChildViewById(rootView, id);
      if (rbNoApply == null) {
        break missingId;
      }

      id = R.id.rbRepeatItemNo;
      RadioButton rbRepeatItemNo = ViewBindings.findChildViewById(rootView, id);
      if (rbRepeatItemNo == null) {
        break missingId;
      }

      id = R.id.rbRepeatItemYes;
      RadioButton rbRepeatItemYes = ViewBindings.findChildViewById(rootView, id);
      if (rbRepeatItemYes == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // rgResult is fetched after all seven radio buttons, so a missing button is reported before
      // a missing group.
      id = R.id.rgResult;
      RadioGroup rgResult = ViewBindings.findChildViewById(rootView, id);
      if (rgResult == null) {
        break missingId;
      }

      id = R.id.tvCheckBasicTip;
      TextView tvCheckBasicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBasicTip == null) {
        break missingId;
      }

      id = R.id.tvCheckCategory;
      BLTextView tvCheckCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCategory == null) {
        break missingId;
      }

      id = R.id.tvCompleteDate;
      BLTextView tvCompleteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDate == null) {
        break missingId;
      }

      id = R.id.tvDeptManager;
      BLTextView tvDeptManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptManager == null) {
        break missingId;
      }

      // The RequireTextView lookups are mixed in with the BLTextView ones because the order
      // follows the ids, not the types.
      id = R.id.tvFindItem;
      RequireTextView tvFindItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFindItem == null) {
        break missingId;
      }

      id = R.id.tvRealScoreTip;
      RequireTextView tvRealScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRealScoreTip == null) {
        break missingId;
      }

      id = R.id.tvRectCategory;
      BLTextView tvRectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRectCategory == null) {
        break missingId;
      }

      id = R.id.tvRectCheckArea;
      BLTextView tvRectCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (tvRectCheckArea == null) {
        break missingId;
      }

      id = R.id.tvRectLevel;
      BLTextView tvRectLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRectLevel == null) {
        break missingId;
      }

      id = R.id.tvRepeatItem;
      BLTextView tvRepeatItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatItem == null) {
        break missingId;
      }

      id = R.id.tvRepeatItemTitle;
      TextView tvRepeatItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatItemTitle == null) {
        break missingId;
      }

      id = R.id.tvScoreTip;
      RequireTextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      // If this final lookup succeeds, every local above is non-null and the constructor below can
      // take them all.
      id = R.id.uploadImageView;
      UploadMultiImageView uploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      // The root cast needs bind's argument to be a LinearLayout. The arguments must match the
      // constructor's parameters one for one: many share a type, so a swap would still compile and
      // bind the wrong view.
      return new LayoutCreateCheckItemBinding((LinearLayout) rootView, checkImageView, etCheckBasic,
          etCheckContent, etDepartment, etFindItem, etRealScore, etRectOption, etScore,
          etTemMeasure, llCheckBasic, llFindFileItem, llFindItem, rbLastRoundNo, rbLastRoundYes,
          rbNo, rbNoApply, rbRepeatItemNo, rbRepeatItemYes, rbYes, rgResult, tvCheckBasicTip,
          tvCheckCategory, tvCompleteDate, tvDeptManager, tvFindItem, tvRealScoreTip,
          tvRectCategory, tvRectCheckArea, tvRectLevel, tvRepeatItem, tvRepeatItemTitle,
          tvScoreTip, uploadImageView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
