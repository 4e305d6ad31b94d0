/*
 * Tests the notification list reached from the home screen's bell. The server seeds three messages
 * for "admin", two of them unread, and the home badge shows the unread count. Tapping a message
 * must set that message's IsClick on the server, un-bold its row and open the activity for its
 * subject with the right id extra; after the home screen resumes, the badge drops by one. Helpers
 * read row styling through the shared row lookup and read message state straight from the server's
 * store.
 */
package com.calretor.ehscheck.activity.notification;

import static com.calretor.ehscheck.TestSupport.row;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.TestSupport;
import com.calretor.ehscheck.activity.MainActivity;
import com.calretor.ehscheck.activity.check.CheckDetailActivity;
import com.calretor.ehscheck.activity.rect.RectDetailActivity;
import com.calretor.ehscheck.activity.task.TaskDetailActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    /**
     * The bell lists the user's messages with the unread ones in bold; a tap marks the message
     * read on the server, which lowers the home badge, and opens what it is about.
     */
    @Test
    public void tapReadsMessageAndOpensItsSubject() {
        MainActivity main = TestSupport.home("admin");
        TextView badge = main.findViewById(R.id.btnNotificationCount);
        // The badge is polled until it is visible and shows 2, because the unread count arrives
        // from the server.
        waitUntil("the badge of 2 unread", () -> badge.isShown() && "2".contentEquals(badge.getText()));

        main.findViewById(R.id.btnNotification).performClick();
        NotificationListActivity list = TestSupport.next(NotificationListActivity.class);
        waitUntil("the messages", () -> list.getItems().size() == 3);
        assertTrue(isBold(list, "配电室灭火器过期"));
        assertTrue(isBold(list, "危化品仓库周检"));
        // The checked message is seeded as already read, so its title is not bold.
        assertFalse(isBold(list, "消防安全检查—月度检查_20251110"));

        RectDetailActivity rect = tap(list, "配电室灭火器过期", RectDetailActivity.class);
        // The opened rectification detail receives the message's subject id as its "id" extra.
        assertEquals("2", rect.getIntent().getStringExtra("id"));
        // Message "52" is the tapped one; the mark-read request is asynchronous, so the store is
        // polled.
        waitUntil("the message read on the server", () -> isClick("52") == 1);
        assertFalse(isBold(list, "配电室灭火器过期"));
        // The other unread message stays unread, so only the tapped message is marked.
        assertEquals(0, isClick("51"));

        // Pausing and resuming the home screen makes it fetch the unread count again, which now
        // drops from 2 to 1.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitUntil("the badge of 1 unread", () -> "1".contentEquals(badge.getText()));

        TaskDetailActivity task = tap(list, "危化品仓库周检", TaskDetailActivity.class);
        assertEquals("1", task.getIntent().getStringExtra("id"));
        CheckDetailActivity check = tap(list, "消防安全检查—月度检查_20251110", CheckDetailActivity.class);
        assertEquals("c0000000-0000-4000-8000-000000000001", check.getIntent().getStringExtra("id"));
        // The default passed is true, so false here means the check detail was opened read-only on
        // purpose.
        assertFalse(check.getIntent().getBooleanExtra("canEdit", true));
    }

    private static boolean isBold(NotificationListActivity list, String text) {
        TextView title = row(list.recyclerView, text).findViewById(R.id.tvType);
        // Compared by identity with Typeface.DEFAULT_BOLD, so a bold typeface set any other way
        // would read as not bold.
        return title.getTypeface() == Typeface.DEFAULT_BOLD;
    }

    private static <T extends android.app.Activity> T tap(NotificationListActivity list, String text, Class<T> opens) {
        row(list.recyclerView, text).performClick();
        return TestSupport.next(opens);
    }

    private static int isClick(String id) {
        for (JsonElement m : TestSupport.server.store().getAsJsonArray("messages")) {
            if (id.equals(m.getAsJsonObject().get("Id").getAsString())) {
                return m.getAsJsonObject().get("IsClick").getAsInt();
            }
        }
        // An unknown id fails the test rather than reading as unread.
        throw new AssertionError("no message " + id);
    }
}
