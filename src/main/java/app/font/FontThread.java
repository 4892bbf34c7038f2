package app.font;

import android.os.Process;

/**
 * A named font worker thread that runs at the given process priority.
 */
public final class FontThread extends Thread {
    public final int priority;

    public FontThread(Runnable target, String name, int priority) {
        super(target, name);
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        super.run();
    }
}
