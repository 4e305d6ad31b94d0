/*
 * Binds an inflated item_rect_submit_list layout: a FrameLayout root, one LinearLayout and four
 * TextViews, each resolved by id. The inflate overloads create the view tree and hand it to bind.
 * bind checks the children one by one and builds the instance only when all five exist. Otherwise
 * it throws an exception naming the first id it could not find.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class ItemRectSubmitListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEnterprise;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvRectContent;

  @NonNull
  public final TextView tvRectDate;

  @NonNull
  public final TextView tvRectPerson;

  /**
   * Private, so every instance comes from bind with all children already checked as non-null.
   */
  private ItemRectSubmitListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llEnterprise, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvRectContent, @NonNull TextView tvRectDate,
      @NonNull TextView tvRectPerson) {
    this.rootView = rootView;
    this.llEnterprise = llEnterprise;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvRectContent = tvRectContent;
    this.tvRectDate = tvRectDate;
    this.tvRectPerson = tvRectPerson;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRectSubmitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned unattached, and the parent serves only to size
   * layout params. With true, the parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemRectSubmitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rect_submit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRectSubmitListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, starting with ll_enterprise, and id is updated before each
    // one. Breaking out of the block therefore leaves id pointing at the missing view, for example
    // tvRectDate when only that child is absent.
    missingId: {
      id = R.id.ll_enterprise;
      LinearLayout llEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llEnterprise == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseName;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tvRectContent;
      TextView tvRectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRectContent == null) {
        break missingId;
      }

      id = R.id.tvRectDate;
      TextView tvRectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRectDate == null) {
        break missingId;
      }

      id = R.id.tvRectPerson;
      TextView tvRectPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRectPerson == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed. The root must be a FrameLayout or this cast
      // throws.
      return new ItemRectSubmitListBinding((FrameLayout) rootView, llEnterprise, tvEnterpriseName,
          tvRectContent, tvRectDate, tvRectPerson);
    }
    // getResourceName turns the int id into its full resource name for the message. It runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
