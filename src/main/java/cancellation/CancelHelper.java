/*
 * Runs a cancellation once and delivers it to a listener, whether that listener was set before or
 * after cancel(). A listener set after cancel() gets onCancel() right away in
 * setOnCancelListener(). cancel() calls the listener and the CancellationSignal outside the lock.
 * While those calls run, inProgress makes setOnCancelListener() wait.
 */
package cancellation;

import android.os.CancellationSignal;

public final class CancelHelper {
    public CancellationSignal signal;
    public OnCancelListener callback;
    public boolean cancelled;
    public boolean inProgress;

    public final void cancel() {
        OnCancelListener cancelListener;
        CancellationSignal signal;
        synchronized(this) {
            if (this.cancelled) {
                return;
            }

            this.cancelled = true;
            this.inProgress = true;
            // Copies are taken under the lock so the callbacks below run without holding it.
            cancelListener = this.callback;
            signal = this.signal;
        }

        try {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }

            if (signal != null) {
                signal.cancel();
            }
        } finally {
            synchronized(this) {
                this.inProgress = false;
                this.notifyAll();
            }
        }
    }

    public final void setOnCancelListener(OnCancelListener listener) {
        synchronized(this) {
            // Waiting stops the callback from being swapped while cancel() is still calling the
            // old one.
            while(this.inProgress) {
                try {
                    this.wait();
                } catch (InterruptedException e) {

                }
            }

            if (this.callback == listener) {
                return;
            }

            this.callback = listener;
            // Returns early unless cancellation already happened and a real listener was given;
            // only that case calls onCancel() below, outside the lock.
            if (!this.cancelled || listener == null) {
                return;
            }
        }

        listener.onCancel();
    }
}
