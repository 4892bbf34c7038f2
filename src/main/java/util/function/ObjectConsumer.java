package util.function;

/**
 * Untyped callback taking one value; implementations cast as needed. Streams take it as their
 * consumer.
 */
public interface ObjectConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object obj);
}
