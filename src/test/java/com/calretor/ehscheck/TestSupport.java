/*
 * Helpers that sit between the tests and Robolectric's paused main looper. startServer runs once
 * per JVM before any application exists, and fresh runs at the start of every test. Everything
 * that waits goes through waitUntil, which advances the looper clock and also gives background
 * request threads real time. Navigation helpers consume the queue of started intents, view helpers
 * search a window's tree by visible text, and the record helpers read copies of the server's
 * stored JSON.
 */
package com.calretor.ehscheck;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calretor.ehscheck.activity.FlashActivity;
import com.calretor.ehscheck.activity.LoadDataActivity;
import com.calretor.ehscheck.activity.LoginActivity;
import com.calretor.ehscheck.activity.MainActivity;
import com.calretor.ehscheck.activity.check.CreateCheckItemActivity;
import com.calretor.ehscheck.activity.rect.RectDetailActivity;
import com.calretor.ehscheck.activity.rect.RectListActivity;
import com.calretor.ehscheck.adapter.check.CreateCheckAdapter;
import com.calretor.ehscheck.helper.DBHelper;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.calretor.ehscheck.network.util.PreferenceUtils;
import com.calretor.ehscheck.utils.ACache;
import com.calretor.ehscheck.utils.ActivityStack;
import com.calretor.ehscheck.widget.VerifyView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.maplejaw.library.PhotoPickActivity;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the tests: the stand-in server in this JVM with ehscheck.server pointing at it, the
 * app's process-wide statics reset between tests (Robolectric keeps classes loaded across tests
 * while it makes a new application each time), and a wait that idles the main looper.
 */
public final class TestSupport {

    /**
     * Started once and shared by every test class in the JVM; fresh resets its state instead of
     * restarting it.
     */
    public static StubServer server;

    /** Tasks handed to RxJava's io scheduler (the app's requests) and not yet finished. */
    private static final AtomicInteger ioTasks = new AtomicInteger();

    private TestSupport() {
    }

    /**
     * Robolectric calls this before each test's application is made and before it clears the main
     * looper. Requests that the last test left running end here, so their late answers are cleared
     * with the looper and none acts on the next test's state (a late count answer marks the base
     * data as loaded, and the splash then skips the download).
     */
    public static class LastTestRequests implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            // Polls every 20 ms, up to 1000 times (about 20 s), until no io task is left; if tasks
            // still remain after that, setup goes on anyway.
            for (int i = 0; i < 1000 && ioTasks.get() > 0; i++) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Call from @BeforeClass: the application reads the setting when it is created. */
    public static void startServer() {
        if (server == null) {
            try {
                // Port 0 lets the system choose a free port; the chosen address reaches the app
                // through the system property set next.
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty("ehscheck.server", server.url());
            ExecutorService pool = Executors.newCachedThreadPool();
            // Every task the io scheduler runs is counted while it runs on the cached pool, so
            // LastTestRequests can tell when requests are still in flight; the true flag makes
            // workers interruptible, so disposing a subscription can interrupt its running task.
            Scheduler io = Schedulers.from(task -> {
                ioTasks.incrementAndGet();
                pool.execute(() -> {
                    try {
                        task.run();
                    } finally {
                        ioTasks.decrementAndGet();
                    }
                });
            }, true);
            // With this handler in place, every Schedulers.io() call in the app returns the
            // counting scheduler.
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        }
    }

    /** Starts each test on a fresh server state and a fresh app process state. */
    public static void fresh() {
        // The server state is reset first, then the app's statics are cleared, and only then does
        // initRest run, so it works from the cleared state.
        server.reset();
        resetStatics();
        SafeCheckApplication.getInstance().initRest();
    }

    private static void resetStatics() {
        for (Class<?> c : new Class<?>[]{DBHelper.class, OfflineDataHelper.class, PreferenceUtils.class, ACache.class,
                ActivityStack.class, EventBus.class}) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Every static non-final field of the listed classes is cleared, except that for
                // EventBus only defaultInstance is, so getDefault makes a new bus while its other
                // static caches stay.
                if (Modifier.isStatic(m) && !Modifier.isFinal(m)
                        && !(c == EventBus.class && !f.getName().equals("defaultInstance"))) {
                    try {
                        f.setAccessible(true);
                        // long fields go to 0 and references to null; other primitive fields such
                        // as int or boolean keep the value the last test left.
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
        // The new default bus has no subscribers, so the application is registered on it again;
        // PreferenceUtils is set up again after its statics were nulled.
        EventBus.getDefault().register(SafeCheckApplication.getInstance());
        PreferenceUtils.initialize(SafeCheckApplication.getInstance());
    }

    /**
     * The home screen as the app reaches it with the consent given and the user's login stored:
     * the splash routes to the base-data download, which opens MainActivity.
     */
    public static MainActivity home(String user) {
        // Consent goes into the app's cache and the login result into DBHelper before the splash
        // is built, so both are present when it decides where to go.
        ACache.get(RuntimeEnvironment.getApplication()).put("AgreePrivacy", "agree");
        SafeCheckApplication.getInstance().getServerApi().login(user, "123456")
                .subscribe(auth -> DBHelper.cacheAuthData(auth, false), Throwable::printStackTrace);
        waitUntil("the login of " + user, () -> DBHelper.getAuth() != null);
        Robolectric.buildActivity(FlashActivity.class).setup();
        // Each next waits for that screen's start, so this order, LoadDataActivity then
        // MainActivity, has to match what the app does.
        next(LoadDataActivity.class);
        return next(MainActivity.class);
    }

    /** Idles the main looper (its clock moving on) until the condition holds, for 20 s at most. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper clock 50 ms and runs what came due, then checks, so the
            // condition is never checked before the first idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep lets the io pool threads make progress, since idling the looper
                // only advances its own clock.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail throws an AssertionError naming what was awaited.
        fail("timed out waiting for: " + what);
    }

    /** Waits for the app to start an activity of the class and builds it from that intent. */
    public static <T extends Activity> T next(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** Waits for the app to start an activity of the class; the intents started before it are dropped. */
    private static Intent started(Class<? extends Activity> cls) {
        // A one-element array carries the match out of the lambda, which cannot assign a local.
        Intent[] started = new Intent[1];
        // Drains the started-intent queue on each check; intents for other classes are discarded
        // for good, and the matching one is consumed, so a second wait for the same class needs a
        // new start.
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
        return started[0];
    }

    /** The dialog on top, once one is showing. */
    public static Dialog dialog() {
        // Waits until the latest dialog is showing; a dialog dismissed earlier does not count.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view whose text is the given one, inside the root. */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view with text " + text, view);
        tap(view);
    }

    /** The visible text view with exactly the text, inside the root. */
    public static View find(View root, String text) {
        // Matches the exact text only, and only in a view shown with all its ancestors visible;
        // the search is depth-first and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window's root view of the activity. */
    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A click, then the main looper runs (the click debouncing lets the next click through). */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the view with the id. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Clicks the nearest clickable parent of the view with the text (a tile, a list row), once it shows. */
    public static void clickRow(View root, String text) {
        waitUntil("a view " + text, () -> find(root, text) != null);
        View view = find(root, text);
        // Climbs from the text view to the first ancestor with a click listener, which can be the
        // text view itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The row of the list that holds the view with the text. */
    public static View row(View list, String text) {
        View row = find(list, text);
        assertNotNull("no row " + text, row);
        // Climbs until reaching the direct child of list, which is the row that holds the text;
        // the text must lie inside list.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The row of a form, filter or detail whose label is the title. */
    public static ViewGroup field(View root, String title) {
        View label = find(root, title);
        assertNotNull("no row " + title, label);
        // A row is taken to be the label's direct parent, a ViewGroup that holds the row's other
        // views.
        return (ViewGroup) label.getParent();
    }

    /** Types into the text field of the row whose label is the title. */
    public static void type(View root, String title, String text) {
        ((TextView) field(root, title).findViewById(R.id.editText)).setText(text);
    }

    /** Sets the text of the view with the id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of the view with the id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the view with the id inside the root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view with the id, as the type the caller wants. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /** The first view of the class in the root (the root included). */
    public static <T extends View> T first(View root, Class<T> cls) {
        // Depth-first with the root checked before its children, so the outermost match on the
        // earliest branch wins.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the date picker on top to the date (yyyy-MM-dd) and submits it. */
    public static void pickDate(String date) {
        AlertDialog picker = (AlertDialog) dialog();
        String[] ymd = date.split("-");
        // DatePicker months are zero-based, so the month part is lowered by one: 03 becomes 2.
        first(picker.getWindow().getDecorView(), DatePicker.class)
                .updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Sets the first wheel of the options picker on top to the index and submits it. */
    public static void pickOption(int index) {
        AlertDialog picker = (AlertDialog) dialog();
        // The first NumberPicker in the dialog is the first wheel; its value is set directly,
        // without scrolling, before the positive button submits.
        first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks the entry with the text in the options picker on top and submits it. */
    public static void pick(String text) {
        NumberPicker wheel = first(dialog().getWindow().getDecorView(), NumberPicker.class);
        // The index of the text among the wheel's displayed values becomes the value pickOption
        // sets.
        pickOption(Arrays.asList(wheel.getDisplayedValues()).indexOf(text));
    }

    /** The signature dialog with the title, once it shows. */
    public static View signDialog(String title) {
        View[] root = new View[1];
        waitUntil("the dialog " + title, () -> {
            // Only a showing dialog whose sign title view holds exactly the title counts, so an
            // earlier signature dialog still on top is skipped.
            if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
                return false;
            }
            root[0] = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            TextView tvTitle = root[0].findViewById(R.id.tv_sign_title);
            return tvTitle != null && title.contentEquals(tvTitle.getText());
        });
        return root[0];
    }

    /** A stroke across the signature pad. */
    public static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up, 20 ms apart, draw one stroke from (10, 10) through (60, 40) to (120,
        // 80) in the pad's own coordinates.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    /** The item page a new check shows. */
    public static View page(CreateCheckItemActivity items) {
        ViewPager pager = items.findViewById(R.id.viewPager);
        // Idling first lets the pager lay out and bind its current page before the adapter is
        // asked for it.
        idle();
        return ((CreateCheckAdapter) pager.getAdapter()).getCurrentItem();
    }

    /**
     * Submit, confirm, one leader and the given number of member signatures, each drawn; the
     * review adds another member until the last, then confirms.
     */
    public static void submitWithSignatures(CreateCheckItemActivity items, int members) {
        tap(items.findViewById(R.id.btnSubmit));
        click(dialog().getWindow().getDecorView(), "确定");
        // Runs members + 1 rounds, the first for the leader; with members 2, round 1 presses next
        // sign in the review and round 2, the last, presses confirm, and with members 0 only the
        // leader signs.
        for (int i = 0; i <= members; i++) {
            String who = i == 0 ? "组长" : "组员";
            View sign = signDialog("检查" + who + "签名");
            draw(sign.findViewById(R.id.sign_view));
            // Clicked without idling, since the following signDialog wait idles the looper itself.
            sign.findViewById(R.id.btn_confirm).performClick();
            signDialog("管理检查" + who + "签名").findViewById(i > 0 && i < members ? R.id.btn_next_sign : R.id.btn_confirm).performClick();
        }
    }

    /** Taps the add cell (the last one) of an image grid. */
    public static void tapAdd(View grid) {
        idle();
        ViewGroup cells = (ViewGroup) grid;
        // The grid's last child is the add cell, and its image view takes the tap.
        tap(cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.iv_item));
    }

    /** Adds a photo to the image grid from the album: the picker the app opens answers one small PNG. */
    public static void choosePhoto(Activity host, View grid) {
        // all-files access granted on a device with its shared storage
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        tapAdd(grid);
        // The album option is chosen by its text in the dialog that the add cell opens.
        click(dialog().getWindow().getDecorView(), "选取相册");
        answerPicker(host, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888), "finding.png");
    }

    /** Waits for the photo picker the app opens and hands it back the picture as a PNG file of the name. */
    public static void answerPicker(Activity host, Bitmap picture, String name) {
        // The picker's intent is taken off the started queue and serves as the request that the
        // result answers.
        Intent pick = started(PhotoPickActivity.class);
        // The file goes into the host's cache dir, where the app can read it by path.
        File file = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // The result carries the path list under the picker's own extra key, as the picker would
        // return it.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickActivity.EXTRA_SELECT_PHOTO_LIST, paths));
        idle();
    }

    /** Waits for the screen to finish and hands its result to the screen that started it. */
    public static void returnResult(Activity from, Activity to) {
        waitUntil(from.getClass().getSimpleName() + " finished", from::isFinishing);
        // from's own intent is the one it was started with, so Robolectric matches the result to
        // the request that started it.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** A copy of the server's record in the array whose field has the value, or null. */
    public static JsonObject record(String array, String field, String value) {
        // Scans the store while holding its monitor; deep copies are returned, so the caller
        // neither sees later server changes nor alters the stored record.
        synchronized (server.store()) {
            for (JsonElement e : server.store().getAsJsonArray(array)) {
                JsonElement v = e.getAsJsonObject().get(field);
                // Values are compared as strings, so a numeric field matches its decimal text.
                if (v != null && value.equals(v.getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /** A copy of the server's rectification measure with the id. */
    public static JsonObject measure(String id) {
        return record("measures", "Id", id);
    }

    /** Home → 隐患整改 → the measure's detail, loaded. */
    public static RectDetailActivity openDetail(String measure) {
        clickRow(root(home("admin")), "隐患整改");
        RectListActivity list = next(RectListActivity.class);
        // The list loads asynchronously, so the measure's text is awaited before its row is
        // clicked.
        waitUntil("the measure in the list", () -> find(root(list), measure) != null);
        clickRow(root(list), measure);
        RectDetailActivity detail = next(RectDetailActivity.class);
        // Loaded here means currentDetail is no longer null.
        waitUntil("the detail loaded", () -> detail.currentDetail != null);
        return detail;
    }

    /** The code the login screen's picture shows. */
    public static String code(LoginActivity login) {
        try {
            // Reads VerifyView's private code field by reflection, so a test can type the code the
            // picture shows.
            Field field = VerifyView.class.getDeclaredField("code");
            field.setAccessible(true);
            return (String) field.get(login.findViewById(R.id.verifyView));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps login and returns the message it shows. */
    public static String submit(LoginActivity login) {
        // Clearing the toasts first makes the returned text come from this tap alone.
        ShadowToast.reset();
        tap(login, R.id.btnLogin);
        return ShadowToast.getTextOfLatestToast();
    }
}
