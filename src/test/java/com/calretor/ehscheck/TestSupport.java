package com.calretor.ehscheck;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calretor.ehscheck.activity.FlashActivity;
import com.calretor.ehscheck.activity.LoadDataActivity;
import com.calretor.ehscheck.activity.MainActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.network.util.PreferenceUtils;
import com.calretor.ehscheck.utils.ACache;
import com.calretor.ehscheck.utils.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the tests: the stand-in server in this JVM with ehscheck.server pointing at it, the
 * app's process-wide statics reset between tests (Robolectric keeps classes loaded across tests
 * while it makes a new application each time), and a wait that idles the main looper.
 */
public final class TestSupport {

    public static StubServer server;

    private TestSupport() {
    }

    /** Call from @BeforeClass: the application reads the setting when it is created. */
    public static void startServer() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty("ehscheck.server", server.url());
        }
    }

    /** Starts each test on a fresh server state and a fresh app process state. */
    public static void fresh() {
        server.reset();
        resetStatics();
        SafeCheckApplication.getInstance().initRest();
    }

    private static void resetStatics() {
        for (Class<?> c : new Class<?>[]{DBHelper.class, OfflineDataHelper.class, PreferenceUtils.class, ACache.class,
                ActivityStack.class, EventBus.class}) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m)
                        && !(c == EventBus.class && !f.getName().equals("defaultInstance"))) {
                    try {
                        f.setAccessible(true);
                        if (f.getType() == long.class) {
                            f.setLong(null, 0);
                        } else if (!f.getType().isPrimitive()) {
                            f.set(null, null);
                        }
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        try {
            // ButterKnife turns clicks back on through a main-looper message that a test's end drops.
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        EventBus.getDefault().register(SafeCheckApplication.getInstance());
        PreferenceUtils.initialize(SafeCheckApplication.getInstance());
    }

    /**
     * The home screen as the app reaches it with the consent given and the user's login stored:
     * the splash routes to the base-data download, which opens MainActivity.
     */
    public static MainActivity home(String user) {
        ACache.get(RuntimeEnvironment.getApplication()).put("AgreePrivacy", "agree");
        SafeCheckApplication.getInstance().getServerApi().login(user, "123456")
                .subscribe(auth -> DBHelper.cacheAuthData(auth, false), Throwable::printStackTrace);
        waitUntil("the login of " + user, () -> DBHelper.getAuth() != null);
        Robolectric.buildActivity(FlashActivity.class).setup();
        next(LoadDataActivity.class);
        return next(MainActivity.class);
    }

    /** Idles the main looper (its clock moving on) until the condition holds, for 20 s at most. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for: " + what);
    }

    /** Waits for the app to start an activity of the class and builds it from that intent. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent[] started = new Intent[1];
        waitUntil(cls.getSimpleName() + " started", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** The dialog on top, once one is showing. */
    public static Dialog dialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view whose text is the given one, inside the root. */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view with text " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
