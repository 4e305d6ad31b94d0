/*
 * Binds the dialog_filter_item_radio layout, a name label above a FlowRadioGroup, to typed fields.
 * Either inflate overload creates the tree and passes its root to bind. bind finds both children
 * by id and returns the binding, or throws a NullPointerException naming the first id it could not
 * find. No state is held beyond references to views that stay owned by the root tree.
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
import com.calretor.ehscheck.widget.FlowRadioGroup;

public final class DialogFilterItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowRadioGroup radioGroup;

  @NonNull
  public final TextView tvName;

  private DialogFilterItemRadioBinding(@NonNull LinearLayout rootView,
      @NonNull FlowRadioGroup radioGroup, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created unattached and without parent layout params. The caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root to it is a separate step
    // below, so the root passed to bind is the same in both paths.
    View root = inflater.inflate(R.layout.dialog_filter_item_radio, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterItemRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.radioGroup;
      // The generic lookup is cast to FlowRadioGroup on assignment. If a view with this id exists
      // but is of another type, this line throws a ClassCastException instead of taking the
      // missing-id path.
      FlowRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only after radioGroup was found, so a missing tvName is what the message reports
      // in that case.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new DialogFilterItemRadioBinding((LinearLayout) rootView, radioGroup, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
