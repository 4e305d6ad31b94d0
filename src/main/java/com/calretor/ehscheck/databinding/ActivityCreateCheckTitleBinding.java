/*
 * Gives typed access to the eighteen views of the create-check-title layout: text fields, tip
 * labels, buttons, a list view and a frame layout. inflate creates the tree from the layout
 * resource and hands the root to bind. bind looks up the views one by one and throws as soon as
 * one is absent. Field types follow the declared types, not the name prefixes. For example,
 * etCheckTempName is a BLTextView and btnNext is a plain TextView, so callers get exactly the
 * methods of those classes.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.ClearEditText;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class ActivityCreateCheckTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout's top view must be a ConstraintLayout, because bind casts to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnCheckPlace;

  @NonNull
  public final BLImageView btnClearName;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final BLEditText etCheckLeader;

  @NonNull
  public final BLEditText etCheckMember;

  @NonNull
  public final BLEditText etCheckName;

  @NonNull
  public final ClearEditText etCheckPerson;

  @NonNull
  public final BLEditText etCheckPlace;

  /**
   * Despite the et prefix, this field is typed BLTextView, not BLEditText like the neighbouring
   * input fields.
   */
  @NonNull
  public final BLTextView etCheckTempName;

  @NonNull
  public final BLEditText etRemark;

  @NonNull
  public final FrameLayout flPop;

  @NonNull
  public final ListView lvAutoFillCheckName;

  @NonNull
  public final BLTextView tvCheckDate;

  @NonNull
  public final TextView tvCheckPersonTip;

  @NonNull
  public final TextView tvCheckPlaceTip;

  @NonNull
  public final BLTextView tvTaskName;

  @NonNull
  public final TextView tvTaskTip;

  /**
   * Only bind calls this constructor, after all eighteen lookups succeed, so no field is ever
   * null.
   */
  private ActivityCreateCheckTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnCheckPlace,
      @NonNull BLImageView btnClearName, @NonNull TextView btnNext,
      @NonNull BLEditText etCheckLeader, @NonNull BLEditText etCheckMember,
      @NonNull BLEditText etCheckName, @NonNull ClearEditText etCheckPerson,
      @NonNull BLEditText etCheckPlace, @NonNull BLTextView etCheckTempName,
      @NonNull BLEditText etRemark, @NonNull FrameLayout flPop,
      @NonNull ListView lvAutoFillCheckName, @NonNull BLTextView tvCheckDate,
      @NonNull TextView tvCheckPersonTip, @NonNull TextView tvCheckPlaceTip,
      @NonNull BLTextView tvTaskName, @NonNull TextView tvTaskTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCheckPlace = btnCheckPlace;
    this.btnClearName = btnClearName;
    this.btnNext = btnNext;
    this.etCheckLeader = etCheckLeader;
    this.etCheckMember = etCheckMember;
    this.etCheckName = etCheckName;
    this.etCheckPerson = etCheckPerson;
    this.etCheckPlace = etCheckPlace;
    this.etCheckTempName = etCheckTempName;
    this.etRemark = etRemark;
    this.flPop = flPop;
    this.lvAutoFillCheckName = lvAutoFillCheckName;
    this.tvCheckDate = tvCheckDate;
    this.tvCheckPersonTip = tvCheckPersonTip;
    this.tvCheckPlaceTip = tvCheckPlaceTip;
    this.tvTaskName = tvTaskName;
    this.tvTaskTip = tvTaskTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCheckTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCheckTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With a non-null parent it only supplies layout params, and
    // the addView below performs the attach when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_check_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCheckTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup leaves this block through break with id set to the missing view's id, so
    // the code after the block sees which view failed. Lookups follow field declaration order,
    // from btnCancel through tvTaskTip.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCheckPlace;
      ImageView btnCheckPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPlace == null) {
        break missingId;
      }

      // Ids mix snake and camel case. The id btn_clear_name fills the field btnClearName, and
      // fl_pop fills flPop, so a field's name is not always its id's spelling.
      id = R.id.btn_clear_name;
      BLImageView btnClearName = ViewBindings.findChildViewById(rootView, id);
      if (btnClearName == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etCheckLeader;
      BLEditText etCheckLeader = ViewBindings.findChildViewById(rootView, id);
      if (etCheckLeader == null) {
        break missingId;
      }

      id = R.id.etCheckMember;
      BLEditText etCheckMember = ViewBindings.findChildViewById(rootView, id);
      if (etCheckMember == null) {
        break missingId;
      }

      id = R.id.etCheckName;
      BLEditText etCheckName = ViewBindings.findChildViewById(rootView, id);
      if (etCheckName == null) {
        break missingId;
      }

      id = R.id.etCheckPerson;
      // etCheckPerson is the only ClearEditText here. The other entry fields are BLEditText, so
      // code that treats all the et fields alike must respect the differing types.
      ClearEditText etCheckPerson = ViewBindings.findChildViewById(rootView, id);
      if (etCheckPerson == null) {
        break missingId;
      }

      id = R.id.etCheckPlace;
      BLEditText etCheckPlace = ViewBindings.findChildViewById(rootView, id);
      if (etCheckPlace == null) {
        break missingId;
      }

      id = R.id.etCheckTempName;
      BLTextView etCheckTempName = ViewBindings.findChildViewById(rootView, id);
      if (etCheckTempName == null) {
        break missingId;
      }

      id = R.id.etRemark;
      BLEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.fl_pop;
      FrameLayout flPop = ViewBindings.findChildViewById(rootView, id);
      if (flPop == null) {
        break missingId;
      }

      // The list view is looked up from rootView like the rest, not from flPop, so its position in
      // the hierarchy does not affect the lookup.
      id = R.id.lv_auto_fill_check_name;
      ListView lvAutoFillCheckName = ViewBindings.findChildViewById(rootView, id);
      if (lvAutoFillCheckName == null) {
        break missingId;
      }

      id = R.id.tvCheckDate;
      BLTextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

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

      id = R.id.tvTaskName;
      BLTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskTip;
      TextView tvTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTip == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found. The cast requires the root to be a
      // ConstraintLayout, or bind throws ClassCastException.
      return new ActivityCreateCheckTitleBinding((ConstraintLayout) rootView, btnCancel,
          btnCheckPlace, btnClearName, btnNext, etCheckLeader, etCheckMember, etCheckName,
          etCheckPerson, etCheckPlace, etCheckTempName, etRemark, flPop, lvAutoFillCheckName,
          tvCheckDate, tvCheckPersonTip, tvCheckPlaceTip, tvTaskName, tvTaskTip);
    }
    // Turns the numeric id into its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
