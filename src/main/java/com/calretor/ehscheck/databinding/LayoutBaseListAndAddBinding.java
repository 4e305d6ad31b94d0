/*
 * Binds the layout_base_list_and_add layout, whose root is a ConstraintLayout holding two
 * FloatingActionButtons, a RecyclerView, a RefreshLayout and a StateLayout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it packs the five views and
 * the root into an instance whose fields never change. Callers read the public fields and put
 * getRoot on screen.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyritra.refreshlayout.RefreshLayout;
import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutBaseListAndAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnTop;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private LayoutBaseListAndAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnTop, @NonNull FloatingActionButton fabAdd,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.fabAdd = fabAdd;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseListAndAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the caller must add the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseListAndAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params. Attaching is done below because attaching inside inflate would return the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_base_list_and_add, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseListAndAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnTop;
      FloatingActionButton btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all five children exist.
      return new LayoutBaseListAndAddBinding((ConstraintLayout) rootView, btnTop, fabAdd,
          recyclerView, refreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
