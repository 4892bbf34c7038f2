package h7;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.e_2;
import io.reactivex.internal.operators.observable.h_2;

/**
 * RxJava's Observable under its obfuscated name: g = just, h = observeOn, l = subscribeOn,
 * f = flatMap with a concurrency limit, j = subscribe.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class b extends Observable {

    public static b g(Object item) {
        return new e_2(Observable.just(item));
    }

    public e_2 h(Scheduler scheduler) {
        return new e_2(observeOn(scheduler));
    }

    public h_2 l(Scheduler scheduler) {
        return new h_2(this, scheduler, 0);
    }

    public b f(Function mapper, int maxConcurrency) {
        return new e_2(flatMap(mapper, maxConcurrency));
    }

    public void j(Observer observer) {
        subscribe(observer);
    }
}
