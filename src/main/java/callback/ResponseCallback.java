package callback;

/** Told the answer of an SDK request, on the main thread. */
public abstract class ResponseCallback {
    public abstract void onResponse(Object t);
}
