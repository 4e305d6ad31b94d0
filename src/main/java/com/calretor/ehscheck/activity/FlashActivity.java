/*
 * Shows the splash screen and routes to the first real screen. When ACache has no "AgreePrivacy"
 * value, a privacy dialog appears first. Agreeing stores the flag, starts crash reporting and
 * push, and continues. Declining exits the process, and the link opens the privacy page in a
 * browser. initData keeps the splash up until at least 2000 ms after onCreate, then opens
 * LoadDataActivity, MainActivity or LoginActivity and finishes this activity.
 */
package com.calretor.ehscheck.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.network.util.PreferenceUtils;
import com.calretor.ehscheck.push.PushService;
import com.calretor.ehscheck.utils.ACache;
import com.fingdo.push.OnInitPushListener;
import com.fingdo.push.PushUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class FlashActivity extends BaseActivity {

    /**
     * Recorded in onCreate, so time spent reading the privacy dialog counts toward the 2000 ms
     * splash wait.
     */
    long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(ACache.get(this).getAsString("AgreePrivacy"))) {
            showOkCancelDialog("隐私政策", Html.fromHtml(getString(R.string.label_privacy)),
                    "同意", (dialog) -> {
                        // The delay timer starts here. Because startTime was taken before the
                        // dialog, a user who reads for three seconds gets a zero delay.
                        initData();
                        ACache.get(this).put("AgreePrivacy", "agree");
                        CrashReport.initCrashReport(this.getApplication(), "YOUR_BUGLY_APP_ID", false);
                        PushUtil.initPush(this.getApplication(), PushService.class, new OnInitPushListener() {
                            @Override
                            public void onSuccess(String token) {
                                Log.d("fingdo-push", "token:" + token);
                                if (!TextUtils.isEmpty(token)) {
                                    ACache.get(getApplication()).put("pushToken", token);
                                }
                            }
                        });
                        dialog.dismiss();
                    }, "暂不", (dialog) -> {
                        dialog.dismiss();
                        // Ends the whole process before anything is stored, so the dialog appears
                        // again on the next launch.
                        System.exit(0);
                    }, (link) -> {
                        Uri uri = Uri.parse("https://app.example/Privacy.html");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    });
        } else {
            initData();
        }
    }

    private void initData() {
        // Delay fills the splash up to 2000 ms, floored at 0. For example, 500 ms elapsed gives
        // 1500 ms; 3000 ms elapsed gives 0.
        long delay = 2000 - (System.currentTimeMillis() - startTime);
        if (delay < 0) {
            delay = 0;
        }
        // Posted to the main looper so the activity launch and finish run on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // A stored auth means a logged-in user. The "addCheckPerson" preference, default true,
            // then sends the user through LoadDataActivity before MainActivity. Without auth the
            // user goes to LoginActivity.
            if (DBHelper.getAuth() != null) {
                if (PreferenceUtils.getBoolean("addCheckPerson", true)) {
                    launchByHideToShowAnim(LoadDataActivity.class);
                } else {
                    launchByHideToShowAnim(MainActivity.class);
                }
            } else {
                launchByHideToShowAnim(LoginActivity.class);
            }
            // Removes the splash so back from the next screen does not return to it.
            finish();
        }, delay);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_flash;
    }
}
