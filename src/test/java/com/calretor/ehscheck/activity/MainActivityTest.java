/*
 * Robolectric tests of the home screen for users who are logged in through TestSupport.home: the
 * date and the unread badge, every tile opening its screen, tiles hidden by the user's
 * AuthorizeInfo rights, and an offer to sync newer base data. Changes on the server side are made
 * to the shared JSON store under its lock. The app is expected to notice them either on its own,
 * which waitUntil polls for, or on a pause and resume of the home screen.
 */
package com.calretor.ehscheck.activity;

import static com.calretor.ehscheck.TestSupport.click;
import static com.calretor.ehscheck.TestSupport.dialog;
import static com.calretor.ehscheck.TestSupport.text;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.check.CheckListActivity;
import com.calretor.ehscheck.activity.check.CreateCheckActivity;
import com.calretor.ehscheck.activity.notification.NotificationListActivity;
import com.calretor.ehscheck.activity.rect.RectListActivity;
import com.calretor.ehscheck.activity.rect.audit.RectApprovalListActivity;
import com.calretor.ehscheck.activity.rect.audit.RectSubmitListActivity;
import com.calretor.ehscheck.activity.task.TaskListActivity;
import com.calretor.ehscheck.helper.OfflineDataHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /** Date, unread badge, and every tile opening its screen. */
    @Test
    public void homeShowsDateBadgeAndOpensEachScreen() {
        MainActivity main = TestSupport.home("admin");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(main, R.id.tvCurrentDate));
        // The badge becomes visible only after the count arrives, so the test waits before it
        // reads the text.
        waitUntil("the unread badge", () -> main.findViewById(R.id.btnNotificationCount).isShown());
        assertEquals("2", text(main, R.id.btnNotificationCount));

        // Each row pairs a tile's view id with the screen that the tile must open.
        Object[][] tiles = {{R.id.btnNotification, NotificationListActivity.class}, {R.id.clAddCheckRecord, CreateCheckActivity.class},
                {R.id.clCheckTask, TaskListActivity.class}, {R.id.clCheckRecord, CheckListActivity.class},
                {R.id.clRectSubmit, RectSubmitListActivity.class}, {R.id.clRectApproval, RectApprovalListActivity.class},
                {R.id.clRect, RectListActivity.class}, {R.id.clMine, MineActivity.class}};
        for (Object[] tile : tiles) {
            // The id is stored as an Integer in the Object array, so it is cast back before the
            // lookup.
            main.findViewById((Integer) tile[0]).performClick();
            // next must find this tile's screen before the following click, or the intents of two
            // tiles would be mixed up.
            TestSupport.next((Class<? extends android.app.Activity>) tile[1]);
        }
    }

    /** Tiles the user may not use are hidden, also when the server withdraws one later. */
    @Test
    public void deniedTilesAreHidden() {
        MainActivity main = TestSupport.home("liming");
        // liming's rights deny these four tiles, while the four checked below stay visible.
        int[] hidden = {R.id.btnScan, R.id.clAddCheckRecord, R.id.clRectSubmit, R.id.clRectApproval};
        for (int id : hidden) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.clCheckTask, R.id.clCheckRecord, R.id.clRect, R.id.clMine}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        // The second entry in users is the logged-in user here. Its rectification right is
        // switched off under the store's lock, because the app may be reading the store at the
        // same time.
        synchronized (TestSupport.server.store()) {
            TestSupport.server.store().getAsJsonArray("users").get(1).getAsJsonObject()
                    .getAsJsonObject("AuthorizeInfo").addProperty("rectificationMenu", false);
        }
        // Nothing triggers a refresh here, so the app has to fetch the rights again by itself, and
        // the test polls until the tile is gone.
        waitUntil("the withdrawn tile hidden", () -> main.findViewById(R.id.clRect).getVisibility() == View.GONE);
    }

    /** Newer base data on the server is offered on return to home and synced on accept. */
    @Test
    public void newerServerDataIsSynced() {
        MainActivity main = TestSupport.home("admin");
        JsonObject store = TestSupport.server.store();
        synchronized (store) {
            // deepCopy keeps the new template from sharing its JSON with template 0; without it,
            // setting Id and TemplateName would change the original as well.
            JsonObject template = store.getAsJsonArray("templates").get(0).getAsJsonObject().deepCopy();
            template.addProperty("Id", 4);
            template.addProperty("TemplateName", "起重作业检查");
            store.getAsJsonArray("templates").add(template);
            // Raising TemplateVersion is what marks the server's base data as newer than the
            // app's.
            store.getAsJsonObject("versions").addProperty("TemplateVersion", "4");
        }
        // Pausing and then resuming stands for a return to home, which is when the version check
        // runs.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitUntil("the sync offer", () -> TestSupport.find(dialog().getWindow().getDecorView(), "基础数据更新，是否同步至本APP？") != null);
        click(dialog().getWindow().getDecorView(), "现在同步");

        LoadDataActivity load = TestSupport.next(LoadDataActivity.class);
        // LoadDataActivity finishes once the sync is done.
        waitUntil("the sync", load::isFinishing);
        assertEquals("更新数据成功", ShadowToast.getTextOfLatestToast());
        // The added template shows up in the offline list, which shows the new set was stored.
        assertTrue(OfflineDataHelper.getTemplateList().stream().anyMatch(t -> "起重作业检查".equals(t.TemplateName)));
    }
}
