/*
 * Binds the item_choose_check_template layout: a FrameLayout root with three LinearLayout
 * containers and four text views. The inflate overloads create the view tree and pass it to bind.
 * bind looks up all seven children by ID in declaration order and builds the object only when none
 * is missing. Each public field is thus non-null once an instance exists.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class ItemChooseCheckTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCheckPlace;

  @NonNull
  public final LinearLayout llCheckTimes;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvCheckPlace;

  @NonNull
  public final TextView tvCheckTimes;

  @NonNull
  public final TextView tvRemark;

  private ItemChooseCheckTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCheckPlace, @NonNull LinearLayout llCheckTimes,
      @NonNull LinearLayout llRemark, @NonNull TextView tvCheckName,
      @NonNull TextView tvCheckPlace, @NonNull TextView tvCheckTimes, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.llCheckPlace = llCheckPlace;
    this.llCheckTimes = llCheckTimes;
    this.llRemark = llRemark;
    this.tvCheckName = tvCheckName;
    this.tvCheckPlace = tvCheckPlace;
    this.tvCheckTimes = tvCheckTimes;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCheckTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCheckTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_check_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCheckTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so the first null result breaks out with
    // id pointing at that view. If llRemark is missing, tvCheckName and the later lookups are
    // skipped and the message names llRemark.
    missingId: {
      id = R.id.llCheckPlace;
      LinearLayout llCheckPlace = ViewBindings.findChildViewById(rootView, id);
      if (llCheckPlace == null) {
        break missingId;
      }

      id = R.id.llCheckTimes;
      LinearLayout llCheckTimes = ViewBindings.findChildViewById(rootView, id);
      if (llCheckTimes == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tvCheckName;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tvCheckPlace;
      TextView tvCheckPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPlace == null) {
        break missingId;
      }

      id = R.id.tvCheckTimes;
      TextView tvCheckTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTimes == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Passes the seven views in constructor order; the root cast requires a FrameLayout.
      return new ItemChooseCheckTemplateBinding((FrameLayout) rootView, llCheckPlace, llCheckTimes,
          llRemark, tvCheckName, tvCheckPlace, tvCheckTimes, tvRemark);
    }
    // Converts the ID into its resource name, so the exception message names the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
