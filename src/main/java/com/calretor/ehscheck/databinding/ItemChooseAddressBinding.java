/*
 * Binds the item_choose_address layout, whose root is a BLLinearLayout holding a check image and a
 * name text view. inflate builds the views and hands them to bind. bind requires both children and
 * otherwise throws with the missing view's ID.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemChooseAddressBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  private ItemChooseAddressBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView rather than through the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAddressBinding bind(@NonNull View rootView) {
    int id;
    // ivCheck is looked up first, so when both children are absent the error names ivCheck.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to BLLinearLayout; a root of another class fails with ClassCastException.
      return new ItemChooseAddressBinding((BLLinearLayout) rootView, ivCheck, tvName);
    }
    // Runs only after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
