package app.font;

import android.os.Handler;

import androidx.core.provider.FontsContractCompat;

/**
 * Hands a font result to its FontRequestCallback on the callback's handler (package-private in
 * androidx): the typeface when there is one, else the error code.
 */
public final class CallbackWithHandler {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Handler handler;

    public CallbackWithHandler(FontsContractCompat.FontRequestCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void onTypefaceResult(final FontResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result.result == 0) {
                    callback.onTypefaceRetrieved(result.typeface);
                } else {
                    callback.onTypefaceRequestFailed(result.result);
                }
            }
        });
    }
}
