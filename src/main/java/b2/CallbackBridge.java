package b2;

import app.network.ResponseCallback;

/**
 * The answer of a download (DownloadTask mode 0): onSuccess gets the saved file's path, onFailure
 * "code::message" or the error's text.
 */
public interface CallbackBridge extends ResponseCallback {
}
