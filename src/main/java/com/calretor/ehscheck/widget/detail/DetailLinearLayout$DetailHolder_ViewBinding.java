/*
 * Binds the name label, value label and attachment image view of one detail row into
 * DetailLinearLayout.DetailHolder, and clears those fields on unbind. Each lookup by id fails when
 * the view is missing or has another type. unbind may run only once and throws on a second call.
 */
package com.calretor.ehscheck.widget.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;

public class DetailLinearLayout$DetailHolder_ViewBinding implements Unbinder {
  private DetailLinearLayout.DetailHolder target;

  public DetailLinearLayout$DetailHolder_ViewBinding(DetailLinearLayout.DetailHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.uploadView = Utils.findRequiredViewAsType(source, R.id.uploadImageView, "field 'uploadView'", UploadMultiImageView.class);
  }

  @Override
  public void unbind() {
    DetailLinearLayout.DetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.uploadView = null;
  }
}
