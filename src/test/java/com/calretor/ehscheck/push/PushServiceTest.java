/*
 * Drives PushService and PushActivity under Robolectric with JSON push messages and checks what
 * the user gets. The service tests start the service with the message as its "body" extra and read
 * the single notification from the shadow NotificationManager. They then fire its content intent
 * and read which activity the application started. The activity tests launch PushActivity directly
 * with the same extra, then check the activity it starts and that it finishes itself. The custom
 * source_type picks the target: 2 leads to RectListActivity, 3 to TaskListActivity, and a message
 * with no custom part leads to FlashActivity.
 */
package com.calretor.ehscheck.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.calretor.ehscheck.activity.FlashActivity;
import com.calretor.ehscheck.activity.rect.RectListActivity;
import com.calretor.ehscheck.activity.task.TaskListActivity;
import com.calretor.ehscheck.helper.NotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    /**
     * A notification message whose custom part carries source_type 2 and source_id "1". The
     * task-list test builds its type-3 message from this one by text replacement, so the
     * "source_type":2 substring must stay exactly as written.
     */
    private static final String RECT_MESSAGE = "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":"
            + "{\"title\":\"隐患复查\",\"text\":\"您有一条隐患需要复查\",\"custom\":{\"source_type\":2,\"source_id\":\"1\"}}}";

    @Test
    public void messageNotifiesAndItsTapOpensTheMeasureList() throws Exception {
        push(RECT_MESSAGE);
        Notification notification = notifications().get(0);
        // Push messages go to the minor channel, not a default one.
        assertEquals(NotificationHelper.MINOR_CHANNEL_ID, notification.getChannelId());
        assertEquals("隐患复查", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一条隐患需要复查", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(RectListActivity.class.getName(), tap(notification).getComponent().getClassName());
    }

    @Test
    public void messageWithoutTextOrSourceNotifiesAndOpensTheSplash() throws Exception {
        push("{\"msg_id\":\"m2\",\"body\":{\"title\":\"系统通知\"}}");
        Notification notification = notifications().get(0);
        assertEquals("系统通知", notification.extras.getString(Notification.EXTRA_TITLE));
        // A body with no text leaves the text extra absent, not an empty string.
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(FlashActivity.class.getName(), tap(notification).getComponent().getClassName());
    }

    @Test
    public void clickedNotificationOpensTheTaskList() {
        String body = RECT_MESSAGE.replace("\"source_type\":2", "\"source_type\":3");
        PushActivity activity = Robolectric.buildActivity(PushActivity.class,
                new Intent().putExtra("body", body)).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskListActivity.class.getName(), started.getComponent().getClassName());
        // PushActivity only routes the user: it must finish once it has started the target, so it
        // does not stay on the back stack.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clickedNotificationWithoutCustomPartOpensTheSplash() {
        PushActivity activity = Robolectric.buildActivity(PushActivity.class,
                new Intent().putExtra("body", "{\"msg_id\":\"m2\",\"body\":{\"title\":\"系统通知\"}}")).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The push SDK stand-in hands a received message to the service as its "body" extra. */
    private static void push(String body) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushService.class).putExtra("body", body);
        // create() and then startCommand(0, 1) run the service as the system would, with no flags
        // and start id 1.
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Each test expects exactly one notification. Robolectric starts every test with a new
        // application, so notifications from earlier tests do not count.
        assertEquals(1, all.size());
        return all;
    }

    private static Intent tap(Notification notification) throws PendingIntent.CanceledException {
        // Sending the PendingIntent makes Robolectric record the activity start on the
        // application, which is where getNextStartedActivity reads it.
        notification.contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
