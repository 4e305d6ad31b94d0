/*
 * Binds the dialog_filter_edit_text layout, which has an EditText and a name label, to typed
 * fields. inflate creates the tree and passes its root to bind. bind returns a binding only when
 * both children are found by id; otherwise it throws, naming the first missing one. The binding
 * only holds the views it found, and each field refers to a view that lives inside the root tree.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class DialogFilterEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvName;

  private DialogFilterEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and is left unattached,
    // ready to be handed to a dialog or added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs. The parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.dialog_filter_edit_text, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // editText is checked before tvName, so if both are absent the exception names editText.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the layout's root is not a LinearLayout.
      return new DialogFilterEditTextBinding((LinearLayout) rootView, editText, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
