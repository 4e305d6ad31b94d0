/*
 * Walks a real Robolectric application against the StubServer in name order: firstStart takes a
 * first launch through the consent dialog, and startLoggedIn stores consent and a login, then
 * walks on to home and the profile screen. Each screen reached is built from the intent the app
 * started, given looper time to settle, then dumped by show as its texts and as a numbered PNG.
 * The qualifiers give a 720 x 1280 px screen at density 2.
 */
package com.calretor.ehscheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calretor.ehscheck.activity.FlashActivity;
import com.calretor.ehscheck.activity.MainActivity;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.utils.ACache;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The host's part of README's start command (not a test: surefire's pattern leaves it out). It
 * starts the stand-in server, lets Robolectric create the application and the launcher as the
 * manifest says, and follows the app's own navigation, printing each screen (activity and
 * visible texts, and the dialog on top) and writing a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Screenshot counter shared by both runs, so the file names keep the order the screens were
     * shown in: 01, 02 and on.
     */
    private static int shot;

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** A fresh start: the splash asks for consent; agreeing goes on to the login screen. */
    @Test
    public void firstStart() throws IOException {
        TestSupport.fresh();
        Activity activity = Robolectric.buildActivity(FlashActivity.class).setup().get();
        show(activity);
        // The consent dialog's button is found by its text in the latest showing dialog.
        TestSupport.click(TestSupport.dialog().getWindow().getDecorView(), "同意");
        follow(activity, 3);
    }

    /** With the consent and a login stored, the start routes on by the app's own decision. */
    @Test
    public void startLoggedIn() throws IOException {
        TestSupport.fresh();
        ACache.get(RuntimeEnvironment.getApplication()).put("AgreePrivacy", "agree");
        SafeCheckApplication.getInstance().getServerApi().login("admin", "123456")
                .subscribe(auth -> DBHelper.cacheAuthData(auth, false), Throwable::printStackTrace);
        TestSupport.waitUntil("the login", () -> DBHelper.getAuth() != null);
        Activity home = follow(Robolectric.buildActivity(FlashActivity.class).setup().get(), 4);
        // From home, the profile tile: its screen shows the user and the version.
        home.findViewById(R.id.clMine).performClick();
        follow(home, 1);
    }

    /** Follows the activities the app starts, showing each; returns the last one shown. */
    private Activity follow(Activity activity, int screens) throws IOException {
        // Each round waits up to 15 s of wall time, idling the looper 100 ms at a time, for the
        // next intent the app starts; that intent is taken off the queue, so it is not seen twice.
        for (int i = 0; i < screens && activity != null; i++) {
            Intent next = null;
            long end = System.currentTimeMillis() + 15000;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // If nothing was started, or the intent has no component, the walk ends on the current
            // screen.
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            try {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // 1.5 s of looper time lets the new screen's delayed posts and request answers land
            // before it is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            show(activity);
            // Home ends the walk even with screens left, so callers go further from it with their
            // own follow call.
            if (activity instanceof MainActivity) {
                return activity;
            }
        }
        return activity;
    }

    private void show(Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        View root = activity.getWindow().getDecorView();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is included; its texts follow the activity's, and it becomes
        // the view drawn on top.
        if (dialog != null && dialog.isShowing()) {
            texts.append("\n  [dialog]");
            collect(dialog.getWindow().getDecorView(), texts);
            root = dialog.getWindow().getDecorView();
        }
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + ":" + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so a window not yet laid out still yields a 1 x
        // 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (root != screen) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            // The screen is dimmed and the dialog drawn centred over it, close to how a dialog
            // window appears.
            canvas.drawARGB(110, 0, 0, 0);
            canvas.translate(Math.max(0, (screen.getWidth() - root.getWidth()) / 2f), Math.max(0, (screen.getHeight() - root.getHeight()) / 2f));
            root.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + png.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown also checks the ancestors, so a hidden view's whole subtree is skipped; texts
        // come out in depth-first child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
