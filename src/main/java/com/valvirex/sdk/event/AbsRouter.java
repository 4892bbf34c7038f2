/*
 * Base for message routers that each own a dedicated HandlerThread. The constructor starts that
 * thread and binds a WorkerHandler to its looper, with this object as the callback. post queues a
 * Message on that thread, handleMessage then runs there and hands the message to the subclass's
 * onMessage, and clearMessages drops whatever is still queued. Exceptions thrown by onMessage are
 * caught, so one failing message does not end the thread.
 */
package com.valvirex.sdk.event;

import android.log.L;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Uses a worker thread to deliver posted messages to {@link #onMessage} for each incoming {@link Message}.
 */
public abstract class AbsRouter implements Handler.Callback {

    /**
     * Also used as the name of the worker thread.
     */
    protected final String tag;
    protected WorkerHandler handler;

    public AbsRouter(String tag) {
        this.tag = tag;
        L.i(tag, "init " + tag + " AbsRouter.");
        // The -2 is passed as the HandlerThread priority. The thread started here keeps running
        // until its looper is quit.
        handler = WorkerHandler.create(tag, -2, this);
    }

    public void clearMessages() {
        this.handler.removeCallbacksAndMessages(null);
    }

    public void post(Message msg) {
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        L.d(tag, "handleMessage: " + msg.what);
        try {
            onMessage(msg);
        } catch (Exception e) {
            L.e(tag, "error in handle message, what: " + msg.what + ", arg1: " + msg.arg1 + ", exception: " + e.toString());
        }
        // Returning true marks the message as handled, so Handler does not fall through to its own
        // handleMessage.
        return true;
    }

    public abstract void onMessage(Message msg);

    public static class WorkerHandler extends Handler {
        private final HandlerThread thread;

        private WorkerHandler(HandlerThread thread, Callback callback) {
            super(thread.getLooper(), callback);
            this.thread = thread;
        }

        /**
         * The thread must be started before the handler is built, because getLooper returns a
         * looper only for a started thread, waiting until that thread has prepared it.
         */
        public static WorkerHandler create(String name, int priority, Callback callback) {
            HandlerThread thread = new HandlerThread(name, priority);
            thread.start();
            return new WorkerHandler(thread, callback);
        }

    }
}
