/*
 * Gives typed, final access to the eight views of a LinearLayout-rooted layout: an
 * UploadMultiImageView, two TextViews, two BLEditTexts, two CheckRadioButtons and a BLTextView.
 * Both inflate overloads end in bind. bind looks up every view by id and builds the instance only
 * when all are present, so a partly filled binding never exists.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.CheckRadioButton;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityEditKeepTrackRectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UploadMultiImageView acceptImage;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final BLEditText etCheckPerson;

  @NonNull
  public final BLEditText etRemark;

  @NonNull
  public final CheckRadioButton rbNo;

  @NonNull
  public final CheckRadioButton rbYes;

  @NonNull
  public final BLTextView tvDate;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, after every
   * argument has been checked for null.
   */
  private ActivityEditKeepTrackRectBinding(@NonNull LinearLayout rootView,
      @NonNull UploadMultiImageView acceptImage, @NonNull TextView btnCancel,
      @NonNull TextView btnNext, @NonNull BLEditText etCheckPerson, @NonNull BLEditText etRemark,
      @NonNull CheckRadioButton rbNo, @NonNull CheckRadioButton rbYes, @NonNull BLTextView tvDate) {
    this.rootView = rootView;
    this.acceptImage = acceptImage;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etCheckPerson = etCheckPerson;
    this.etRemark = etRemark;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditKeepTrackRectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditKeepTrackRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. The inflater is told not to
    // attach, so it returns the layout's own root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_edit_keep_track_rect, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so a parent is
    // required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view among rootView's children in field order. The first absent id stops the
   * search and throws NullPointerException naming it, e.g. "Missing required view with ID:
   * com.calretor.ehscheck:id/btnNext".
   */
  @NonNull
  public static ActivityEditKeepTrackRectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // view that was not found.
    missingId: {
      id = R.id.acceptImage;
      UploadMultiImageView acceptImage = ViewBindings.findChildViewById(rootView, id);
      if (acceptImage == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etCheckPerson;
      BLEditText etCheckPerson = ViewBindings.findChildViewById(rootView, id);
      if (etCheckPerson == null) {
        break missingId;
      }

      id = R.id.etRemark;
      BLEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rbNo;
      CheckRadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      CheckRadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tvDate;
      BLTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException, but only after all eight lookups have passed.
      return new ActivityEditKeepTrackRectBinding((LinearLayout) rootView, acceptImage, btnCancel,
          btnNext, etCheckPerson, etRemark, rbNo, rbYes, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
