/*
 * Binds the activity_main layout to typed references: inflate builds the view tree and hands its
 * root to bind, which looks up thirty-two required child views by id and passes them with the root
 * to the private constructor. Lookups run in a fixed order and stop at the first id that finds
 * nothing, and that id is reported by resource name in a NullPointerException. A binding that is
 * returned therefore has every public view field set, so callers can use the fields without null
 * checks.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot. Every view field is public and final and is set once in the constructor.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView addCheckRecordBall;

  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final BLTextView btnNotificationCount;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final BLImageView checkRecordBall;

  @NonNull
  public final BLImageView checkTaskBall;

  @NonNull
  public final BLConstraintLayout clAddCheckRecord;

  @NonNull
  public final BLConstraintLayout clCheckRecord;

  @NonNull
  public final BLConstraintLayout clCheckTask;

  @NonNull
  public final BLConstraintLayout clMine;

  @NonNull
  public final BLConstraintLayout clRect;

  @NonNull
  public final BLConstraintLayout clRectApproval;

  @NonNull
  public final BLConstraintLayout clRectSubmit;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final BLImageView mineBall;

  @NonNull
  public final BLImageView rectApprovalBall;

  @NonNull
  public final BLImageView rectBall;

  @NonNull
  public final BLImageView rectSubmitBall;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvAddCheckRecordTitle;

  @NonNull
  public final TextView tvCheckRecordTitle;

  @NonNull
  public final TextView tvCheckTaskTitle;

  @NonNull
  public final TextView tvCurrentDate;

  /**
   * Filled from the id tv_debug_token. The field drops the underscores, so search the layout by
   * that id, not by this name.
   */
  @NonNull
  public final TextView tvDebugToken;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvRectApprovalTitle;

  @NonNull
  public final TextView tvRectSubmitTitle;

  @NonNull
  public final TextView tvRectTitle;

  /**
   * Filled from the id tv_valid_refresh_token. The lookup assigns the result to a Button, so a
   * view with that id that is not a Button fails with ClassCastException.
   */
  @NonNull
  public final Button tvValidRefreshToken;

  /**
   * Filled from the id tv_valid_token, with the same Button typing as the field above.
   */
  @NonNull
  public final Button tvValidToken;

  /**
   * Private, so instances come only from bind, and only after every argument has been found
   * non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView addCheckRecordBall, @NonNull ImageView btnNotification,
      @NonNull BLTextView btnNotificationCount, @NonNull ImageView btnScan,
      @NonNull BLImageView checkRecordBall, @NonNull BLImageView checkTaskBall,
      @NonNull BLConstraintLayout clAddCheckRecord, @NonNull BLConstraintLayout clCheckRecord,
      @NonNull BLConstraintLayout clCheckTask, @NonNull BLConstraintLayout clMine,
      @NonNull BLConstraintLayout clRect, @NonNull BLConstraintLayout clRectApproval,
      @NonNull BLConstraintLayout clRectSubmit, @NonNull View line, @NonNull TextView loginTip,
      @NonNull BLImageView mineBall, @NonNull BLImageView rectApprovalBall,
      @NonNull BLImageView rectBall, @NonNull BLImageView rectSubmitBall, @NonNull ImageView topImg,
      @NonNull TextView tvAddCheckRecordTitle, @NonNull TextView tvCheckRecordTitle,
      @NonNull TextView tvCheckTaskTitle, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvDebugToken, @NonNull TextView tvLogin, @NonNull TextView tvMineTitle,
      @NonNull TextView tvRectApprovalTitle, @NonNull TextView tvRectSubmitTitle,
      @NonNull TextView tvRectTitle, @NonNull Button tvValidRefreshToken,
      @NonNull Button tvValidToken) {
    // Stores each argument as given. The parameter order must match the call at the end of bind,
    // because swapping two neighbouring TextView arguments there would still compile and would
    // silently swap the views.
    this.rootView = rootView;
    this.addCheckRecordBall = addCheckRecordBall;
    this.btnNotification = btnNotification;
    this.btnNotificationCount = btnNotificationCount;
    this.btnScan = btnScan;
    this.checkRecordBall = checkRecordBall;
    this.checkTaskBall = checkTaskBall;
    this.clAddCheckRecord = clAddCheckRecord;
    this.clCheckRecord = clCheckRecord;
    this.clCheckTask = clCheckTask;
    this.clMine = clMine;
    this.clRect = clRect;
    this.clRectApproval = clRectApproval;
    this.clRectSubmit = clRectSubmit;
    this.line = line;
    this.loginTip = loginTip;
    this.mineBall = mineBall;
    this.rectApprovalBall = rectApprovalBall;
    this.rectBall = rectBall;
    this.rectSubmitBall = rectSubmitBall;
    this.topImg = topImg;
    this.tvAddCheckRecordTitle = tvAddCheckRecordTitle;
    this.tvCheckRecordTitle = tvCheckRecordTitle;
    this.tvCheckTaskTitle = tvCheckTaskTitle;
    this.tvCurrentDate = tvCurrentDate;
    this.tvDebugToken = tvDebugToken;
    this.tvLogin = tvLogin;
    this.tvMineTitle = tvMineTitle;
    this.tvRectApprovalTitle = tvRectApprovalTitle;
    this.tvRectSubmitTitle = tvRectSubmitTitle;
    this.tvRectTitle = tvRectTitle;
    this.tvValidRefreshToken = tvValidRefreshToken;
    this.tvValidToken = tvValidToken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes then get no LayoutParams from a
    // container, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so the inflater returns the layout's own root rather
    // than parent. When parent is given, it only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done here rather than by the inflater. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, for example by setContentView, provided it comes from
   * this layout and its root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Inside this block, only the return statement leaves normally. Control reaches the code after
    // the closing brace only through a break, so that code always handles a failed lookup.
    missingId: {
      // The order of the lookups decides which id gets reported. If btnScan and topImg were both
      // absent, the message would name btnScan, because its check comes first.
      id = R.id.addCheckRecordBall;
      // The generic lookup takes its type from the variable it is assigned to. A view that has
      // this id but is not a BLImageView throws ClassCastException here instead of yielding null.
      BLImageView addCheckRecordBall = ViewBindings.findChildViewById(rootView, id);
      if (addCheckRecordBall == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnNotificationCount;
      BLTextView btnNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationCount == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.checkRecordBall;
      BLImageView checkRecordBall = ViewBindings.findChildViewById(rootView, id);
      if (checkRecordBall == null) {
        break missingId;
      }

      id = R.id.checkTaskBall;
      BLImageView checkTaskBall = ViewBindings.findChildViewById(rootView, id);
      if (checkTaskBall == null) {
        break missingId;
      }

      id = R.id.clAddCheckRecord;
      BLConstraintLayout clAddCheckRecord = ViewBindings.findChildViewById(rootView, id);
      if (clAddCheckRecord == null) {
        break missingId;
      }

      id = R.id.clCheckRecord;
      BLConstraintLayout clCheckRecord = ViewBindings.findChildViewById(rootView, id);
      if (clCheckRecord == null) {
        break missingId;
      }

      id = R.id.clCheckTask;
      BLConstraintLayout clCheckTask = ViewBindings.findChildViewById(rootView, id);
      if (clCheckTask == null) {
        break missingId;
      }

      id = R.id.clMine;
      BLConstraintLayout clMine = ViewBindings.findChildViewById(rootView, id);
      if (clMine == null) {
        break missingId;
      }

      id = R.id.clRect;
      BLConstraintLayout clRect = ViewBindings.findChildViewById(rootView, id);
      if (clRect == null) {
        break missingId;
      }

      id = R.id.clRectApproval;
      BLConstraintLayout clRectApproval = ViewBindings.findChildViewById(rootView, id);
      if (clRectApproval == null) {
        break missingId;
      }

      id = R.id.clRectSubmit;
      BLConstraintLayout clRectSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clRectSubmit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loginTip;
      TextView loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.mineBall;
      BLImageView mineBall = ViewBindings.findChildViewById(rootView, id);
      if (mineBall == null) {
        break missingId;
      }

      id = R.id.rectApprovalBall;
      BLImageView rectApprovalBall = ViewBindings.findChildViewById(rootView, id);
      if (rectApprovalBall == null) {
        break missingId;
      }

      id = R.id.rectBall;
      BLImageView rectBall = ViewBindings.findChildViewById(rootView, id);
      if (rectBall == null) {
        break missingId;
      }

      id = R.id.rectSubmitBall;
      BLImageView rectSubmitBall = ViewBindings.findChildViewById(rootView, id);
      if (rectSubmitBall == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tvAddCheckRecordTitle;
      TextView tvAddCheckRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCheckRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvCheckRecordTitle;
      TextView tvCheckRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvCheckTaskTitle;
      TextView tvCheckTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTaskTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      // The layout id uses underscores while the local variable and field use camel case. Renaming
      // the view in the layout means changing this constant, not the field name.
      id = R.id.tv_debug_token;
      TextView tvDebugToken = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugToken == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvMineTitle;
      TextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tvRectApprovalTitle;
      TextView tvRectApprovalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRectApprovalTitle == null) {
        break missingId;
      }

      id = R.id.tvRectSubmitTitle;
      TextView tvRectSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRectSubmitTitle == null) {
        break missingId;
      }

      id = R.id.tvRectTitle;
      TextView tvRectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRectTitle == null) {
        break missingId;
      }

      id = R.id.tv_valid_refresh_token;
      Button tvValidRefreshToken = ViewBindings.findChildViewById(rootView, id);
      if (tvValidRefreshToken == null) {
        break missingId;
      }

      // Last check. Reaching the next statement means all thirty-two lookups returned a view.
      id = R.id.tv_valid_token;
      Button tvValidToken = ViewBindings.findChildViewById(rootView, id);
      if (tvValidToken == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded. A root of another
      // type whose children are all present fails here with ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, addCheckRecordBall,
          btnNotification, btnNotificationCount, btnScan, checkRecordBall, checkTaskBall,
          clAddCheckRecord, clCheckRecord, clCheckTask, clMine, clRect, clRectApproval, clRectSubmit,
          line, loginTip, mineBall, rectApprovalBall, rectBall, rectSubmitBall, topImg,
          tvAddCheckRecordTitle, tvCheckRecordTitle, tvCheckTaskTitle, tvCurrentDate, tvDebugToken,
          tvLogin, tvMineTitle, tvRectApprovalTitle, tvRectSubmitTitle, tvRectTitle,
          tvValidRefreshToken, tvValidToken);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message ends with
    // the entry name, for example id/tv_debug_token, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers that catch bind failures must
    // catch that type. No binding is built, because the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
