/*
 * Keeps an in-call notification shown while the service runs. onCreate builds it with
 * buildNotification and, on Android O and later, makes the service foreground with it under id 20;
 * on older versions it posts it under id 20. buildNotification registers the in-call channel first
 * and makes a tap open XyCallActivity. onDestroy removes the notification the same way it was
 * shown, by leaving foreground or by cancelling id 20.
 */
package com.jalrovik.uisdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import notification.NotificationBuilder;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;

import java.util.UUID;

import compat.ChannelHelper;

public class BackgroundCallService extends Service {

    /**
     * Assigned in onCreate; onDestroy needs it on pre-O devices to cancel id 20.
     */
    public NotificationManager notificationManager;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public final Notification buildNotification(Context context) {
        String title = c_2.x(context);
        int icon = c_2.w(context);
        Intent intent = new Intent(context, XyCallActivity.class);
        PendingIntent contentIntent;
        // Android 12 and later require every PendingIntent to state its mutability, so
        // FLAG_IMMUTABLE is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A random request code gives each call its own PendingIntent rather than updating one
            // built earlier.
            contentIntent = PendingIntent.getActivity(context,
                    UUID.randomUUID().hashCode(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            contentIntent = PendingIntent.getActivity(context,
                    UUID.randomUUID().hashCode(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        createChannel(this);

        NotificationBuilder builder = new NotificationBuilder(context, "XYSDK_IN_CALL");
        Notification notification = builder.notification;
        notification.icon = icon;
        // Vibration defaults are set before applyDefaults, and the pattern is then overwritten
        // with a single zero entry, which vibrates for no time.
        notification.defaults = Notification.DEFAULT_VIBRATE;
        builder.applyDefaults();
        notification.vibrate = new long[]{0L};

        // Title and text are capped at 5120 characters, e.g. a 6000-character title keeps its
        // first 5120; null passes through unchanged.
        builder.contentTitle = title == null || title.length() <= 5120 ? title : title.subSequence(0, 5120);
        String text = String.format(getString(R.string.str_app_running), title);
        builder.contentText = text == null || text.length() <= 5120 ? text : text.subSequence(0, 5120);

        builder.contentIntent = contentIntent;
        
        return builder.build();
    }

    /** Registers the in-call channel (RecordService posts to it too); an existing one stays as it is. */
    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelHelper.begin();
            NotificationChannel channel = ChannelHelper.createChannel(context.getString(R.string.str_app_communication));
            channel.setDescription(String.format(context.getString(R.string.str_app_running), c_2.x(context)));
            ChannelHelper.configureChannel(channel);
            ChannelHelper.configureSound(channel);
            channel.setVibrationPattern(new long[]{0L});
            ChannelHelper.configureLights(channel);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        } else {
            // Matches onCreate's pre-O notify call, which used the same id 20.
            notificationManager.cancel(20);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(20, buildNotification(getApplicationContext()));
        } else {
            notificationManager.notify(20, buildNotification(getApplicationContext()));
        }
    }
}
