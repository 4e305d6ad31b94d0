/*
 * ButterKnife-style binder for LoginActivity: the constructor looks up each view by id, assigns it
 * to the activity's package-private fields and attaches debouncing click listeners that call
 * onViewClicked or check. unbind reverses all of this. Required lookups throw at bind time if a
 * view is missing or has the wrong type, with the quoted description in the message.
 */
package com.calretor.ehscheck.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.VerifyView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLFrameLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null also marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * These three views are kept only so unbind can detach their listeners.
   */
  private View btnLoginView;
  private View agreePrivacyView;
  private View flCheckPrivacyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.topImg = Utils.findRequiredViewAsType(source, R.id.topImg, "field 'topImg'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.loginTip = Utils.findRequiredViewAsType(source, R.id.loginTip, "field 'loginTip'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", BLEditText.class);
    target.flAccount = Utils.findRequiredViewAsType(source, R.id.flAccount, "field 'flAccount'", BLFrameLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", BLEditText.class);
    target.flPwd = Utils.findRequiredViewAsType(source, R.id.flPwd, "field 'flPwd'", BLFrameLayout.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", BLEditText.class);
    target.verifyView = Utils.findRequiredViewAsType(source, R.id.verifyView, "field 'verifyView'", VerifyView.class);
    // The raw view is fetched first so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.checkPrivacy = Utils.findRequiredViewAsType(source, R.id.check_privacy, "field 'checkPrivacy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree_privacy, "field 'tvAgreePrivacy' and method 'check'");
    target.tvAgreePrivacy = Utils.castView(view, R.id.tv_agree_privacy, "field 'tvAgreePrivacy'", TextView.class);
    agreePrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check(p0);
      }
    });
    // fl_check_privacy has no field; it is bound only for its click, which toggles agreement like
    // the text does.
    view = Utils.findRequiredView(source, R.id.fl_check_privacy, "method 'check'");
    flCheckPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImg = null;
    target.tvLogin = null;
    target.line = null;
    target.loginTip = null;
    target.etAccount = null;
    target.flAccount = null;
    target.etPwd = null;
    target.flPwd = null;
    target.etVerifyCode = null;
    target.verifyView = null;
    target.btnLogin = null;
    target.checkPrivacy = null;
    target.tvAgreePrivacy = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    agreePrivacyView.setOnClickListener(null);
    agreePrivacyView = null;
    flCheckPrivacyView.setOnClickListener(null);
    flCheckPrivacyView = null;
  }
}
