/*
 * Checks NotificationHelper against the platform NotificationManager as Robolectric shadows it.
 * The app's three channels already exist when a test starts, with the importance and sound
 * asserted. Sending to an unknown channel id creates a channel named after that id. Notifications
 * are read back through the shadow manager, by id or all together, including the intent each one
 * opens.
 */
package com.calretor.ehscheck.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calretor.ehscheck.activity.FlashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void appHasItsChannelsAndANewChannelIsMadeOnFirstUse() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel(NotificationHelper.CORE_CHANNEL_ID).getImportance());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                manager.getNotificationChannel(NotificationHelper.MINOR_CHANNEL_ID).getImportance());
        assertNull(manager.getNotificationChannel(NotificationHelper.MINOR_CHANNEL_ID).getSound());
        assertNull(manager.getNotificationChannel(NotificationHelper.SILENT_CHANNEL_ID).getSound());
        // Exactly three channels exist before any send, so the extra channel seen after the send
        // below was made by that send.
        assertEquals(3, manager.getNotificationChannels().size());

        // The 7 is the notification id, used below to fetch this notification.
        NotificationHelper.sendTextNotificationToSpecifyChannel("ehs_check_report", 7, "隐患上报", "有新的隐患上报",
                new Intent(RuntimeEnvironment.getApplication(), FlashActivity.class));
        assertEquals("ehs_check_report", manager.getNotificationChannel("ehs_check_report").getName().toString());
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("ehs_check_report", notification.getChannelId());
        assertEquals("隐患上报", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void eachNotificationOpensWithItsOwnExtras() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Each notification's text ends with its own id, so matching the text to the id extra of
        // its content intent shows that each pending intent kept its own extras rather than
        // sharing one.
        for (String id : new String[]{"1", "2"}) {
            NotificationHelper.sendSimpleNotification("新消息", "消息" + id,
                    new Intent(RuntimeEnvironment.getApplication(), FlashActivity.class).putExtra("id", id));
        }
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            assertTrue(notification.extras.getString(Notification.EXTRA_TEXT)
                    .endsWith(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("id")));
        }
    }

    @Test
    public void tipsKeepTheirChannel() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A null intent is accepted. Sending to the silent channel leaves the channel's name and
        // high importance as they were set up.
        NotificationHelper.sendSimpleNotification(NotificationHelper.SILENT_CHANNEL_ID, "小贴士", "请佩戴安全帽", null);
        assertEquals("Tips Notification", manager.getNotificationChannel(NotificationHelper.SILENT_CHANNEL_ID).getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel(NotificationHelper.SILENT_CHANNEL_ID).getImportance());
    }
}
