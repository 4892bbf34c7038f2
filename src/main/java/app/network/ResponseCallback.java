package app.network;

// Callback for network request results
public interface ResponseCallback {

    /**
     * Runs on the thread of the Handler that posts it. NetworkClient always uses the main looper.
     */
    void onSuccess(String data);

    void onFailure(String errorMsg);
}
