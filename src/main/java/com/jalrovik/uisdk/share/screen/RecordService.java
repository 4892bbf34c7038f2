package com.jalrovik.uisdk.share.screen;

import android.app.Service;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.call.ui.ActivityOrientationListener;

import com.android.yq.cloudtf.R;
import com.bumptech.glide.c_2;
import com.jalrovik.uisdk.BackgroundCallService;
import com.valvirex.sdk.otf.NemoSDK;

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

    /** Goes foreground on the in-call channel, set up here too when BackgroundCallService has not. */
    @Override
    public void onCreate() {
        super.onCreate();
        BackgroundCallService.createChannel(this);
        NotificationBuilder builder = new NotificationBuilder(this, "XYSDK_IN_CALL");
        builder.notification.icon = c_2.w(this);
        builder.contentTitle = c_2.x(this);
        builder.contentText = String.format(getString(R.string.str_app_running), builder.contentTitle);
        startForeground(21, builder.build());
        orientationListener = new ActivityOrientationListener(this, this, 1);
        orientationListener.enable();
    }

    /** Foreground since onCreate, takes the capture the user allowed (the screen's grant) and shares it. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        q = ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE))
                .getMediaProjection(intent.getIntExtra("resultCode", 0), intent.getParcelableExtra("data"));
        NemoSDK.getInstance().dualStreamStart(0);
        return START_NOT_STICKY;
    }

    /** The share stopped: the capture ends with the service. */
    @Override
    public void onDestroy() {
        if (q != null) {
            q.stop();
            q = null;
        }
        orientationListener.disable();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
