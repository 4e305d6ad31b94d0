/*
 * Binds one ConstraintLayout-rooted layout to seventeen typed, final fields, so callers reach each
 * view without repeated lookups. inflate builds the tree from R.layout.activity_edit_rect_audit
 * and hands the root to bind. bind can also be called on a tree inflated elsewhere. bind checks
 * the ids in a fixed order and either returns a fully populated instance or throws, naming the
 * first id it could not find. The fields are never reassigned after construction.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityEditRectAuditBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout; this is the view a host attaches or sets as its
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCheckPlace;

  @NonNull
  public final BLEditText etContactType;

  @NonNull
  public final BLEditText etRectContent;

  @NonNull
  public final BLEditText etRectDept;

  @NonNull
  public final BLEditText etRectPerson;

  @NonNull
  public final BLEditText etRectPlace;

  @NonNull
  public final BLEditText etSender;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BLTextView tvAuditor;

  /**
   * The field is the camel-case form of the layout id tv_check_person_tip that bind searches for.
   * Renaming that id means changing the lookup in bind too.
   */
  @NonNull
  public final TextView tvCheckPersonTip;

  @NonNull
  public final TextView tvCheckPlaceTip;

  @NonNull
  public final BLTextView tvEnterpriseName;

  @NonNull
  public final TextView tvEnterpriseTip;

  @NonNull
  public final BLTextView tvRectCategory;

  /**
   * Typed BLEditText to match its lookup in bind. If the layout declares a different view class,
   * the assignment in bind fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final BLEditText tvRectRemark;

  @NonNull
  public final BLTextView tvStateName;

  @NonNull
  public final UploadMultiImageView uploadImageView;

  /**
   * Private and reached only from bind. The parameter order must match the call there, because
   * several parameters share a type and a swap would still compile.
   */
  private ActivityEditRectAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCheckPlace, @NonNull BLEditText etContactType,
      @NonNull BLEditText etRectContent, @NonNull BLEditText etRectDept,
      @NonNull BLEditText etRectPerson, @NonNull BLEditText etRectPlace, @NonNull BLEditText etSender,
      @NonNull ScrollView scrollView, @NonNull BLTextView tvAuditor,
      @NonNull TextView tvCheckPersonTip, @NonNull TextView tvCheckPlaceTip,
      @NonNull BLTextView tvEnterpriseName, @NonNull TextView tvEnterpriseTip,
      @NonNull BLTextView tvRectCategory, @NonNull BLEditText tvRectRemark,
      @NonNull BLTextView tvStateName, @NonNull UploadMultiImageView uploadImageView) {
    this.rootView = rootView;
    this.btnCheckPlace = btnCheckPlace;
    this.etContactType = etContactType;
    this.etRectContent = etRectContent;
    this.etRectDept = etRectDept;
    this.etRectPerson = etRectPerson;
    this.etRectPlace = etRectPlace;
    this.etSender = etSender;
    this.scrollView = scrollView;
    this.tvAuditor = tvAuditor;
    this.tvCheckPersonTip = tvCheckPersonTip;
    this.tvCheckPlaceTip = tvCheckPlaceTip;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvEnterpriseTip = tvEnterpriseTip;
    this.tvRectCategory = tvRectCategory;
    this.tvRectRemark = tvRectRemark;
    this.tvStateName = tvStateName;
    this.uploadImageView = uploadImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRectAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRectAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so it returns the layout root, not the parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_edit_rect_audit, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRectAuditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if etRectDept is missing, the first three lookups succeed and id is set to
    // R.id.etRectDept. The lookup returns null, and the break skips the remaining thirteen lookups
    // with id still naming etRectDept.
    missingId: {
      id = R.id.btnCheckPlace;
      ImageView btnCheckPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPlace == null) {
        break missingId;
      }

      id = R.id.etContactType;
      BLEditText etContactType = ViewBindings.findChildViewById(rootView, id);
      if (etContactType == null) {
        break missingId;
      }

      id = R.id.etRectContent;
      BLEditText etRectContent = ViewBindings.findChildViewById(rootView, id);
      if (etRectContent == null) {
        break missingId;
      }

      id = R.id.etRectDept;
      BLEditText etRectDept = ViewBindings.findChildViewById(rootView, id);
      if (etRectDept == null) {
        break missingId;
      }

      id = R.id.etRectPerson;
      BLEditText etRectPerson = ViewBindings.findChildViewById(rootView, id);
      if (etRectPerson == null) {
        break missingId;
      }

      id = R.id.etRectPlace;
      BLEditText etRectPlace = ViewBindings.findChildViewById(rootView, id);
      if (etRectPlace == null) {
        break missingId;
      }

      id = R.id.etSender;
      BLEditText etSender = ViewBindings.findChildViewById(rootView, id);
      if (etSender == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAuditor;
      BLTextView tvAuditor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditor == null) {
        break missingId;
      }

      // This id and the next are written in snake case in the layout, unlike the other ids, but
      // their fields are camel case.
      id = R.id.tv_check_person_tip;
      TextView tvCheckPersonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPersonTip == null) {
        break missingId;
      }

      id = R.id.tv_check_place_tip;
      TextView tvCheckPlaceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPlaceTip == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseName;
      BLTextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseTip;
      TextView tvEnterpriseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseTip == null) {
        break missingId;
      }

      id = R.id.tvRectCategory;
      BLTextView tvRectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRectCategory == null) {
        break missingId;
      }

      id = R.id.tvRectRemark;
      BLEditText tvRectRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRectRemark == null) {
        break missingId;
      }

      id = R.id.tvStateName;
      BLTextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.uploadImageView;
      UploadMultiImageView uploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // after every lookup has passed.
      return new ActivityEditRectAuditBinding((ConstraintLayout) rootView, btnCheckPlace,
          etContactType, etRectContent, etRectDept, etRectPerson, etRectPlace, etSender, scrollView,
          tvAuditor, tvCheckPersonTip, tvCheckPlaceTip, tvEnterpriseName, tvEnterpriseTip,
          tvRectCategory, tvRectRemark, tvStateName, uploadImageView);
    }
    // getResourceName turns the int id into its "package:type/name" form for the message, e.g.
    // "Missing required view with ID: com.calretor.ehscheck:id/etSender".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
