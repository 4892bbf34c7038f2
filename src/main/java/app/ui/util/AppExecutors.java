package app.ui.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds a single-thread background executor and a main-thread executor.
 */
public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();

    /**
     * With a single thread, background tasks run one at a time in submission order.
     */
    public final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    public final MainThreadExecutor mainThreadExecutor;

    public AppExecutors() {
        // A pool of three threads is created here but not kept.
        Executors.newFixedThreadPool(3);
        mainThreadExecutor = new MainThreadExecutor();
    }
}
