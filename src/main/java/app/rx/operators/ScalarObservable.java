package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.internal.operators.observable.ObservableScalarXMap;

/**
 * Represents an immutable, scalar value that can be fast-pathed to certain operators
 * via ScalarCallable.
 */
public final class ScalarObservable extends Observable implements ScalarCallable {

    /** The constant value. */
    public final Object value;

    /**
     * Constructs a ScalarObservable with the constant.
     * @param value the value to return
     */
    public ScalarObservable(Object value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(Observer observer) {
        ObservableScalarXMap.ScalarDisposable sd = new ObservableScalarXMap.ScalarDisposable(observer, value);
        // onSubscribe comes first, so the downstream can dispose or fuse before run emits the
        // value and completes.
        observer.onSubscribe(sd);
        sd.run();
    }

    @Override
    public Object call() {
        // The value is exposed directly so that operators can skip subscribing.
        return value;
    }
}
