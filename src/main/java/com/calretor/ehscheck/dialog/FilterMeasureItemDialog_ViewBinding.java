/*
 * Connects FilterMeasureItemDialog to its inflated layout. The constructor finds each view,
 * assigns it to the dialog's fields and routes taps on the reset, cancel, confirm and search
 * buttons to onViewClicked through debouncing listeners. It keeps its own references to those four
 * buttons so that unbind can detach their listeners and clear every field. unbind may run only
 * once per binding.
 */
package com.calretor.ehscheck.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLTextView;

public class FilterMeasureItemDialog_ViewBinding implements Unbinder {
  private FilterMeasureItemDialog target;

  private View viewBtnReset;
  private View viewBtnCancel;
  private View viewBtnConfirm;
  private View viewBtnSearch;

  public FilterMeasureItemDialog_ViewBinding(FilterMeasureItemDialog target, View source) {
    this.target = target;

    // The required lookups throw when a view id is missing from the layout or has the wrong type,
    // so a layout mismatch fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BLTextView.class);
    target.llValue = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'llValue'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", BLTextView.class);
    viewBtnReset = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, so double taps
    // do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", BLTextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", BLTextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    // The search button has no field on the dialog, so it is kept only here for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterMeasureItemDialog target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llValue = null;
    target.btnReset = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.stateLayout = null;
    target.rvFilter = null;

    // The listeners are removed so the buttons no longer hold a reference back to the dialog.
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
