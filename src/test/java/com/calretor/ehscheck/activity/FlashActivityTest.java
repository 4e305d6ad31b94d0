/*
 * Robolectric tests of how the splash screen decides where to go: the privacy dialog on a first
 * start, an exit when it is declined, consent kept in ACache under "AgreePrivacy" when agreed, and
 * a stored login going straight on to home. A shared test server is started once for the class,
 * and every test starts from TestSupport.fresh(), so consent and logins from one test do not
 * change which screen the next test sees.
 */
package com.calretor.ehscheck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.utils.ACache;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

    /**
     * Started once for the class, since every test reaches the server through TestSupport.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /** Declining the privacy policy ends the process and stores no consent. */
    @Test
    public void decliningConsentExits() {
        Robolectric.buildActivity(FlashActivity.class).setup();
        // The privacy dialog is the latest dialog the splash opened, and its decor view is
        // searched by visible text.
        View dialog = TestSupport.dialog().getWindow().getDecorView();
        assertNotNull(TestSupport.find(dialog, "隐私政策"));
        // The previous manager is kept so that the finally block can put it back; otherwise exit
        // would stay blocked for the rest of the JVM.
        SecurityManager old = System.getSecurityManager();
        // System.exit becomes a SecurityException that carries the status, so the test survives
        // the exit and can check the code. checkPermission is left empty so that every other check
        // passes, including setting the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            TestSupport.click(dialog, "暂不");
            // Reached only if the click returned normally, meaning nothing called exit.
            fail("declining did not exit");
        } catch (SecurityException expected) {
            // Status 0: declining ends the process as a normal exit, not as an error.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // Without an "AgreePrivacy" entry the next start asks for consent again.
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsString("AgreePrivacy"));
    }

    /** Agreeing goes to login after the splash's 2 s and is remembered: the next start asks no more. */
    @Test
    public void agreeingIsStoredAndRoutesToLogin() {
        Robolectric.buildActivity(FlashActivity.class).setup();
        TestSupport.click(TestSupport.dialog().getWindow().getDecorView(), "同意");
        // The splash fills up to 2 s before it moves on, not at once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TestSupport.next(LoginActivity.class);

        // This is a second start within the same test, so ACache still holds the consent stored
        // above.
        Robolectric.buildActivity(FlashActivity.class).setup();
        // The latest dialog is the one the agree click dismissed, which shows that the second
        // start put up no new prompt.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.next(LoginActivity.class);
    }

    /** A stored login goes to the base-data download first, and straight home once it is done. */
    @Test
    public void storedLoginRoutesToDownloadThenHome() {
        TestSupport.home("admin");
        // getNextStartedActivity removes each intent as it returns it, so the empty loop drains
        // what home() started and leaves only the splash's intent for the check below.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the first start opened
        }
        Robolectric.buildActivity(FlashActivity.class).setup();
        // A one-element array because a lambda can only capture effectively final locals, and the
        // condition has to hand back the intent it found.
        Intent[] next = new Intent[1];
        TestSupport.waitUntil("the next screen",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // home() already finished the download, so the splash skips LoadDataActivity and opens
        // MainActivity.
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
