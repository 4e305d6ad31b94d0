/*
 * Posts system notifications through one shared NotificationManager. init must run first: it
 * stores the application context, the manager and the small icon, and on Android 8.0 and later
 * registers three channels, a high-importance one with default sound, a default-importance one and
 * a high-importance one, the last two muted. Each send method builds a notification for a channel,
 * creating unknown channel ids on demand, attaches a click PendingIntent whose request code is the
 * notification id, and hands the result to show. show drops the notification silently when init
 * has not run. sendSimpleNotification numbers notifications from a shared counter; the other send
 * methods take the id from the caller.
 */
package com.calretor.ehscheck.helper;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.security.InvalidParameterException;
import java.util.Arrays;

public class NotificationHelper {
    /**
     * These three stay unset until init runs; checkContext treats a null context or manager as not
     * initialised.
     */
    private static int mDefaultIcon;
    private static NotificationManager mNotificationManager;
    private static Application mContext;

    /**
     * Builders given one of these ids skip channel creation, since init already registered them.
     */
    public static final String CORE_CHANNEL_ID = "ehs_check_core";
    public static final String MINOR_CHANNEL_ID = "ehs_check_minor";
    public static final String SILENT_CHANNEL_ID = "ehs_check_silent";

    public static void init(Application context, int defaultNotificationIcon) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mDefaultIcon = defaultNotificationIcon;

        // Notification channels exist only from API 26, so older devices get no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            /**
             * 主要渠道
             */
            NotificationChannel primeChannel = new NotificationChannel(CORE_CHANNEL_ID, "Prime Notification", NotificationManager.IMPORTANCE_HIGH);

            /**
             * 次要渠道
             */
            NotificationChannel minorChannel = new NotificationChannel(MINOR_CHANNEL_ID, "Normal Notification", NotificationManager.IMPORTANCE_DEFAULT);
            // Sound and vibration are removed so default-importance notices arrive quietly.
            minorChannel.setSound(null, null);
            minorChannel.setVibrationPattern(null);
            minorChannel.enableVibration(false);

            /**
             * 小贴士渠道 (弹出)
             */
            NotificationChannel silentChannel = new NotificationChannel(SILENT_CHANNEL_ID, "Tips Notification", NotificationManager.IMPORTANCE_HIGH);
            silentChannel.setSound(null, null);
            silentChannel.setVibrationPattern(null);
            silentChannel.enableVibration(false);

            mNotificationManager.createNotificationChannels(Arrays.asList(primeChannel, minorChannel, silentChannel));
        }
    }

    /**
     * Starts at 1 and is never reset, so each simple notification gets a new id and does not
     * replace an earlier one.
     */
    private static int count = 1;

    public static void sendSimpleNotification(String title, String text, Intent intent) {
        // Uses the quiet default-importance channel.
        sendSimpleNotification(MINOR_CHANNEL_ID, title, text, intent);
    }

    public static void sendSimpleNotification(String channelId, String title, String text, Intent intent) {
        NotificationCompat.Builder builder = createSpecifyChannelNotificationBuilder(channelId, title, text);
        // The same counter value serves as request code and notification id before it advances;
        // the first call uses 1 for both and leaves count at 2.
        insertIntentToNotificationBuilder(builder, intent, count);
        show(count++, builder.build());
    }

    /**
     * 发送一个文字通知
     * @param channelId 通知渠道
     * @param title 标题
     * @param text  文本内容
     * @param intent 点击后启动的intent
     */
    public static void sendTextNotificationToSpecifyChannel(String channelId, int notificationID, String title, String text, Intent intent) {
        NotificationCompat.Builder builder = createSpecifyChannelNotificationBuilder(channelId, title, text);
        if(builder == null) {
            return;
        }

        insertIntentToNotificationBuilder(builder, intent, notificationID);

        // Failures while building or posting are printed rather than thrown to the caller.
        try {
            show(notificationID, builder.build());
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送一个图片通知
     * @param channelId 通知渠道
     * @param title 标题
     * @param text  文本内容
     * @param intent 点击后启动的intent
     * @param image 图片资源
     */
    public static void sendImageNotificationToSpecifyChannel(String channelId, int notificationID, String title, String text, Bitmap image, Intent intent) {
        NotificationCompat.Builder builder = createSpecifyChannelNotificationBuilder(channelId, title, text);
        // The bitmap serves as the collapsed large icon, and bigLargeIcon(null) hides that icon
        // once the big picture is expanded.
        builder.setLargeIcon(image);
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null));

        insertIntentToNotificationBuilder(builder, intent, notificationID);

        // Unlike the text variant, nothing catches errors from build here, so they reach the
        // caller.
        show(notificationID, builder.build());
    }

    /**
     * 自定义一个渠道
     * @param channelID
     */
    private static void addChannel(String channelID) {
        try {
            // Returns quietly when init has not run, since no manager exists to create a channel
            // with.
            checkContext();
        }catch (Exception e) {
            return;
        }

        // Empty ids and devices below API 26 get no channel.
        if (!TextUtils.isEmpty(channelID) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            // The ids made in init are skipped. A new id becomes a channel named by its id with
            // default importance.
            switch (channelID) {
                case CORE_CHANNEL_ID:
                case MINOR_CHANNEL_ID:
                case SILENT_CHANNEL_ID:
                    break;
                default:
                    channel = new NotificationChannel(channelID, channelID, NotificationManager.IMPORTANCE_DEFAULT);
                    mNotificationManager.createNotificationChannel(channel);
                    break;
            }
        }
    }

    /**
     * Returns quietly when init has not run or the notification is null; a failure from notify is
     * logged, not thrown.
     */
    public static void show(int notificationId, Notification notification) {
        try {
            checkContext();
            if(notification == null) {
                return;
            }
        }catch (Exception e) {
            return;
        }

        try {
            mNotificationManager.notify(notificationId, notification);
        }catch (Exception e) {
            Log.e("Timehut", "通知发送失败:" + e);
        }
    }

    /**
     * The channel argument is passed to notify as the tag, so a notification with the same id but
     * a different tag does not replace this one.
     */
    public static void show(String channel, int notificationId, Notification notification) {
        try {
            checkContext();
            if(notification == null) {
                return;
            }
        }catch (Exception e) {
            return;
        }

        try {
            mNotificationManager.notify(channel, notificationId, notification);
        }catch (Exception e) {
            Log.e("Timehut", "通知发送失败:" + e);
        }
    }

    public static NotificationCompat.Builder createSpecifyChannelNotificationBuilder(String channelID, String title, String text) {
        // The channel is created before the builder uses it, so the notification is not posted to
        // an id the system lacks.
        addChannel(channelID);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelID);
        builder.setSmallIcon(mDefaultIcon);
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(text);
        // Tapping the notification dismisses it.
        builder.setAutoCancel(true);

        // Text over 50 characters gets an expandable BigTextStyle.
        if (text != null && text.length() > 50) {
            // Longer text would otherwise be cut to one line in the collapsed view.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        }

        return builder;
    }

    private static void insertIntentToNotificationBuilder(NotificationCompat.Builder builder, Intent clickIntent, int notificationID) {
        // A null intent leaves the notification without a click action.
        if(builder == null || clickIntent == null) {
            return;
        }

        try {
            // The notification id is the request code, so each shown notification keeps its own
            // extras; one that replaces another with the same id updates them. Any failure leaves
            // the notification without a click action.
            PendingIntent pending = PendingIntent.getActivity(mContext, notificationID, clickIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pending);
        } catch (Throwable e) {

        }
    }

    /**
     * Throws InvalidParameterException, which the callers here catch as the signal that init has
     * not run.
     */
    private static void checkContext() {
        if(mContext == null || mNotificationManager == null ) {
            throw new InvalidParameterException();
        }
    }
}
