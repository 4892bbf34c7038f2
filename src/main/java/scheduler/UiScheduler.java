package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The main (UI) thread's scheduler. */
public final class UiScheduler {
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
