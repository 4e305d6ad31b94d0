/*
 * Binds the four child views of one check-item row into CheckRecordDetailLayout.ViewHolder fields,
 * and clears them again on unbind. The constructor looks each view up by id inside the source
 * view. unbind nulls every field once and throws on any later call.
 */
package com.calretor.ehscheck.widget.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;

public class CheckRecordDetailLayout$ViewHolder_ViewBinding implements Unbinder {
  private CheckRecordDetailLayout.ViewHolder target;

  public CheckRecordDetailLayout$ViewHolder_ViewBinding(CheckRecordDetailLayout.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view has another type.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlExpandable = Utils.findRequiredViewAsType(source, R.id.rl_expandable, "field 'rlExpandable'", RelativeLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", DetailLinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckRecordDetailLayout.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.tvContent = null;
    target.rlExpandable = null;
    target.detailLayout = null;
  }
}
