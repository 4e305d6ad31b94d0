/*
 * Binds the seven item views of a ManagerSignView row onto its ViewHolder fields and clears them
 * again. The constructor fills every field from the inflated source view. unbind then nulls every
 * field and the held target, so it can run only once per binding.
 */
package com.calretor.ehscheck.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;

public class ManagerSignView$ViewHolder_ViewBinding implements Unbinder {
  private ManagerSignView.ViewHolder target;

  public ManagerSignView$ViewHolder_ViewBinding(ManagerSignView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to match the given class. The quoted field name
    // is what the error message names when it does not.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvShowTip = Utils.findRequiredViewAsType(source, R.id.tv_show_tip, "field 'tvShowTip'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManagerSignView.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvShowTip = null;
    target.ivState = null;
    target.tvState = null;
    target.llState = null;
    target.rlPhoto = null;
    target.ivDelete = null;
  }
}
