/*
 * Binds the views of the droupmenu_title_item layout, an arrow image and a title text inside a
 * RelativeLayout, to final fields. inflate builds the tree and passes it to bind, which finds the
 * two children by id and throws with the name of the first missing id. The rlDropmenuBackgroup
 * field is the root view itself.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class DroupmenuTitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dropMenuIvArrow;

  @NonNull
  public final TextView dropMenuTvTitle;

  @NonNull
  public final RelativeLayout rlDropmenuBackgroup;

  private DroupmenuTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dropMenuIvArrow, @NonNull TextView dropMenuTvTitle,
      @NonNull RelativeLayout rlDropmenuBackgroup) {
    this.rootView = rootView;
    this.dropMenuIvArrow = dropMenuIvArrow;
    this.dropMenuTvTitle = dropMenuTvTitle;
    this.rlDropmenuBackgroup = rlDropmenuBackgroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DroupmenuTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DroupmenuTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens in the next step, so the returned
    // root is the item's RelativeLayout.
    View root = inflater.inflate(R.layout.droupmenu_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DroupmenuTitleItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.drop_menu_iv_arrow;
      ImageView dropMenuIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropMenuIvArrow == null) {
        break missingId;
      }

      id = R.id.drop_menu_tv_title;
      TextView dropMenuTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropMenuTvTitle == null) {
        break missingId;
      }

      // The background layout is the root itself, so it comes from a cast rather than a child
      // lookup. rootView and rlDropmenuBackgroup end up holding the same object, and a
      // non-RelativeLayout root fails with ClassCastException.
      RelativeLayout rlDropmenuBackgroup = (RelativeLayout) rootView;

      return new DroupmenuTitleItemBinding((RelativeLayout) rootView, dropMenuIvArrow,
          dropMenuTvTitle, rlDropmenuBackgroup);
    }
    // Builds the message from the id of the lookup that failed, in a form such as
    // ":id/drop_menu_tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
