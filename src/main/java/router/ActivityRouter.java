package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Opens a screen by its class name with an extras bundle. Callers name the screen in target,
 * className or destinationActivityName. It is called with the application context and from worker
 * threads, so the activity starts in a new task and on the main thread.
 */
public final class ActivityRouter {
    private final Context context;
    public String target;
    public String className;
    public String destinationActivityName;
    public Bundle extras;

    private ActivityRouter(Context context) {
        this.context = context;
    }

    public static ActivityRouter from(Context context) {
        return new ActivityRouter(context);
    }

    public static ActivityRouter with(Context context) {
        return new ActivityRouter(context);
    }

    public static ActivityRouter of(Context context) {
        return new ActivityRouter(context);
    }

    public void navigate() {
        String name = target != null ? target : className != null ? className : destinationActivityName;
        Intent intent = new Intent();
        intent.setClassName(context, name);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            context.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
        }
    }

    public void start() {
        navigate();
    }
}
