/*
 * Binds the include_top_shadow layout, which has no bound children, so the holder exposes only its
 * LinearLayout root. inflate builds the tree and passes it to bind, which only checks for null and
 * casts.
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

public final class IncludeTopShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeTopShadowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the next step, so the root
    // returned is always the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.include_top_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTopShadowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up, so the only possible failures are the null check above and
    // this cast for a non-LinearLayout root.
    return new IncludeTopShadowBinding((LinearLayout) rootView);
  }
}
