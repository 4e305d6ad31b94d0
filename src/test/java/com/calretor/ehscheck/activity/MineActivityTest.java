/*
 * Robolectric tests of the profile screen reached from the home page: it shows the signed-in user
 * and the app version, it logs out, it deactivates the account, and it reloads the base data. Each
 * test starts on the home screen of a named user. The mine helper taps the profile tile, and
 * TestSupport.next picks up each activity that the flow starts. One test server is started for the
 * whole class, and fresh runs before every test.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.utils.ACache;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @BeforeClass
    public static void server() {
        // Started once for the class, so every test talks to the same server instance.
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        // Runs before each test, so each scenario begins from the state that fresh leaves.
        TestSupport.fresh();
    }

    /** The profile shows the user and version; logging out clears the stored login, consent stays. */
    @Test
    public void showsUserAndLogsOut() {
        MainActivity main = TestSupport.home("admin");
        MineActivity mine = mine(main);
        assertEquals("王建国", text(mine, R.id.tvNickname));
        assertEquals("1.0", text(mine, R.id.tvVersion));

        tap(mine, R.id.btnLogout);
        // Logout waits for confirmation; without clicking the dialog button, no activity would
        // follow.
        click(dialog().getWindow().getDecorView(), "确认退出");
        TestSupport.next(LoginActivity.class);
        // Reads the same cache the app writes, so the test can check what logout removed and what
        // it kept.
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        assertNull(cache.getAsObject("authToken"));
        assertEquals("agree", cache.getAsString("AgreePrivacy"));
        // Both the home and the profile activity must finish, which leaves only the login screen
        // open.
        assertTrue(main.isFinishing() && mine.isFinishing());
    }

    /** A deactivated account is logged out and cannot log in again. */
    @Test
    public void deactivatedAccountCannotLogIn() {
        MineActivity mine = mine(TestSupport.home("admin"));
        tap(mine, R.id.ll_disable);
        // Deactivation also asks for confirmation, and confirming ends on the login screen.
        click(dialog().getWindow().getDecorView(), "确定");
        LoginActivity login = TestSupport.next(LoginActivity.class);

        // Ticks the privacy box before the fields are filled, the same as a user would before
        // logging in.
        tap(login, R.id.fl_check_privacy);
        type(login, R.id.etAccount, "admin");
        type(login, R.id.etPwd, "123456");
        // The verification code is read from the login screen itself, so the submitted form is
        // otherwise valid and only the account state can cause a refusal.
        type(login, R.id.etVerifyCode, code(login));
        submit(login);
        // String.valueOf turns a missing toast into "null", so the comparison just fails and
        // polling goes on instead of throwing.
        waitUntil("the refusal", () -> "该账号已注销，无法登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Reloading fetches all base data again while home stays underneath. */
    @Test
    public void reloadsAllBaseData() {
        MineActivity mine = mine(TestSupport.home("admin"));
        tap(mine, R.id.llRefreshData);
        LoadDataActivity load = TestSupport.next(LoadDataActivity.class);
        assertTrue(text(load, R.id.tvMessage).startsWith("正在更新数据中"));
        // The loading activity finishes on its own once every request is done; waitUntil polls
        // until that happens.
        waitUntil("the reload", load::isFinishing);
        assertEquals("更新数据成功", ShadowToast.getTextOfLatestToast());
    }

    private static MineActivity mine(MainActivity main) {
        // Reached only from home by the tile, the same way every test here reaches the profile.
        tap(main, R.id.clMine);
        return TestSupport.next(MineActivity.class);
    }
}
