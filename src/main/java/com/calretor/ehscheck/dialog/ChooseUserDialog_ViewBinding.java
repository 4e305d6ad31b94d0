/*
 * Connects ChooseUserDialog's annotated fields to their views by resource ID and sends clicks on
 * the confirm button and the shadow view to onViewClicked. The constructor does all the lookups
 * and fails if a required view is missing. unbind reverses this: it clears the fields and removes
 * both click listeners, and it may run only once per binding.
 */
package com.calretor.ehscheck.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;

public class ChooseUserDialog_ViewBinding implements Unbinder {
  private ChooseUserDialog target;

  private View viewBtnConfirm;

  private View viewShadow;

  @UiThread
  public ChooseUserDialog_ViewBinding(final ChooseUserDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", TextView.class);
    target.llSearch = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // The clicked views are kept so unbind can remove their listeners later.
    viewBtnConfirm = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on confirm reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadowView, "method 'onViewClicked'");
    viewShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseUserDialog target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.ivClear = null;
    target.llSearch = null;

    // Removing the listeners keeps the views from holding on to the dialog through these anonymous
    // classes.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewShadow.setOnClickListener(null);
    viewShadow = null;
  }
}
