/*
 * Wraps the item_acceptor layout so callers reach ten named children through final fields instead
 * of repeated lookups. Both inflate methods end in bind, and bind can also be handed a view that
 * is already inflated. bind resolves every child by ID in a fixed order and builds the object only
 * when all ten are found, so each public field is non-null once an instance exists. The root must
 * be a LinearLayout, and getRoot returns that same view.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.CheckRadioButton;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ItemAcceptorBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UploadMultiImageView acceptImage;

  @NonNull
  public final BLEditText etAcceptRemark;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAcceptGroup;

  @NonNull
  public final CheckRadioButton rbNo;

  @NonNull
  public final CheckRadioButton rbYes;

  @NonNull
  public final RelativeLayout rlExpandable;

  @NonNull
  public final UploadMultiImageView signImage;

  @NonNull
  public final BLTextView tvAcceptDate;

  @NonNull
  public final TextView tvContent;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ItemAcceptorBinding(@NonNull LinearLayout rootView, @NonNull UploadMultiImageView acceptImage,
      @NonNull BLEditText etAcceptRemark, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llAcceptGroup, @NonNull CheckRadioButton rbNo,
      @NonNull CheckRadioButton rbYes, @NonNull RelativeLayout rlExpandable,
      @NonNull UploadMultiImageView signImage,
      @NonNull BLTextView tvAcceptDate, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.acceptImage = acceptImage;
    this.etAcceptRemark = etAcceptRemark;
    this.ivArrow = ivArrow;
    this.llAcceptGroup = llAcceptGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rlExpandable = rlExpandable;
    this.signImage = signImage;
    this.tvAcceptDate = tvAcceptDate;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceptorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcceptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, while passing parent still lets the inflater
    // build layout params for the root. When attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_acceptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcceptorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a null result breaks out with id naming the
    // first missing view in this order. For example, with both etAcceptRemark and rbNo absent, the
    // message names etAcceptRemark.
    missingId: {
      id = R.id.acceptImage;
      UploadMultiImageView acceptImage = ViewBindings.findChildViewById(rootView, id);
      if (acceptImage == null) {
        break missingId;
      }

      id = R.id.etAcceptRemark;
      BLEditText etAcceptRemark = ViewBindings.findChildViewById(rootView, id);
      if (etAcceptRemark == null) {
        break missingId;
      }

      // The IDs iv_arrow, rl_expandable and tv_content map to the fields ivArrow, rlExpandable and
      // tvContent.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llAcceptGroup;
      LinearLayout llAcceptGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptGroup == null) {
        break missingId;
      }

      id = R.id.rbNo;
      CheckRadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      CheckRadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rl_expandable;
      RelativeLayout rlExpandable = ViewBindings.findChildViewById(rootView, id);
      if (rlExpandable == null) {
        break missingId;
      }

      id = R.id.signImage;
      UploadMultiImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.tvAcceptDate;
      BLTextView tvAcceptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptDate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemAcceptorBinding((LinearLayout) rootView, acceptImage, etAcceptRemark, ivArrow,
          llAcceptGroup, rbNo, rbYes, rlExpandable, signImage, tvAcceptDate, tvContent);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
