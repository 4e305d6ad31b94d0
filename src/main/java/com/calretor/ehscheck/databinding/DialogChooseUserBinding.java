/*
 * Binds the dialog_choose_user layout, rooted in a ConstraintLayout, to seven typed views: two
 * BLTextViews, an EditText, a TextView, a LinearLayout, a RecyclerView and a plain View. Each
 * inflate overload builds the tree and hands the root to bind. bind checks the ids one by one in
 * field order and throws NullPointerException on the first absent one. Only when all seven are
 * found does the private constructor store them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLTextView;

public final class DialogChooseUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as TextView, so the view with id iv_clear must be a TextView or a subclass, or the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivClear;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so a view of any class with the shadowView id is accepted.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final BLTextView tvTitle;

  private DialogChooseUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnConfirm, @NonNull EditText etSearch, @NonNull TextView ivClear,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull View shadowView, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.shadowView = shadowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_user, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the inflate call above never attaches by
      // itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The seven lookups run in sequence and stop at the first failure, so if both ll_search and
    // tv_title are missing, only ll_search is reported.
    missingId: {
      id = R.id.btn_confirm;
      BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      TextView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogChooseUserBinding((ConstraintLayout) rootView, btnConfirm, etSearch, ivClear,
          llSearch, recyclerView, shadowView, tvTitle);
    }
    // For a missing et_search, the text is the prefix followed by a name of the form
    // <package>:id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
