/*
 * Connects BaseListAndAddActivity to its layout. It looks up the recycler view, refresh layout,
 * state layout and both floating buttons by id, stores them in the activity's public fields, and
 * routes clicks on the two buttons to goTop and addItem. unbind reverses each step and may run
 * only once.
 */
package com.calretor.ehscheck.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyritra.refreshlayout.RefreshLayout;
import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BaseListAndAddActivity_ViewBinding implements Unbinder {
  private BaseListAndAddActivity target;

  private View btnTopView;

  private View fabAddView;

  public BaseListAndAddActivity_ViewBinding(BaseListAndAddActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseListAndAddActivity_ViewBinding(final BaseListAndAddActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    // A required lookup throws if the id is missing from the layout instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.btnTop, "field 'btnTop' and method 'goTop'");
    target.btnTop = Utils.castView(view, R.id.btnTop, "field 'btnTop'", FloatingActionButton.class);
    btnTopView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so one tap reaches
    // goTop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goTop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'addItem'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addItem(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseListAndAddActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.btnTop = null;
    target.fabAdd = null;

    // The saved views let the listeners be detached even though the activity's fields are already
    // cleared.
    btnTopView.setOnClickListener(null);
    btnTopView = null;
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
