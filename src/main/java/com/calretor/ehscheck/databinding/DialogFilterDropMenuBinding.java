/*
 * Binds the dialog_filter_drop_menu layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up three required children by id. bind either returns a
 * binding holding those children or throws, naming the first absent one. The binding keeps no
 * state beyond these references: they are set once in the private constructor and point at the
 * live views inside the inflated tree.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class DialogFilterDropMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llChoose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private DialogFilterDropMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llChoose, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llChoose = llChoose;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterDropMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any parent, so its XML
    // width and height only take effect once it is added to a container that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterDropMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached. parent is passed only so the root gets matching layout
    // params. Attaching is done by hand below, so bind receives the layout's own root in both
    // cases, rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_filter_drop_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterDropMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this fixed order, so the error names the earliest missing view. For
      // example, if llChoose exists but tvName and tvValue do not, id still holds R.id.tvName when
      // the block is left.
      id = R.id.llChoose;
      ConstraintLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout. Any other root type fails here with a
      // ClassCastException.
      return new DialogFilterDropMenuBinding((LinearLayout) rootView, llChoose, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
