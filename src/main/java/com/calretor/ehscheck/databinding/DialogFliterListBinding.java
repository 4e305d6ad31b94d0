/*
 * Binds the dialog_fliter_list layout to typed fields. This is a dialog under a ConstraintLayout
 * root, with a title, cancel, confirm and reset text buttons, a value container and a shadow view.
 * inflate produces the view tree and passes its root to bind. bind resolves the six children by id
 * and builds the binding only if all are present. Otherwise it throws, naming the first missing
 * id. Several ids, such as btn_cancel and tv_title, also appear in other layouts, but each lookup
 * searches only inside the root given to bind, so bindings from different layouts do not mix.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLTextView;

public final class DialogFliterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final BLTextView btnReset;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final View shadowView;

  @NonNull
  public final BLTextView tvTitle;

  private DialogFliterListBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnCancel,
      @NonNull BLTextView btnConfirm, @NonNull BLTextView btnReset, @NonNull LinearLayout llValue,
      @NonNull View shadowView, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.llValue = llValue;
    this.shadowView = shadowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFliterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFliterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout's own root, which is the
    // view bind expects. The parent, if given, supplies only layout params.
    View root = inflater.inflate(R.layout.dialog_fliter_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFliterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The six lookups run in this order and stop at the first miss. For example, with btn_cancel
      // and btn_confirm present but btn_reset absent, id is R.id.btn_reset when the block is left.
      id = R.id.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      BLTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // Kept as a plain View, so any further behaviour needs a cast by the caller.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws a ClassCastException.
      return new DialogFliterListBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnReset, llValue, shadowView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
