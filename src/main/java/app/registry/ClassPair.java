package app.registry;

/**
 * A transcoder registry entry (private in Glide's TranscoderRegistry): from one resource class to
 * another.
 */
public final class ClassPair {
    public final Class from;
    public final Class to;

    public ClassPair(Class from, Class to) {
        this.from = from;
        this.to = to;
    }
}
