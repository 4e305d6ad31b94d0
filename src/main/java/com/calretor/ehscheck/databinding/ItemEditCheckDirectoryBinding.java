/*
 * Gives typed access to the single content text of the item_edit_check_directory layout, whose
 * root is a ConstraintLayout. inflate builds the layout, attaches it to the parent if requested,
 * and passes the root to bind. bind either returns a binding around tv_check_content or throws a
 * NullPointerException naming that id.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class ItemEditCheckDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCheckContent;

  private ItemEditCheckDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCheckContent) {
    this.rootView = rootView;
    this.tvCheckContent = tvCheckContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCheckDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCheckDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the view handed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.item_edit_check_directory, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCheckDirectoryBinding bind(@NonNull View rootView) {
    // With only one lookup, a failure can only ever name tv_check_content.
    int id;
    missingId: {
      id = R.id.tv_check_content;
      TextView tvCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemEditCheckDirectoryBinding((ConstraintLayout) rootView, tvCheckContent);
    }
    // The id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
