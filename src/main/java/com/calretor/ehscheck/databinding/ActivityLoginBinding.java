/*
 * Collects sixteen child views of the activity_login layout, plus its ConstraintLayout root, into
 * the final fields of one object. inflate creates the view tree and passes its root to bind. bind
 * finds each child by id in a fixed order, and either builds the binding through the private
 * constructor or throws as soon as one id has no view. Nothing but the view references is stored,
 * and a binding exists only once every lookup has succeeded.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.VerifyView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so any other root type
   * fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView, so the lookup in bind accepts any TextView subclass carrying
   * this id.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final BLImageView checkPrivacy;

  @NonNull
  public final BLEditText etAccount;

  @NonNull
  public final BLEditText etPwd;

  @NonNull
  public final BLEditText etVerifyCode;

  @NonNull
  public final BLFrameLayout flAccount;

  @NonNull
  public final FrameLayout flCheckPrivacy;

  @NonNull
  public final BLFrameLayout flPwd;

  @NonNull
  public final BLFrameLayout flVerifyCode;

  /**
   * Typed as a bare View, so any view class satisfies this lookup and only the id's presence is
   * checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAgreePrivacy;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvAgreePrivacy;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final VerifyView verifyView;

  /**
   * The order of parameters must match the order of the arguments in bind. etAccount, etPwd and
   * etVerifyCode are all BLEditText, and flAccount, flPwd and flVerifyCode are all BLFrameLayout.
   * Swapping any two within one of these groups would still compile but would bind the wrong
   * views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull BLImageView checkPrivacy, @NonNull BLEditText etAccount, @NonNull BLEditText etPwd,
      @NonNull BLEditText etVerifyCode, @NonNull BLFrameLayout flAccount,
      @NonNull FrameLayout flCheckPrivacy, @NonNull BLFrameLayout flPwd,
      @NonNull BLFrameLayout flVerifyCode, @NonNull View line,
      @NonNull LinearLayout llAgreePrivacy, @NonNull TextView loginTip, @NonNull ImageView topImg,
      @NonNull TextView tvAgreePrivacy, @NonNull TextView tvLogin,
      @NonNull VerifyView verifyView) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkPrivacy = checkPrivacy;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.etVerifyCode = etVerifyCode;
    this.flAccount = flAccount;
    this.flCheckPrivacy = flCheckPrivacy;
    this.flPwd = flPwd;
    this.flVerifyCode = flVerifyCode;
    this.line = line;
    this.llAgreePrivacy = llAgreePrivacy;
    this.loginTip = loginTip;
    this.topImg = topImg;
    this.tvAgreePrivacy = tvAgreePrivacy;
    this.tvLogin = tvLogin;
    this.verifyView = verifyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root and not the parent. Parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id naming the first missing view
    // in this order, and views after it are not checked.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Some resource names use underscores while the field names are camel case. For example,
      // check_privacy becomes checkPrivacy and fl_check_privacy becomes flCheckPrivacy, so search
      // the layout by the R.id name.
      id = R.id.check_privacy;
      BLImageView checkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacy == null) {
        break missingId;
      }

      id = R.id.etAccount;
      BLEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      BLEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      BLEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.flAccount;
      BLFrameLayout flAccount = ViewBindings.findChildViewById(rootView, id);
      if (flAccount == null) {
        break missingId;
      }

      id = R.id.fl_check_privacy;
      FrameLayout flCheckPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (flCheckPrivacy == null) {
        break missingId;
      }

      id = R.id.flPwd;
      BLFrameLayout flPwd = ViewBindings.findChildViewById(rootView, id);
      if (flPwd == null) {
        break missingId;
      }

      id = R.id.flVerifyCode;
      BLFrameLayout flVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (flVerifyCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_agree_privacy;
      LinearLayout llAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.loginTip;
      TextView loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv_agree_privacy;
      TextView tvAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.verifyView;
      VerifyView verifyView = ViewBindings.findChildViewById(rootView, id);
      if (verifyView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view, so the constructor always receives
      // non-null arguments.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, checkPrivacy,
          etAccount, etPwd, etVerifyCode, flAccount, flCheckPrivacy, flPwd, flVerifyCode, line,
          llAgreePrivacy, loginTip, topImg, tvAgreePrivacy, tvLogin, verifyView);
    }
    // A layout that lacks one of these ids ends in a NullPointerException. Its message carries the
    // full resource name, e.g. "com.calretor.ehscheck:id/etPwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
