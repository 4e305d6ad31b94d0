/*
 * Adds the floating menu lookup to the base list-screen binding for CheckListActivity; the
 * one-argument constructor searches the window's decor view, and unbind clears btnMenu before
 * handing over to the base unbind, throwing if called twice.
 */
package com.calretor.ehscheck.activity.check;

import android.view.View;

import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseListActivity_ViewBinding;
import com.calretor.ehscheck.widget.FloatingActionMenu;

public class CheckListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CheckListActivity target;

  public CheckListActivity_ViewBinding(CheckListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckListActivity_ViewBinding(CheckListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", FloatingActionMenu.class);
  }

  @Override
  public void unbind() {
    CheckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMenu = null;

    super.unbind();
  }
}
