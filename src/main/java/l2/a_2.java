package l2;

import java.util.concurrent.Callable;

/**
 * A Callable that yields the value it was given (an error source's Throwable). The kind is the
 * caller's tag.
 */
public final class a_2 implements Callable<Object> {
    public final int kind;
    private final Object value;

    public a_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object call() {
        return value;
    }
}
