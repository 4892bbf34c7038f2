package reactive;

import io.reactivex.Observable;

/** A stream of the SDK's values that the call screen subscribes to. */
public abstract class EventStream extends Observable<Object> {
}
