/*
 * Robolectric tests of the login screen against the shared test server: the local refusals, a
 * wrong password reported by the server, a good login that goes through the warning, the update
 * prompt and the base-data download to home, and a download that recovers after server errors. The
 * tests steer the server by editing its JSON store in place. Edits made while the app may be
 * reading are wrapped in synchronized on the store. loginScreen and logIn give every test the same
 * start: consent stored, splash, filled form, and the warning dialog open.
 */
package com.calretor.ehscheck.activity;

import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.code;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.submit;
import static com.calretor.ehscheck.TestSupport.tap;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.type;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.utils.ACache;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /** Each refusal shows its message and keeps the user on the login screen. */
    @Test
    public void refusalsStayOnLogin() {
        LoginActivity login = loginScreen();
        // submit returns the message shown. The privacy checkbox is checked before the account, so
        // it is refused first.
        assertEquals("请勾选\"我已阅读并同意《隐私政策》\"", submit(login));
        tap(login, R.id.fl_check_privacy);
        assertEquals("请输入账号", submit(login));
        type(login, R.id.etAccount, "admin");
        assertEquals("请输入密码", submit(login));
        type(login, R.id.etPwd, "123456");
        // The displayed code is remembered so the test can show that a wrong entry draws a new
        // one.
        String code = code(login);
        type(login, R.id.etVerifyCode, "!");
        assertEquals("验证码输入不正确", submit(login));
        // A wrong code clears the field and replaces the code.
        assertEquals("", text(login, R.id.etVerifyCode));
        assertNotEquals(code, code(login));

        type(login, R.id.etPwd, "654321");
        // Entering the code in lower case still passes, so the comparison ignores case.
        type(login, R.id.etVerifyCode, code(login).toLowerCase());
        submit(login);
        // The server's answer arrives asynchronously, so the toast is polled. String.valueOf turns
        // a missing toast into "null", which never matches.
        waitUntil("the server's answer", () -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** Warning, update prompt, base-data download with its progress, then home; the update opens. */
    @Test
    public void goodLoginDownloadsAndOpensHome() {
        // The update record is changed before login, so the update check made after login sees the
        // notification switched on.
        JsonObject update = TestSupport.server.store().getAsJsonObject("appUpdate");
        update.addProperty("notification", true);
        update.addProperty("content", "<p>新版本 1.1</p>");
        update.addProperty("url", "https://app.example/download");
        logIn(loginScreen(), "admin");
        // Dismissing the warning is what lets the update prompt appear.
        click(dialog().getWindow().getDecorView(), "继续");
        waitUntil("the update prompt", () -> TestSupport.find(dialog().getWindow().getDecorView(), "版本更新") != null);
        click(dialog().getWindow().getDecorView(), "更新");

        LoadDataActivity load = TestSupport.next(LoadDataActivity.class);
        // The progress text and bar are read while the download is still running, before it moves
        // on to home.
        assertTrue(text(load, R.id.tvMessage).startsWith("正在初始化数据中，请不要退出APP\n进度"));
        assertTrue(((ProgressBar) load.findViewById(R.id.progressBar)).getProgress() > 0);
        TestSupport.next(MainActivity.class);
        // The browser intent is started after MainActivity, so it is read only once next has taken
        // MainActivity.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.example/download", browser.getDataString());
    }

    /**
     * A server error stops the download with a retry hint; a tap goes on from the failed set, and
     * once every set is in, a tap sends AuthorizeInfo again.
     */
    @Test
    public void downloadErrorIsRetriedByTap() {
        // The original places and AuthorizeInfo elements are kept so they can be put back later.
        JsonObject store = TestSupport.server.store();
        JsonObject admin = store.getAsJsonArray("users").get(0).getAsJsonObject();
        JsonElement places = store.get("places");
        JsonElement auth = admin.get("AuthorizeInfo");
        // A plain string in place of the places data makes that set fail on the server.
        store.add("places", new JsonPrimitive("broken"));
        logIn(loginScreen(), "admin");
        click(dialog().getWindow().getDecorView(), "继续");
        LoadDataActivity load = TestSupport.next(LoadDataActivity.class);
        TextView message = load.findViewById(R.id.tvMessage);
        waitUntil("the retry hint", () -> message.getText().toString().equals("初始化数据失败，点击重试"));

        // Places is restored and AuthorizeInfo broken under the store's lock, so the first retry
        // gets past places and fails at AuthorizeInfo instead.
        synchronized (store) {
            store.add("places", places);
            admin.add("AuthorizeInfo", new JsonPrimitive("broken"));
        }
        // A tap on the root view is the retry.
        load.findViewById(R.id.llRoot).performClick();
        waitUntil("the retry hint for AuthorizeInfo", () -> message.getText().toString().equals("初始化数据失败，点击重试"));
        synchronized (store) {
            admin.add("AuthorizeInfo", auth);
        }
        // Every set is now in, so this tap only sends AuthorizeInfo again.
        load.findViewById(R.id.llRoot).performClick();
        TestSupport.next(MainActivity.class);
        // This shows that the places restored on the first retry reached the offline data.
        assertFalse(OfflineDataHelper.getPlaceList().isEmpty());
    }

    private static LoginActivity loginScreen() {
        // Consent is stored first, so the splash shows no privacy dialog and goes straight to
        // login.
        ACache.get(RuntimeEnvironment.getApplication()).put("AgreePrivacy", "agree");
        Robolectric.buildActivity(FlashActivity.class).setup();
        return TestSupport.next(LoginActivity.class);
    }

    private static void logIn(LoginActivity login, String user) {
        tap(login, R.id.fl_check_privacy);
        type(login, R.id.etAccount, user);
        type(login, R.id.etPwd, "123456");
        // The displayed code, entered as shown, passes the check.
        type(login, R.id.etVerifyCode, code(login));
        tap(login, R.id.btnLogin);
        // The warning dialog appears only after a good login, so callers begin with it open.
        waitUntil("the warning", () -> TestSupport.find(dialog().getWindow().getDecorView(), "警告") != null);
    }
}
