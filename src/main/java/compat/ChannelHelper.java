package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The in-call notification's channel (API 26+): "XYSDK_IN_CALL", silent, no badge, no lights. */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    /** Starts a channel's setup; the channel needs nothing before it is created. */
    public static void begin() {
    }

    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel("XYSDK_IN_CALL", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void configureSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void configureLights(NotificationChannel channel) {
        channel.enableLights(false);
    }
}
