/*
 * Binds the refresh layout, state layout and detail layout of a BaseDetailActivity by resource id,
 * and clears those fields on unbind. The one-argument constructor searches the window decor view;
 * the two-argument constructor searches the given root.
 */
package com.calretor.ehscheck.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyritra.refreshlayout.RefreshLayout;
import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;

public class BaseDetailActivity_ViewBinding implements Unbinder {
  private BaseDetailActivity target;

  public BaseDetailActivity_ViewBinding(BaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseDetailActivity_ViewBinding(BaseDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, so the activity never
    // starts with a partly bound set of these views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", DetailLinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind throws rather than
    // running again.
    this.target = null;

    target.refreshLayout = null;
    target.stateLayout = null;
    target.detailLayout = null;
  }
}
