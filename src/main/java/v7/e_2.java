package v7;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's Schedulers under its obfuscated name: b = io.
 */
public final class e_2 {
    public static final Scheduler b = Schedulers.io();

    private e_2() {
    }
}
