/*
 * Binds the recycler, refresh and state views of a BaseAllListActivity to its fields by resource
 * id, and clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view, while the two-argument form searches any given root view.
 */
package com.calretor.ehscheck.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyritra.refreshlayout.RefreshLayout;
import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;

public class BaseAllListActivity_ViewBinding implements Unbinder {
  private BaseAllListActivity target;

  public BaseAllListActivity_ViewBinding(BaseAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseAllListActivity_ViewBinding(BaseAllListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, so construction
    // either binds all three fields or none.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    BaseAllListActivity target = this.target;
    // Unbinding is one-shot: the target reference is dropped first, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
