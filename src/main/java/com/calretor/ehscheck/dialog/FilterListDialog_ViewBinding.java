/*
 * Connects FilterListDialog's bound fields to views looked up by id in the inflated layout, and
 * sends the reset, cancel and confirm clicks to onViewClicked. The constructor does all lookups at
 * once and fails if a required view is missing or has the wrong type. unbind undoes this once and
 * throws if it is called again.
 */
package com.calretor.ehscheck.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLTextView;

public class FilterListDialog_ViewBinding implements Unbinder {
  private FilterListDialog target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View btnResetView;
  private View btnCancelView;
  private View btnConfirmView;

  public FilterListDialog_ViewBinding(final FilterListDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BLTextView.class);
    target.llValue = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'llValue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", BLTextView.class);
    btnResetView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", BLTextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", BLTextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterListDialog target = this.target;
    // target is set to null right after this check, so a second unbind call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llValue = null;
    target.btnReset = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Removing the click listeners drops the views' references to the dialog.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
