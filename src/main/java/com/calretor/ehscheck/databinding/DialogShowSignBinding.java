/*
 * Binds the dialog_show_sign layout to typed fields. The layout has a sign title, a ScrollView
 * content frame, a ManagerSignView, and a button row holding cancel, confirm and next-sign
 * buttons, all under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves all seven children by id and returns a binding that refers to them. If any child
 * is missing, bind throws a NullPointerException naming the first one not found. The binding keeps
 * no state of its own; each field refers to a view that stays in the root tree.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.ManagerSignView;

public final class DialogShowSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnNextSign;

  @NonNull
  public final ScrollView contentFrame;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ManagerSignView managerSignView;

  @NonNull
  public final TextView tvSignTitle;

  private DialogShowSignBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull Button btnNextSign, @NonNull ScrollView contentFrame,
      @NonNull LinearLayout llBtn, @NonNull ManagerSignView managerSignView,
      @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnNextSign = btnNextSign;
    this.contentFrame = contentFrame;
    this.llBtn = llBtn;
    this.managerSignView = managerSignView;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowSignBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout's root, the view bind needs. parent is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.dialog_show_sign, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The buttons are checked first, then the frame, row, sign view and title. For example, if
      // btn_next_sign and tv_sign_title are both missing, the message names btn_next_sign.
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
      ScrollView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.manager_sign_view;
      // The lookup result is cast to ManagerSignView. A view with this id of another type throws a
      // ClassCastException rather than the missing-id error.
      ManagerSignView managerSignView = ViewBindings.findChildViewById(rootView, id);
      if (managerSignView == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root, otherwise it throws a ClassCastException.
      return new DialogShowSignBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnNextSign,
          contentFrame, llBtn, managerSignView, tvSignTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
