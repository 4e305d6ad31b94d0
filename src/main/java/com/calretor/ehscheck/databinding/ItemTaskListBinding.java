/*
 * Binds an inflated item_task_list layout, exposing a FrameLayout root, five TextViews and a
 * BLTextView as final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves each child by id in a fixed order and constructs the binding only when every one
 * is found. If one is missing, the same failure path reports which id could not be resolved.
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
import com.noober.background.view.BLTextView;

public final class ItemTaskListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final TextView tvCheckPerson;

  @NonNull
  public final TextView tvCheckPlace;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvPin;

  @NonNull
  public final TextView tvState;

  /**
   * Reached only through bind, so callers cannot build an instance with a missing child.
   */
  private ItemTaskListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCheckDate,
      @NonNull TextView tvCheckPerson, @NonNull TextView tvCheckPlace, @NonNull TextView tvName,
      @NonNull BLTextView tvPin, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvCheckDate = tvCheckDate;
    this.tvCheckPerson = tvCheckPerson;
    this.tvCheckPlace = tvCheckPlace;
    this.tvName = tvName;
    this.tvPin = tvPin;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attaching, when requested, happens
   * afterwards through addView, which means a null parent with attachToParent true throws at that
   * call.
   */
  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is set
    // before every lookup, the value there is always the first missing id in the order
    // tvCheckDate, tvCheckPerson, tvCheckPlace, tvName, tvPin, tvState.
    missingId: {
      id = R.id.tvCheckDate;
      TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.tvCheckPerson;
      TextView tvCheckPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPerson == null) {
        break missingId;
      }

      id = R.id.tvCheckPlace;
      TextView tvCheckPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPlace == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPin;
      // The result must be a BLTextView. A plain view with this id would fail the implicit cast
      // instead of being treated as missing.
      BLTextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Runs only once all six children are non-null. The root is cast to FrameLayout, which
      // throws if the layout's root is of another type.
      return new ItemTaskListBinding((FrameLayout) rootView, tvCheckDate, tvCheckPerson,
          tvCheckPlace, tvName, tvPin, tvState);
    }
    // Only the failure path reaches here. The resource name of the missing id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
