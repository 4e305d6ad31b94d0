/*
 * Binds the recycler, refresh and state layouts and the back-to-top button of a BaseListActivity,
 * and routes clicks on the button to its goTop method. The button view is also kept here so unbind
 * can remove its click listener as well as clearing the target's fields.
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

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  private View btnTopView;

  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseListActivity_ViewBinding(final BaseListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    // The button is found once as a plain View and then cast, so the same view serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.btnTop, "field 'btnTop' and method 'goTop'");
    target.btnTop = Utils.castView(view, R.id.btnTop, "field 'btnTop'", FloatingActionButton.class);
    btnTopView = view;
    // DebouncingOnClickListener drops a click that comes in too soon after the last one, so quick
    // taps do not run goTop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goTop(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.btnTop = null;

    // The listener captures the activity, so it is removed here so that the button no longer holds
    // a reference to the activity after unbinding.
    btnTopView.setOnClickListener(null);
    btnTopView = null;
  }
}
