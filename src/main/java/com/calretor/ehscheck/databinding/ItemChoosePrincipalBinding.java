/*
 * Gives typed access to the check icon and name text of the item_choose_principal layout, whose
 * root is a BLLinearLayout. inflate creates that layout unattached, adds it to the parent only if
 * asked, and then calls bind. bind looks up ivCheck and then tvName, and either returns a binding
 * holding both or throws, naming the first id it could not find.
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

public final class ItemChoosePrincipalBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  private ItemChoosePrincipalBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivCheck,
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
  public static ItemChoosePrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the view returned here is the layout root that bind
    // expects and not the parent.
    View root = inflater.inflate(R.layout.item_choose_principal, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePrincipalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camel case (ivCheck, tvName), unlike the snake case ids of the photo item;
      // the lookups depend on exactly these names in the layout.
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

      // Throws ClassCastException if the root passed in is not a BLLinearLayout.
      return new ItemChoosePrincipalBinding((BLLinearLayout) rootView, ivCheck, tvName);
    }
    // The message reports whichever of the two ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
