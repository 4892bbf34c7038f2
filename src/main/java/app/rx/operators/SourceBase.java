package app.rx.operators;

import app.rx.StreamBase;
import app.rx.StreamSource;

/**
 * Base class for operators holding an upstream source.
 */
public abstract class SourceBase extends StreamBase {
    /**
     * This is the source that subclasses subscribe to; it is fixed at construction.
     */
    public final StreamSource upstream;

    public SourceBase(StreamSource upstream) {
        this.upstream = upstream;
    }
}
