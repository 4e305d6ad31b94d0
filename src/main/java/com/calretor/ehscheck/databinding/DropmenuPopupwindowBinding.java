/*
 * Binds the views of the dropmenu_popupwindow layout, a RelativeLayout root with a list, a frame
 * and a divider view, to final fields. inflate builds the tree and passes it to bind, which looks
 * up the three children by id in a fixed order. bind then either returns the holder or throws with
 * the name of the first missing id.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class DropmenuPopupwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dropmenuListviewMenu;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final View viewDiverFlage;

  private DropmenuPopupwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView dropmenuListviewMenu, @NonNull FrameLayout flList,
      @NonNull View viewDiverFlage) {
    this.rootView = rootView;
    this.dropmenuListviewMenu = dropmenuListviewMenu;
    this.flList = flList;
    this.viewDiverFlage = viewDiverFlage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropmenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropmenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off gives the root layout params suited to that parent
    // while still returning the popup's own RelativeLayout.
    View root = inflater.inflate(R.layout.dropmenu_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropmenuPopupwindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.dropmenu_listview_menu;
      ListView dropmenuListviewMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropmenuListviewMenu == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this id satisfies the check.
      id = R.id.view_diver_flage;
      View viewDiverFlage = ViewBindings.findChildViewById(rootView, id);
      if (viewDiverFlage == null) {
        break missingId;
      }

      return new DropmenuPopupwindowBinding((RelativeLayout) rootView, dropmenuListviewMenu,
          flList, viewDiverFlage);
    }
    // Only reached when a lookup in the block returned null. The id still holds that lookup's
    // value, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
