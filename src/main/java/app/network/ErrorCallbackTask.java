/*
 * Passes an exception's message to onFailure when a handler runs it. Every type value, 0 through 6
 * or any other, takes the same path; the type only marks which task posted it. An exception built
 * without a detail message yields null, so onFailure may receive null.
 */
package app.network;

// Reports an exception message to the callback on the main thread
public final class ErrorCallbackTask implements Runnable {

    public final int type;
    public final ResponseCallback callback;
    public final Exception exception;

    /**
     * Posting sites use their own numbers: RequestTask uses 0 to 2, DownloadTask 3 and 5,
     * UpdateRequestTask 4, and TokenRequestTask 6.
     */
    public ErrorCallbackTask(ResponseCallback callback, Exception exception, int type) {
        this.type = type;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                callback.onFailure(exception.getMessage());
                break;
            case 1:
                callback.onFailure(exception.getMessage());
                break;
            case 2:
                callback.onFailure(exception.getMessage());
                break;
            case 3:
                callback.onFailure(exception.getMessage());
                break;
            case 4:
                callback.onFailure(exception.getMessage());
                break;
            case 5:
                callback.onFailure(exception.getMessage());
                break;
            default:
                callback.onFailure(exception.getMessage());
                break;
        }
    }
}
