/*
 * Binds the single name label of a simple row into DetailLinearLayout.SimpleHolder by id, and
 * nulls it again on unbind, which throws if called a second time.
 */
package com.calretor.ehscheck.widget.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;

public class DetailLinearLayout$SimpleHolder_ViewBinding implements Unbinder {
  private DetailLinearLayout.SimpleHolder target;

  public DetailLinearLayout$SimpleHolder_ViewBinding(DetailLinearLayout.SimpleHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailLinearLayout.SimpleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
