package com.jalrovik.uisdk.share.screen;

import android.app.Service;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/** The screen-sharing service: its handler takes the capture's messages; q is the running capture's projection. */
public class RecordService extends Service {
    public static MediaProjection q;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
