/*
 * Gives typed access to the four named children of the item_check_item layout, whose root is a
 * LinearLayout. Calls run inflate, then bind, then the private constructor. bind refuses to build
 * the object if any child is absent, so callers can use detailLayout, ivArrow, rlExpandable and
 * tvContent without null checks. It uses the same IDs and field types as ItemCheckDirBinding and
 * differs only in the layout resource.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;

public final class ItemCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailLinearLayout detailLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlExpandable;

  @NonNull
  public final TextView tvContent;

  private ItemCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull DetailLinearLayout detailLayout, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlExpandable, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.ivArrow = ivArrow;
    this.rlExpandable = rlExpandable;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than to the inflater. With attachToParent true
    // and parent null, that call fails.
    View root = inflater.inflate(R.layout.item_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id then holds that view's ID for the
    // error message.
    missingId: {
      id = R.id.detail_layout;
      DetailLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_expandable;
      RelativeLayout rlExpandable = ViewBindings.findChildViewById(rootView, id);
      if (rlExpandable == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemCheckItemBinding((LinearLayout) rootView, detailLayout, ivArrow, rlExpandable,
          tvContent);
    }
    // Only reached by a break; the message carries the resource name of the missing view instead
    // of its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
