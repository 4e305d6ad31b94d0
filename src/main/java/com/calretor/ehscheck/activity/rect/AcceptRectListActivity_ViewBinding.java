/*
 * Binds the detail panel and toggle label of AcceptRectListActivity on top of the list views bound
 * by the parent binding, and sends taps on the label to onViewClicked(). Construction runs the
 * parent binding first. unbind() clears this class's fields and listener before handing over to
 * the parent's unbind().
 */
package com.calretor.ehscheck.activity.rect;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseAllListActivity_ViewBinding;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.noober.background.view.BLLinearLayout;

public class AcceptRectListActivity_ViewBinding extends BaseAllListActivity_ViewBinding {
  private AcceptRectListActivity target;

  private View tvShowRectView;

  public AcceptRectListActivity_ViewBinding(AcceptRectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcceptRectListActivity_ViewBinding(final AcceptRectListActivity target, View source) {
    super(target, source);

    // This class keeps its own target reference so its unbind() can detect a repeat call before
    // the parent's check runs.
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tvShowRect, "field 'tvShowRect' and method 'onViewClicked'");
    target.tvShowRect = Utils.castView(view, R.id.tvShowRect, "field 'tvShowRect'", TextView.class);
    tvShowRectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.llRectDetail = Utils.findRequiredViewAsType(source, R.id.llRectDetail, "field 'llRectDetail'", BLLinearLayout.class);
    target.detailScrollView = Utils.findRequiredViewAsType(source, R.id.detailScrollView, "field 'detailScrollView'", ScrollView.class);
    target.rectDetailLayout = Utils.findRequiredViewAsType(source, R.id.rectDetailLayout, "field 'rectDetailLayout'", DetailLinearLayout.class);
  }

  @Override
  public void unbind() {
    AcceptRectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowRect = null;
    target.llRectDetail = null;
    target.detailScrollView = null;
    target.rectDetailLayout = null;

    tvShowRectView.setOnClickListener(null);
    tvShowRectView = null;

    // The parent's unbind() runs last, after this class has released its own views.
    super.unbind();
  }
}
