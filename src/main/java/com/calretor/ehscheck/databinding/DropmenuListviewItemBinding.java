/*
 * Binds the views of the dropmenu_listview_item layout, a RelativeLayout root with a select image
 * and a text, to final fields. inflate builds the tree and passes it to bind, which finds both
 * children by id and either returns the holder or throws, naming the missing id.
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

public final class DropmenuListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView droupemuListviewItemIvSelect;

  @NonNull
  public final TextView droupemuListviewItemTv;

  private DropmenuListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView droupemuListviewItemIvSelect, @NonNull TextView droupemuListviewItemTv) {
    this.rootView = rootView;
    this.droupemuListviewItemIvSelect = droupemuListviewItemIvSelect;
    this.droupemuListviewItemTv = droupemuListviewItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropmenuListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropmenuListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching waits for the next step, so the
    // returned root is the item's RelativeLayout, even when a parent is given.
    View root = inflater.inflate(R.layout.dropmenu_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropmenuListviewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The image is looked up before the text, so when both are missing the message names
    // droupemu_listview_item_iv_select.
    missingId: {
      id = R.id.droupemu_listview_item_iv_select;
      ImageView droupemuListviewItemIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (droupemuListviewItemIvSelect == null) {
        break missingId;
      }

      id = R.id.droupemu_listview_item_tv;
      TextView droupemuListviewItemTv = ViewBindings.findChildViewById(rootView, id);
      if (droupemuListviewItemTv == null) {
        break missingId;
      }

      return new DropmenuListviewItemBinding((RelativeLayout) rootView,
          droupemuListviewItemIvSelect, droupemuListviewItemTv);
    }
    // Converts the int id back into its resource name for the exception text. The lookup only
    // reaches this point after a null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
