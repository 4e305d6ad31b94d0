/*
 * Binds the views of the editmenu_title_item layout, an edit box inside a RelativeLayout, to final
 * fields. inflate builds the tree and passes it to bind, which finds the edit box by id or throws
 * with its name. The background field and the root refer to the same view.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class EditmenuTitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText dropMenuEtTitle;

  @NonNull
  public final RelativeLayout rlDropmenuBackgroup;

  private EditmenuTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText dropMenuEtTitle, @NonNull RelativeLayout rlDropmenuBackgroup) {
    this.rootView = rootView;
    this.dropMenuEtTitle = dropMenuEtTitle;
    this.rlDropmenuBackgroup = rlDropmenuBackgroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditmenuTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditmenuTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout params without attaching, so the returned root is
    // the item's RelativeLayout.
    View root = inflater.inflate(R.layout.editmenu_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditmenuTitleItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The edit box is the only child looked up, so it is the only id the error can name.
      id = R.id.drop_menu_et_title;
      EditText dropMenuEtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropMenuEtTitle == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a child lookup, since the background layout is
      // the root itself.
      RelativeLayout rlDropmenuBackgroup = (RelativeLayout) rootView;

      return new EditmenuTitleItemBinding((RelativeLayout) rootView, dropMenuEtTitle,
          rlDropmenuBackgroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
