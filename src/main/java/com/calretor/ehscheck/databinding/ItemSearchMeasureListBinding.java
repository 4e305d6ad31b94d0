/*
 * Holds the views of one inflated item_search_measure_list layout: a FrameLayout root, a
 * BLImageView and five TextViews. inflate builds the tree from the layout resource and delegates
 * to bind. bind also works on a view inflated elsewhere, as long as it has the same ids. bind
 * fetches each child in declaration order and constructs the binding once all six are present. A
 * missing child ends the search with an exception naming its resource.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLImageView;

public final class ItemSearchMeasureListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLImageView ivSelect;

  @NonNull
  public final TextView tvCheckArea;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFindItem;

  @NonNull
  public final TextView tvPerson;

  /**
   * Called only from bind, so the fields are assigned once and are all non-null afterwards.
   */
  private ItemSearchMeasureListBinding(@NonNull FrameLayout rootView,
      @NonNull BLImageView ivSelect, @NonNull TextView tvCheckArea, @NonNull TextView tvCheckName,
      @NonNull TextView tvDate, @NonNull TextView tvFindItem, @NonNull TextView tvPerson) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvCheckArea = tvCheckArea;
    this.tvCheckName = tvCheckName;
    this.tvDate = tvDate;
    this.tvFindItem = tvFindItem;
    this.tvPerson = tvPerson;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMeasureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. When attachToParent is true the root is added
   * with addView, which requires a non-null parent. When it is false the caller must add getRoot
   * to a container itself.
   */
  @NonNull
  public static ItemSearchMeasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_measure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMeasureListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null, the break leaves id set to
    // that view's id. If iv_select is absent, it is reported even when other children are also
    // missing.
    missingId: {
      id = R.id.iv_select;
      // findChildViewById is generic, so the assignment checks the found view's type. A view with
      // this id that is not a BLImageView causes a ClassCastException rather than a null.
      BLImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvCheckArea;
      TextView tvCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckArea == null) {
        break missingId;
      }

      id = R.id.tvCheckName;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFindItem;
      TextView tvFindItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFindItem == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      // Runs only when none of the six lookups broke out. The root has to be a FrameLayout for the
      // cast to succeed.
      return new ItemSearchMeasureListBinding((FrameLayout) rootView, ivSelect, tvCheckArea,
          tvCheckName, tvDate, tvFindItem, tvPerson);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
