/*
 * Binds the activity_actionbar layout. inflate builds the view and bind looks up the one required
 * child, a ToolBar, throwing a NullPointerException with the resource name if it is absent. The
 * LinearLayout root is exposed twice, through getRoot and through mainLayoutLl.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.ToolBar;

public final class ActivityActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBar actionbar;

  @NonNull
  public final LinearLayout mainLayoutLl;

  private ActivityActionbarBinding(@NonNull LinearLayout rootView, @NonNull ToolBar actionbar,
      @NonNull LinearLayout mainLayoutLl) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.mainLayoutLl = mainLayoutLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; it is attached on the next line only when requested, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      ToolBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // mainLayoutLl is the root view itself rather than a looked-up child, so it and getRoot()
      // return the same LinearLayout.
      LinearLayout mainLayoutLl = (LinearLayout) rootView;

      return new ActivityActionbarBinding((LinearLayout) rootView, actionbar, mainLayoutLl);
    }
    // Only the ToolBar lookup can break out of the block, so id is always R.id.actionbar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
