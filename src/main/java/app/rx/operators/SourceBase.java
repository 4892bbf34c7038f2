package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Base class for operators holding an upstream source.
 */
public abstract class SourceBase extends Observable {
    /**
     * This is the source that subclasses subscribe to; it is fixed at construction.
     */
    public final ObservableSource upstream;

    public SourceBase(ObservableSource upstream) {
        this.upstream = upstream;
    }
}
