package i7;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's AndroidSchedulers under its obfuscated name: a = mainThread.
 */
public final class c_2 {
    private c_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
