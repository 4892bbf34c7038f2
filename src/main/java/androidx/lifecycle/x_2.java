package androidx.lifecycle;

/**
 * Observer under its obfuscated name: f = onChanged.
 */
public interface x_2 extends Observer<Object> {

    void f(Object value);

    @Override
    default void onChanged(Object value) {
        f(value);
    }
}
