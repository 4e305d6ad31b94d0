/*
 * Links btnGoCheck in a TaskDetailActivity to its goCheck(View) method, on top of the base detail
 * bindings, and removes that link on unbind. The button and target are kept in fields only so
 * unbind can detach them.
 */
package com.calretor.ehscheck.activity.task;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseDetailActivity_ViewBinding;

public class TaskDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  private TaskDetailActivity target;

  private View btnGoCheckView;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // With no view given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the layout has no btnGoCheck; the message names the method the
    // view was meant for.
    view = Utils.findRequiredView(source, R.id.btnGoCheck, "method 'goCheck'");
    btnGoCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCheck(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnGoCheckView.setOnClickListener(null);
    btnGoCheckView = null;

    super.unbind();
  }
}
