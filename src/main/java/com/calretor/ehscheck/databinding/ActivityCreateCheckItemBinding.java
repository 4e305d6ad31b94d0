/*
 * Binds the eleven views of the create-check-item layout to typed fields. The two inflate
 * overloads create the view tree and delegate to bind. bind finds each view by id in a fixed order
 * and stops at the first one it cannot find, throwing an exception that names that id. A
 * successful bind returns an immutable holder whose root is the layout's ConstraintLayout, exposed
 * through getRoot.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.FloatingActionMenu;
import com.calretor.ehscheck.widget.NoScrollViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class ActivityCreateCheckItemBinding implements ViewBinding {
  /**
   * The view the layout was inflated into. getRoot returns it for use as the screen's content view
   * or as a child to add.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final FloatingActionButton btnDelete;

  @NonNull
  public final FloatingActionMenu btnMenu;

  @NonNull
  public final BLTextView btnNext;

  @NonNull
  public final BLTextView btnPrev;

  @NonNull
  public final BLTextView btnSubmit;

  @NonNull
  public final BLConstraintLayout clBottom;

  @NonNull
  public final FloatingActionButton fabMain;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final BLTextView tvPageInfo;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private. bind is the only caller, and it passes only views it has already null-checked, so
   * every public field is non-null for the binding's lifetime.
   */
  private ActivityCreateCheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull FloatingActionButton btnDelete,
      @NonNull FloatingActionMenu btnMenu, @NonNull BLTextView btnNext,
      @NonNull BLTextView btnPrev, @NonNull BLTextView btnSubmit,
      @NonNull BLConstraintLayout clBottom, @NonNull FloatingActionButton fabMain,
      @NonNull StateLayout stateLayout, @NonNull BLTextView tvPageInfo,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.btnMenu = btnMenu;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnSubmit = btnSubmit;
    this.clBottom = clBottom;
    this.fabMain = fabMain;
    this.stateLayout = stateLayout;
    this.tvPageInfo = tvPageInfo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The result is never attached, and its root lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater regardless of attachToParent. parent then serves only to
    // produce suitable layout params, and the root is added manually below when requested.
    View root = inflater.inflate(R.layout.activity_create_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCheckItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each missing view jumps out of this block, skipping the constructor. For example, if
    // viewPager is the only absent view, the ten earlier lookups succeed, the eleventh breaks, and
    // the exception names viewPager's id.
    missingId: {
      id = R.id.btn_add;
      FloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      FloatingActionButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      FloatingActionMenu btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnNext;
      BLTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      BLTextView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      BLTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clBottom;
      BLConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fab_main;
      FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvPageInfo;
      BLTextView tvPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPageInfo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView here means bind fails with ClassCastException when given a tree whose
      // root is not a ConstraintLayout.
      return new ActivityCreateCheckItemBinding((ConstraintLayout) rootView, btnAdd, btnDelete,
          btnMenu, btnNext, btnPrev, btnSubmit, clBottom, fabMain, stateLayout, tvPageInfo,
          viewPager);
    }
    // id is the last value assigned before the break, which is why every lookup stores its id
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
