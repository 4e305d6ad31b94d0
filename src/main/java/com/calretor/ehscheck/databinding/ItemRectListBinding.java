/*
 * Wraps one inflated item_rect_list layout, keeping its FrameLayout root and six child views found
 * once by id, so callers read fields instead of searching the view tree again. Both inflate
 * overloads end in bind. bind can also be called directly on a view that is already inflated. It
 * resolves each child in a fixed order and passes them to the private constructor. If a child is
 * missing, the lookup stops and an exception names the resource that was not found.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLTextView;

public final class ItemRectListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is kept private so the root is reached only through the ViewBinding
   * contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFindItem;

  @NonNull
  public final BLTextView tvPin;

  @NonNull
  public final TextView tvRectCategory;

  @NonNull
  public final TextView tvRectLevel;

  @NonNull
  public final TextView tvRectPerson;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, and only after every child has been found, so no public field is ever
   * null.
   */
  private ItemRectListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFindItem,
      @NonNull BLTextView tvPin, @NonNull TextView tvRectCategory, @NonNull TextView tvRectLevel,
      @NonNull TextView tvRectPerson, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvFindItem = tvFindItem;
    this.tvPin = tvPin;
    this.tvRectCategory = tvRectCategory;
    this.tvRectLevel = tvRectLevel;
    this.tvRectPerson = tvRectPerson;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach forced to false, so it only supplies layout
   * params. The root is then added by hand when attachToParent is true. Passing true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ItemRectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRectListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id holds the first id that was
    // not found. If tvPin and tvState are both absent, only tvPin is reported.
    missingId: {
      id = R.id.tvFindItem;
      TextView tvFindItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFindItem == null) {
        break missingId;
      }

      id = R.id.tvPin;
      BLTextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvRectCategory;
      TextView tvRectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRectCategory == null) {
        break missingId;
      }

      id = R.id.tvRectLevel;
      TextView tvRectLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRectLevel == null) {
        break missingId;
      }

      id = R.id.tvRectPerson;
      TextView tvRectPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRectPerson == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new ItemRectListBinding((FrameLayout) rootView, tvFindItem, tvPin, tvRectCategory,
          tvRectLevel, tvRectPerson, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
