/*
 * Binds the item_check_dir layout: a LinearLayout root holding a DetailLinearLayout, an arrow
 * image, an expandable RelativeLayout and a content text view. inflate creates the view tree and
 * passes it to bind. bind fetches the four children by ID and only then calls the private
 * constructor, so every field is non-null on any instance. The lookups and fields match
 * ItemCheckItemBinding; only the inflated layout differs.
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

public final class ItemCheckDirBinding implements ViewBinding {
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

  private ItemCheckDirBinding(@NonNull LinearLayout rootView,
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
  public static ItemCheckDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it never attaches the root. The addView call below
    // does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_check_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckDirBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break skips to the error below with id still set to that
    // view's ID. For example, the error reports R.id.rl_expandable when only that child is
    // missing.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCheckDirBinding((LinearLayout) rootView, detailLayout, ivArrow, rlExpandable,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
