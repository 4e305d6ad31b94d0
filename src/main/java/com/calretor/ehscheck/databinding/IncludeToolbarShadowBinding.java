/*
 * Binds the include_toolbar_shadow layout, whose only bound view is its LinearLayout root. inflate
 * builds the tree and passes it to bind, which needs no id lookups and simply wraps the root.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calretor.ehscheck.R;

public final class IncludeToolbarShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShadow;

  private IncludeToolbarShadowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShadow) {
    this.rootView = rootView;
    this.llShadow = llShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarShadowBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only failure bind reports by message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The shadow layout is the root itself, so llShadow and rootView hold the same object. A root
    // of another type fails here with ClassCastException.
    LinearLayout llShadow = (LinearLayout) rootView;

    return new IncludeToolbarShadowBinding((LinearLayout) rootView, llShadow);
  }
}
