/*
 * Gives typed access to the item_enterprise layout: a ConstraintLayout root with a BLCheckBox, a
 * LinearLayout container, an arrow image and a name text. inflate creates the layout, adds it to
 * the parent only on request, and passes its root to bind. bind resolves the four ids in the order
 * cb_name, child_layout, iv_arrow, tv_name. It stops at the first missing id and throws a
 * NullPointerException naming it; otherwise it returns one instance holding all four views.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLCheckBox;

public final class ItemEnterpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLCheckBox cbName;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  private ItemEnterpriseBinding(@NonNull ConstraintLayout rootView, @NonNull BLCheckBox cbName,
      @NonNull LinearLayout childLayout, @NonNull ImageView ivArrow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbName = cbName;
    this.childLayout = childLayout;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment false makes the inflater return this layout's root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_enterprise, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_name;
      // cb_name must be a BLCheckBox in the layout; the result is typed that way without a runtime
      // check at this point.
      BLCheckBox cbName = ViewBindings.findChildViewById(rootView, id);
      if (cbName == null) {
        break missingId;
      }

      id = R.id.child_layout;
      // child_layout is bound as a plain LinearLayout, so callers can only use LinearLayout
      // methods on it through this field.
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      // iv_arrow is also the id of the arrow in the detail item; ids can repeat across layouts
      // because each lookup only searches this root's views.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemEnterpriseBinding((ConstraintLayout) rootView, cbName, childLayout, ivArrow,
          tvName);
    }
    // Example: if child_layout is absent, cb_name has already been found, id is R.id.child_layout,
    // and the message gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
