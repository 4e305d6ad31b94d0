/*
 * Binds the layout_actionbar layout, whose root is a BLLinearLayout holding three ImageButtons, an
 * ImageView and two TextViews. The inflate overloads create the tree and pass it to bind. bind
 * finds each child by id in order and casts the root for llActionBar. It builds the binding only
 * if every child is present, and otherwise throws naming the id it could not resolve.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLLinearLayout;

public final class LayoutActionbarBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageButton ibRight;

  @NonNull
  public final ImageButton ibRightItem;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Not a separate child: bind assigns the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final BLLinearLayout llActionBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with every child already checked as non-null.
   */
  private LayoutActionbarBinding(@NonNull BLLinearLayout rootView, @NonNull ImageButton ibLeft,
      @NonNull ImageButton ibRight, @NonNull ImageButton ibRightItem, @NonNull ImageView ivLogo,
      @NonNull BLLinearLayout llActionBar, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibLeft = ibLeft;
    this.ibRight = ibRight;
    this.ibRightItem = ibRightItem;
    this.ivLogo = ivLogo;
    this.llActionBar = llActionBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so the parent only shapes its layout params. When
   * attachToParent is true the root is added afterwards with addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the view being searched for. A null result breaks out with
    // id still naming that view. For example, if iv_logo is missing but tv_title exists, the
    // exception names iv_logo.
    missingId: {
      id = R.id.ib_left;
      ImageButton ibLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ib_right;
      ImageButton ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.ib_right_item;
      ImageButton ibRightItem = ViewBindings.findChildViewById(rootView, id);
      if (ibRightItem == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Uses the root directly instead of searching for it. This step leaves id unchanged and
      // cannot trigger the missing-view path, but it throws ClassCastException if the root is not
      // a BLLinearLayout.
      BLLinearLayout llActionBar = (BLLinearLayout) rootView;

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. rootView and llActionBar are passed the same
      // object.
      return new LayoutActionbarBinding((BLLinearLayout) rootView, ibLeft, ibRight, ibRightItem,
          ivLogo, llActionBar, tvRight, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message. It runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
