package util.function;

/**
 * Untyped callback taking one value; implementations cast as needed.
 */
public interface ObjectConsumer {
    void accept(Object obj);
}
