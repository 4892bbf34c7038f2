package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification's parts, set field by field, then built on the given channel by androidx's
 * NotificationCompat.Builder. {@link #notification} holds the icon, defaults and vibration.
 */
public final class NotificationBuilder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    private final Context context;
    private final String channelId;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** The default lights need the lights flag, as setDefaults gives it. */
    public void applyDefaults() {
        if ((notification.defaults & Notification.DEFAULT_LIGHTS) != 0) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
    }

    public Notification build() {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setDefaults(notification.defaults)
                .setVibrate(notification.vibrate)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .build();
    }
}
