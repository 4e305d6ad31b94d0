/*
 * Gives typed access to the three text views of the item_rect_approval_list layout, whose root is
 * a FrameLayout. inflate creates the layout, optionally attaches it to the parent, and passes the
 * root to bind. bind resolves tvRectContent, tvRectDate and tvRectPerson in that order. It returns
 * a binding holding all three, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class ItemRectApprovalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRectContent;

  @NonNull
  public final TextView tvRectDate;

  @NonNull
  public final TextView tvRectPerson;

  private ItemRectApprovalListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRectContent, @NonNull TextView tvRectDate,
      @NonNull TextView tvRectPerson) {
    this.rootView = rootView;
    this.tvRectContent = tvRectContent;
    this.tvRectDate = tvRectDate;
    this.tvRectPerson = tvRectPerson;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRectApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRectApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the view handed to bind is its own root;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_rect_approval_list, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRectApprovalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRectContent;
      // Each lookup must succeed before the next runs; if tvRectContent is absent, the two date
      // and person ids are never looked up.
      TextView tvRectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRectContent == null) {
        break missingId;
      }

      id = R.id.tvRectDate;
      TextView tvRectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRectDate == null) {
        break missingId;
      }

      id = R.id.tvRectPerson;
      // tvRectPerson is checked last, so a missing tvRectPerson is reported only when the content
      // and date views both exist.
      TextView tvRectPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRectPerson == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemRectApprovalListBinding((FrameLayout) rootView, tvRectContent, tvRectDate,
          tvRectPerson);
    }
    // The numeric id is turned into its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
