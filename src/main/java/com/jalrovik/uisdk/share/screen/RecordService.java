package com.jalrovik.uisdk.share.screen;

import android.app.Service;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.call.ui.ActivityOrientationListener;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;

import notification.NotificationBuilder;

/**
 * The screen-sharing service: a foreground service of type mediaProjection while the screen is
 * shared, so the capture may run. Its handler takes the capture's messages (4: the device turned, the
 * float window follows); q is the running capture's projection.
 */
public class RecordService extends Service {
    public static MediaProjection q;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 4 && okio.w_2.e.smallWindow != null) {
            ((ScreenShareFloatView) okio.w_2.e.smallWindow).updateLayoutForOrientation();
        }
        return true;
    });
    public ActivityOrientationListener orientationListener;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Goes foreground on the in-call channel, which BackgroundCallService sets up while the call is on. */
    @Override
    public void onCreate() {
        super.onCreate();
        NotificationBuilder builder = new NotificationBuilder(this, "XYSDK_IN_CALL");
        builder.notification.icon = c_2.w(this);
        builder.contentTitle = c_2.x(this);
        builder.contentText = String.format(getString(R.string.str_app_running), builder.contentTitle);
        startForeground(21, builder.build());
        orientationListener = new ActivityOrientationListener(this, this, 1);
        orientationListener.enable();
    }

    @Override
    public void onDestroy() {
        orientationListener.disable();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
