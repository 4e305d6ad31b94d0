/*
 * Binds the views of the dialog_sign layout (a sign pad, a title text, three buttons and two
 * containers) to typed final fields. Callers either call inflate, which builds the tree and passes
 * it to bind, or call bind on a tree they already hold. bind looks up each child by id and either
 * returns the holder or throws, naming the first id it could not find.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.CustomSignPadView;

public final class DialogSignBinding implements ViewBinding {
  /**
   * The top view of the bound tree, handed out by getRoot. bind casts the passed view to
   * LinearLayout, so a tree with a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnNextSign;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final CustomSignPadView signView;

  @NonNull
  public final TextView tvSignTitle;

  private DialogSignBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull Button btnNextSign, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout llBtn, @NonNull CustomSignPadView signView,
      @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnNextSign = btnNextSign;
    this.contentFrame = contentFrame;
    this.llBtn = llBtn;
    this.signView = signView;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the next step, so the view returned here is always the layout's own top view, never
    // the parent.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_next_sign;
      Button btnNextSign = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSign == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.sign_view;
      CustomSignPadView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      return new DialogSignBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnNextSign,
          contentFrame, llBtn, signView, tvSignTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message ends
    // in a form such as ":id/btn_next_sign" for the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
