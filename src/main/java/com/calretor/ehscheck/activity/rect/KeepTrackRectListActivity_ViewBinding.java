/*
 * Connects KeepTrackRectListActivity's annotated view fields and its onViewClicked handler to
 * views found under a source view, and undoes that link in unbind. Each required id is looked up
 * and cast to its field's type. The frequency label, the expand toggle and the date-picker frame
 * all route clicks to onViewClicked through DebouncingOnClickListener. Views that get listeners
 * are kept in their own fields, so unbind can detach the listeners after nulling the activity's
 * fields.
 */
package com.calretor.ehscheck.activity.rect;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseAllListActivity_ViewBinding;
import com.calretor.ehscheck.widget.FlowRadioGroup;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class KeepTrackRectListActivity_ViewBinding extends BaseAllListActivity_ViewBinding {
  /**
   * Becomes null in unbind; a second unbind call sees null and throws.
   */
  private KeepTrackRectListActivity target;

  private View tvKeepTrackFreqView;

  private View flTrackDateView;

  private View tvShowRectView;

  public KeepTrackRectListActivity_ViewBinding(KeepTrackRectListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public KeepTrackRectListActivity_ViewBinding(final KeepTrackRectListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.tvKeepTrackFreq, "field 'tvKeepTrackFreq' and method 'onViewClicked'");
    target.tvKeepTrackFreq = Utils.castView(view, R.id.tvKeepTrackFreq, "field 'tvKeepTrackFreq'", BLTextView.class);
    tvKeepTrackFreqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgKeepTrackDate = Utils.findRequiredViewAsType(source, R.id.rgKeepTrackDate, "field 'rgKeepTrackDate'", FlowRadioGroup.class);
    target.tvTraceDateTip = Utils.findRequiredViewAsType(source, R.id.tvTraceDateTip, "field 'tvTraceDateTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowRect, "field 'tvShowRect' and method 'onViewClicked'");
    target.tvShowRect = Utils.castView(view, R.id.tvShowRect, "field 'tvShowRect'", TextView.class);
    tvShowRectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRectDetail = Utils.findRequiredViewAsType(source, R.id.llRectDetail, "field 'llRectDetail'", BLLinearLayout.class);
    target.detailScrollView = Utils.findRequiredViewAsType(source, R.id.detailScrollView, "field 'detailScrollView'", ScrollView.class);
    target.rectDetailLayout = Utils.findRequiredViewAsType(source, R.id.rectDetailLayout, "field 'rectDetailLayout'", DetailLinearLayout.class);
    // This view has no field in the activity, only the click handler, so the binding keeps its own
    // reference to it.
    view = Utils.findRequiredView(source, R.id.flTrackDate, "method 'onViewClicked'");
    flTrackDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeepTrackRectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeepTrackFreq = null;
    target.rgKeepTrackDate = null;
    target.tvTraceDateTip = null;
    target.tvShowRect = null;
    target.llRectDetail = null;
    target.detailScrollView = null;
    target.rectDetailLayout = null;

    // Listeners are detached so the released views no longer point back to the activity.
    tvKeepTrackFreqView.setOnClickListener(null);
    tvKeepTrackFreqView = null;
    tvShowRectView.setOnClickListener(null);
    tvShowRectView = null;
    flTrackDateView.setOnClickListener(null);
    flTrackDateView = null;

    // The superclass unbinds last, clearing the base list bindings after this class's own.
    super.unbind();
  }
}
