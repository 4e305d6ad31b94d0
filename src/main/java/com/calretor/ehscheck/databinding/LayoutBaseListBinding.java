/*
 * Binds the layout_base_list layout: a ConstraintLayout root with one FloatingActionButton, a
 * RecyclerView, a RefreshLayout and a StateLayout. Both inflate overloads create the tree and hand
 * its root to bind. bind fetches the four children by id and either throws a NullPointerException
 * naming the first absent id or returns an instance holding them and the root.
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

public final class LayoutBaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private LayoutBaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnTop, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnTop = btnTop;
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
  public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are ignored, and the caller is left to add
    // the returned view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that inflate
    // returns this layout's root rather than the parent that bind would then search.
    View root = inflater.inflate(R.layout.layout_base_list, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run btnTop, recycler_view, refresh_layout, then state_layout. If both recycler_view
      // and state_layout are absent, the message names recycler_view, because the first break ends
      // the search.
      id = R.id.btnTop;
      FloatingActionButton btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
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

      // bind's argument must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutBaseListBinding((ConstraintLayout) rootView, btnTop, recyclerView,
          refreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
