package callback;

/** A one-shot callback; the classes that implement it take the call through their other interfaces. */
public interface SimpleCallback {
}
