/*
 * Tracks the most recently resumed activity in the static field current; only the resume and
 * destroy callbacks act, and the others do nothing.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity in front, for the clicks that close it; the application registers it.
 */
public final class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until the first resume and after the held activity is destroyed.
     */
    public static Activity current;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is still the held one, so a newer activity
        // resumed first is not lost when an older one is destroyed afterwards.
        if (current == activity) {
            current = null;
        }
    }
}
