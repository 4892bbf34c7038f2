/*
 * Gives a Handler whose messages run on its own HandlerThread; the create factories build and
 * start that thread, and stop ends its message loop.
 */
package android.util;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.HandlerThread;

public final class ThreadedHandler extends Handler {
    private final HandlerThread thread;
    private ThreadedHandler(final HandlerThread thread) {
        super(thread.getLooper());

        this.thread = thread;
    }

    public ThreadedHandler(final HandlerThread thread, Callback callback) {
        super(thread.getLooper(), callback);

        this.thread = thread;
    }

    public static ThreadedHandler create(String name, int priority) {
        HandlerThread thread = new HandlerThread(name, priority);
        // The thread must be started first, because getLooper returns null for a thread that is
        // not alive and otherwise waits until its Looper exists.
        thread.start();
        return new ThreadedHandler(thread);
    }

    public static ThreadedHandler create(String name, int priority, Callback callback) {
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        return new ThreadedHandler(thread, callback);
    }

    public void stop() {
        stopAboveApi18();

        this.thread.quit();
    }

    @TargetApi(18)
    public void stopAboveApi18() {
        this.thread.quitSafely();
    }
}
