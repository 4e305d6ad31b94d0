/*
 * Binds the accept and keep-track TextViews and the button container from a source view onto
 * RectDetailActivity's fields by id, and routes clicks on both buttons to onViewClicked. On unbind
 * it clears those fields and listeners, then runs the base binding's own unbind.
 */
package com.calretor.ehscheck.activity.rect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseDetailActivity_ViewBinding;

public class RectDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  private RectDetailActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View btnAcceptView;
  private View btnKeepTrackView;

  public RectDetailActivity_ViewBinding(RectDetailActivity target) {
    // With no explicit source, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RectDetailActivity_ViewBinding(final RectDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", TextView.class);
    btnAcceptView = view;
    // Forwards the clicked view to onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnKeepTrack, "field 'btnKeepTrack' and method 'onViewClicked'");
    target.btnKeepTrack = Utils.castView(view, R.id.btnKeepTrack, "field 'btnKeepTrack'", TextView.class);
    btnKeepTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RectDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccept = null;
    target.btnKeepTrack = null;
    target.llBtns = null;

    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnKeepTrackView.setOnClickListener(null);
    btnKeepTrackView = null;

    super.unbind();
  }
}
