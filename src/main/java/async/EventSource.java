package async;

import io.reactivex.Observable;

/** Starts a one-value stream, used to hand an SDK event over to another thread. */
public final class EventSource {
    public static Observable<Object> of(Object value) {
        return Observable.just(value);
    }
}
