/*
 * Binds the activity_mine layout, whose root must be a LinearLayout, to five typed child views.
 * inflate builds and optionally attaches the layout, then delegates to bind. bind looks the views
 * up in field order and throws a NullPointerException naming the first missing id, so a binding
 * that is returned has every field set.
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

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final LinearLayout llDisable;

  @NonNull
  public final LinearLayout llRefreshData;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVersion;

  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull LinearLayout llDisable, @NonNull LinearLayout llRefreshData,
      @NonNull TextView tvNickname, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.llDisable = llDisable;
    this.llRefreshData = llRefreshData;
    this.tvNickname = tvNickname;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies LayoutParams. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The layout id is ll_disable, while the field is llDisable.
      id = R.id.ll_disable;
      LinearLayout llDisable = ViewBindings.findChildViewById(rootView, id);
      if (llDisable == null) {
        break missingId;
      }

      id = R.id.llRefreshData;
      LinearLayout llRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshData == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityMineBinding((LinearLayout) rootView, btnLogout, llDisable, llRefreshData,
          tvNickname, tvVersion);
    }
    // The message carries the entry name, for example ending in id/tvVersion when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
