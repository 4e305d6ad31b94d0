/*
 * Binds the ten views of the edit-appect-rect layout, whose root is a LinearLayout, to typed final
 * fields. inflate creates the tree and passes its root to bind. bind checks the views in a fixed
 * order, throws naming the first missing one, and otherwise returns the binding. The rgAppect
 * radio group and its two radio buttons are held as three separate fields, each looked up from the
 * root.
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
import com.calretor.ehscheck.widget.AcceptorGroupView;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityEditAppectRectBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcceptorGroupView acceptorGroupView;

  @NonNull
  public final BLTextView btnAcceptPerson;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final BLEditText etRectContent;

  @NonNull
  public final RadioButton rbAppectNo;

  @NonNull
  public final RadioButton rbAppectYes;

  @NonNull
  public final RadioGroup rgAppect;

  @NonNull
  public final BLTextView tvRealCompleteDate;

  @NonNull
  public final UploadMultiImageView uploadImageView;

  /**
   * Private, so every instance passes through bind's null checks before any field is set.
   */
  private ActivityEditAppectRectBinding(@NonNull LinearLayout rootView,
      @NonNull AcceptorGroupView acceptorGroupView, @NonNull BLTextView btnAcceptPerson,
      @NonNull TextView btnCancel, @NonNull TextView btnNext, @NonNull BLEditText etRectContent,
      @NonNull RadioButton rbAppectNo, @NonNull RadioButton rbAppectYes, @NonNull RadioGroup rgAppect,
      @NonNull BLTextView tvRealCompleteDate, @NonNull UploadMultiImageView uploadImageView) {
    this.rootView = rootView;
    this.acceptorGroupView = acceptorGroupView;
    this.btnAcceptPerson = btnAcceptPerson;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etRectContent = etRectContent;
    this.rbAppectNo = rbAppectNo;
    this.rbAppectYes = rbAppectYes;
    this.rgAppect = rgAppect;
    this.tvRealCompleteDate = tvRealCompleteDate;
    this.uploadImageView = uploadImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAppectRectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAppectRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only shapes the root's layout params, and
    // attaching happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_appect_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAppectRectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the return and lands on the exception code with id naming the
    // absent view. Because checks run from acceptor_group_view to uploadImageView, the earliest
    // missing view in that order is the one reported.
    missingId: {
      id = R.id.acceptor_group_view;
      AcceptorGroupView acceptorGroupView = ViewBindings.findChildViewById(rootView, id);
      if (acceptorGroupView == null) {
        break missingId;
      }

      id = R.id.btnAcceptPerson;
      BLTextView btnAcceptPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPerson == null) {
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

      id = R.id.etRectContent;
      BLEditText etRectContent = ViewBindings.findChildViewById(rootView, id);
      if (etRectContent == null) {
        break missingId;
      }

      // Both radio buttons are fetched from rootView, not from rgAppect, so each is checked on its
      // own and a missing button is reported by its own id.
      id = R.id.rbAppectNo;
      RadioButton rbAppectNo = ViewBindings.findChildViewById(rootView, id);
      if (rbAppectNo == null) {
        break missingId;
      }

      id = R.id.rbAppectYes;
      RadioButton rbAppectYes = ViewBindings.findChildViewById(rootView, id);
      if (rbAppectYes == null) {
        break missingId;
      }

      id = R.id.rgAppect;
      RadioGroup rgAppect = ViewBindings.findChildViewById(rootView, id);
      if (rgAppect == null) {
        break missingId;
      }

      id = R.id.tvRealCompleteDate;
      BLTextView tvRealCompleteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRealCompleteDate == null) {
        break missingId;
      }

      id = R.id.uploadImageView;
      UploadMultiImageView uploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind receives a tree with a
      // different root type.
      return new ActivityEditAppectRectBinding((LinearLayout) rootView, acceptorGroupView,
          btnAcceptPerson, btnCancel, btnNext, etRectContent, rbAppectNo, rbAppectYes, rgAppect,
          tvRealCompleteDate, uploadImageView);
    }
    // Runs only after a break. It resolves id, the last one assigned, into its resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
