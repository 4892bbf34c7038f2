package app.network;

// Delivers a string to the callback on the main thread; type 0 is success, anything else failure
public final class StringCallbackTask implements Runnable {

    public final int type;
    public final ResponseCallback callback;
    public final String message;

    public StringCallbackTask(ResponseCallback callback, String message, int type) {
        this.type = type;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // The message is passed through unchanged. For a failure from TokenRequestTask it is the
        // empty string.
        switch (this.type) {
            case 0:
                callback.onSuccess(message);
                break;
            default:
                callback.onFailure(message);
                break;
        }
    }
}
