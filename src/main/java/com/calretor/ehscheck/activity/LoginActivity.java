/*
 * Runs the login screen: a tap on the login button checks, in order, that the privacy agreement is
 * ticked, that account and password are non-empty, and that the typed verification code matches
 * the VerifyView, and only then calls the login API. A successful login opens a warning dialog.
 * Continuing caches the auth data and starts the update query. Exiting clears the database and
 * ends the process. The update query may show its own dialog with clickable HTML. Every route out
 * of it opens LoadDataActivity and finishes this screen. The bound views must already be set when
 * super.onCreate returns, because onCreate uses tvAgreePrivacy straight after it.
 */
package com.calretor.ehscheck.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.SafeCheckApplication;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.network.model.TotalResponse;
import com.calretor.ehscheck.network.util.NetworkUtil;
import com.calretor.ehscheck.network.util.ZYNetworkListener;
import com.calretor.ehscheck.utils.SpanUtils;
import com.calretor.ehscheck.utils.ToastUtil;
import com.calretor.ehscheck.widget.VerifyView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLFrameLayout;

import java.lang.reflect.Field;

import me.drakeet.materialdialog.DialogClickListener;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.topImg)
    ImageView topImg;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.loginTip)
    TextView loginTip;
    @BindView(R.id.etAccount)
    BLEditText etAccount;
    @BindView(R.id.flAccount)
    BLFrameLayout flAccount;
    @BindView(R.id.etPwd)
    BLEditText etPwd;
    @BindView(R.id.flPwd)
    BLFrameLayout flPwd;
    @BindView(R.id.etVerifyCode)
    BLEditText etVerifyCode;
    @BindView(R.id.verifyView)
    VerifyView verifyView;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.check_privacy)
    ImageView checkPrivacy;
    @BindView(R.id.tv_agree_privacy)
    TextView tvAgreePrivacy;

    /**
     * Starts false, so login is refused until the checkbox frame or the agreement text has been
     * tapped an odd number of times; check flips it on each tap.
     */
    private boolean isAgreePrivacy;
    private TotalResponse.LoginAuth data;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the second appended segment gets the URL span and colour. The LinkMovementMethod
        // set below is what makes that span react to taps.
        tvAgreePrivacy.setText(new SpanUtils().append("我已阅读并同意").append("《隐私政策》")
                .setUrlColor(getResources().getColor(R.color.blue_A400)).setUrl("https://app.example/Privacy.html").create());
        // A transparent highlight hides the default coloured background while the link is pressed.
        tvAgreePrivacy.setHighlightColor(getResources().getColor(R.color.transparent));
        tvAgreePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Used for the update dialog's content. Html.fromHtml gives an immutable Spanned, so it is
     * copied into a SpannableStringBuilder, and each URLSpan found then gets a ClickableSpan over
     * the same range.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml;
        spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        // The click opens a viewer only for URLs starting with "http"; a tap on any other link
        // does nothing here.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (urlSpan.getURL().startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlSpan.getURL()));
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Repaints the link in the primary colour without an underline, in place of the
                // default link styling.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the link outside the span.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void checkPrivacy(boolean check) {
        isAgreePrivacy = check;
        // Resource 0 clears the image, so the unticked state shows no check mark.
        checkPrivacy.setImageResource(isAgreePrivacy ? R.drawable.ic_agree_check_right_green : 0);
    }

    @OnClick({R.id.fl_check_privacy, R.id.tv_agree_privacy})
    void check(View view) {
        checkPrivacy(!isAgreePrivacy);
    }

    @OnClick(R.id.btnLogin)
    public void onViewClicked() {
        if (!isAgreePrivacy) {
            ToastUtil.showMessage("请勾选\"我已阅读并同意《隐私政策》\"");
            return;
        }
        // Both values are trimmed, so a whitespace-only entry counts as empty and outer spaces in
        // the password are not sent.
        String userName = etAccount.getText().toString().trim();
        String userPwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showMessage("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(userPwd)) {
            ToastUtil.showMessage("请输入密码");
            return;
        }
        // The code is compared case-insensitively. On a mismatch the input is cleared and
        // performClick runs VerifyView's own click handling before the user retries.
        if (!verifyView.isEqualsIgnoreCase(etVerifyCode.getText().toString().trim())) {
            ToastUtil.showMessage("验证码输入不正确");
            etVerifyCode.setText("");
            verifyView.performClick();
            return;
        }
        NetworkUtil.bind("登录中...", getApi().login(userName, userPwd), new ZYNetworkListener<TotalResponse.LoginAuth>(LoginActivity.this) {
            @Override
            public void onSuccess(TotalResponse.LoginAuth authData) {
                super.onSuccess(authData);
                // Auth data is cached only when "continue" is chosen. "Exit" clears the database
                // and stops the process with System.exit(0), so nothing from this login persists.
                showOkCancelDialog("警告", "如果您处于防爆区，请确认所使用的是相应等级的防爆终端机，否则禁止使用本系统！ ", "继续",
                        dialog -> {
                            dialog.dismiss();
                            DBHelper.cacheAuthData(authData, false);
                            queryValidationUpdate();
                        }, "退出", new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                DBHelper.clearAll();
                                System.exit(0);
                            }
                        }
                );
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public Uri onProvideReferrer() {
        // The superclass result is computed but replaced by a fixed referrer URI.
        super.onProvideReferrer();
        return Uri.parse("android-app://mi.aaaaaaaaa");
    }

    // Reads the activity's base context through reflection.
    public static ContextThemeWrapper getContextImpl(Activity activity) {
        try {
            // mBase is the private field in ContextWrapper that holds the wrapped context. If the
            // lookup or the access fails, null is returned.
            Field field = ContextWrapper.class.getDeclaredField("mBase");
            field.setAccessible(true);
            return (ContextThemeWrapper) field.get(activity);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs only after the warning dialog's "continue". The "update" button also stores data.url on
     * the application singleton and skips the success toast. The other two routes show it.
     */
    private void queryValidationUpdate() {
        NetworkUtil.bind("", getApi().queryValidationUpdate(), new ZYNetworkListener<TotalResponse.VersionData>() {
            @Override
            public void onSuccess(TotalResponse.VersionData data) {
                super.onSuccess(data);
                // A null response or a false notification flag skips the dialog and goes straight
                // on.
                if (data != null && data.notification) {
                    showOkCancelDialog("版本更新", getClickableHtml(data.content), Gravity.START, "更新",
                            dialog -> {
                                dialog.dismiss();
                                SafeCheckApplication.getInstance().updateUrl = data.url;
                                launchByHideToShowAnim(LoadDataActivity.class);
                                finish();
                            }, "我已知晓", dialog -> {
                                dialog.dismiss();
                                ToastUtil.showMessage("登录成功");
                                launchByHideToShowAnim(LoadDataActivity.class);
                                finish();
                            });
                } else {
                    ToastUtil.showMessage("登录成功");
                    launchByHideToShowAnim(LoadDataActivity.class);
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtil.showMessage(msg);
                // An error clears the database, undoing the cacheAuthData from the login step, and
                // the user stays on this screen.
                DBHelper.clearAll();
            }
        });
    }
}
