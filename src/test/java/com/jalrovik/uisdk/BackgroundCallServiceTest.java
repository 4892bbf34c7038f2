/*
 * Checks the background call service's foreground notification. Creating the service is expected
 * to put it in the foreground with id 20 on the XYSDK_IN_CALL channel. That channel is expected to
 * exist under its display name, and the notification's content intent is expected to open
 * XyCallActivity. Destroying the service through the controller is expected to end the foreground
 * state.
 */
package com.jalrovik.uisdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BackgroundCallServiceTest {

    @Test
    public void keepsNotification20OnTheInCallChannelAndItsTapOpensTheCallScreen() {
        // create alone is enough; the foreground notification is expected from service creation,
        // with no start command sent.
        ServiceController<BackgroundCallService> controller = Robolectric.buildService(BackgroundCallService.class).create();
        BackgroundCallService service = controller.get();

        assertEquals(20, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("XYSDK_IN_CALL", notification.getChannelId());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("会议通话", manager.getNotificationChannel("XYSDK_IN_CALL").getName().toString());
        // getSavedIntent reads the intent the PendingIntent was built from, without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(XyCallActivity.class.getName(), tap.getComponent().getClassName());

        controller.destroy();
        assertEquals(true, shadowOf(service).isForegroundStopped());
    }
}
