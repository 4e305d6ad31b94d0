/*
 * ButterKnife binding for MainActivity. It looks up the layout's views, stores them in the
 * activity's fields, and routes clicks from nine views to onViewClicked; unbind undoes all of it.
 * Each lookup is required, so a missing id or a wrong view type fails when the binding is built.
 * Seven views are both stored in fields and clickable. btnNotification and clMine only get a
 * listener, and tvCurrentDate and btnNotificationCount are only stored. Private references to the
 * clickable views let unbind remove listeners after the activity's fields have been cleared.
 */
package com.calretor.ehscheck.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still reach these views after those
   * fields are nulled.
   */
  private View btnScanView;
  private View clAddCheckRecordView;
  private View clCheckTaskView;
  private View clCheckRecordView;
  private View clRectSubmitView;
  private View clRectApprovalView;
  private View clRectView;
  private View btnNotificationView;
  private View clMineView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Checks that the view exists and is a TextView, and throws otherwise; the description string
    // becomes part of the error message.
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    target.btnNotificationCount = Utils.findRequiredViewAsType(source, R.id.btnNotificationCount, "field 'btnNotificationCount'", TextView.class);
    // btnScan is both stored in a field and clickable, so the same view is kept here and in the
    // activity.
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = view;
    btnScanView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // passes the clicked view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clAddCheckRecord, "field 'clAddCheckRecord' and method 'onViewClicked'");
    target.clAddCheckRecord = view;
    clAddCheckRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clCheckTask, "field 'clCheckTask' and method 'onViewClicked'");
    target.clCheckTask = view;
    clCheckTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clCheckRecord, "field 'clCheckRecord' and method 'onViewClicked'");
    target.clCheckRecord = view;
    clCheckRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clRectSubmit, "field 'clRectSubmit' and method 'onViewClicked'");
    target.clRectSubmit = view;
    clRectSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clRectApproval, "field 'clRectApproval' and method 'onViewClicked'");
    target.clRectApproval = view;
    clRectApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clRect, "field 'clRect' and method 'onViewClicked'");
    target.clRect = view;
    clRectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // MainActivity has no field for this view, so only the local reference is kept, for removing
    // the listener later.
    view = Utils.findRequiredView(source, R.id.btnNotification, "method 'onViewClicked'");
    btnNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMine, "method 'onViewClicked'");
    clMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed; that order works only because the private
    // copies still hold the views.
    target.tvCurrentDate = null;
    target.btnNotificationCount = null;
    target.btnScan = null;
    target.clAddCheckRecord = null;
    target.clCheckTask = null;
    target.clCheckRecord = null;
    target.clRectSubmit = null;
    target.clRectApproval = null;
    target.clRect = null;

    // Removing each listener drops its reference to the activity held through target.
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    clAddCheckRecordView.setOnClickListener(null);
    clAddCheckRecordView = null;
    clCheckTaskView.setOnClickListener(null);
    clCheckTaskView = null;
    clCheckRecordView.setOnClickListener(null);
    clCheckRecordView = null;
    clRectSubmitView.setOnClickListener(null);
    clRectSubmitView = null;
    clRectApprovalView.setOnClickListener(null);
    clRectApprovalView = null;
    clRectView.setOnClickListener(null);
    clRectView = null;
    btnNotificationView.setOnClickListener(null);
    btnNotificationView = null;
    clMineView.setOnClickListener(null);
    clMineView = null;
  }
}
