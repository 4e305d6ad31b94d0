/*
 * Sets up process-wide services when the app starts. It builds the REST client behind
 * getServerApi, initializes notifications and preferences, and starts crash reporting and push
 * only if the "AgreePrivacy" flag is already cached. A static reference to the application lets
 * other code reach it through getInstance. The object also listens on the default EventBus for
 * TokenInvalidEvent, and on that event it clears stored data and returns the user to
 * LoginActivity.
 */
package com.calretor.ehscheck;

import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.calretor.ehscheck.activity.LoginActivity;
import com.calretor.ehscheck.base.BaseActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.NotificationHelper;
import com.calretor.ehscheck.model.event.TokenInvalidEvent;
import com.calretor.ehscheck.network.BaseApi;
import com.calretor.ehscheck.network.CommonRetrofit;
import com.calretor.ehscheck.network.ServerApi;
import com.calretor.ehscheck.network.util.PreferenceUtils;
import com.calretor.ehscheck.push.PushService;
import com.calretor.ehscheck.utils.ACache;
import com.calretor.ehscheck.utils.ActivityStack;
import com.calretor.ehscheck.utils.AppConfig;
import com.fingdo.push.OnInitPushListener;
import com.fingdo.push.PushUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafeCheckApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs; the push callback below reads it to reach ACache.
     */
    private static SafeCheckApplication instance;

    private ServerApi serverApi;

    public ServerApi getServerApi() {
        return serverApi;
    }

    public String updateUrl;//新版本的更新地址

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.APP_TYPE_CONFIG = AppConfig.RELEASE;
        // Set before initRest and the push setup so that any callback using getInstance sees this
        // object.
        instance = this;

        // Lets onEvent receive TokenInvalidEvent posts; the matching unregister is in onTerminate.
        EventBus.getDefault().register(this);

        initRest();

        NotificationHelper.init(this, R.drawable.notification_icon);
        PreferenceUtils.initialize(this);

        // Crash reporting and push start here only on launches after the user has agreed. On the
        // first launch FlashActivity does the same once the user taps agree.
        if (!TextUtils.isEmpty(ACache.get(this).getAsString("AgreePrivacy"))) {
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
            PushUtil.initPush(this, PushService.class, new OnInitPushListener() {
                @Override
                public void onSuccess(String token) {
                    Log.d("fingdo-push", "token:" + token);
                    if (!TextUtils.isEmpty(token)) {
                        // The token is cached only when non-empty, so an empty token leaves any
                        // earlier "pushToken" value in place.
                        ACache.get(instance).put("pushToken", token);
                    }
                }
            });
        }

    }

    /**
     * Calling this again replaces serverApi with a new client. getServerApi returns null until
     * onCreate has run it.
     */
    public void initRest() {
        BaseApi commonApi = new CommonRetrofit(this, false).getCommonApi(BaseApi.class);
        serverApi = new ServerApi(commonApi);
    }


    /**
     * Runs on the main thread because it starts an activity and pops the stack. The current
     * activity is taken before DBHelper data is cleared and is used to launch LoginActivity; every
     * other activity is then closed so login is the only screen left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenInvalidEvent event) {
        BaseActivity baseActivity = ActivityStack.getInstance().currentActivity();
        DBHelper.clearAll();
        baseActivity.launchByHideToShowAnim(LoginActivity.class);
        ActivityStack.getInstance().popAllActivityExceptOne(LoginActivity.class);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        EventBus.getDefault().unregister(this);
    }

    public static SafeCheckApplication getInstance() {
        return instance;
    }
}
