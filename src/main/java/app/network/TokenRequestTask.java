/*
 * Adds the token of NetworkClient.currentUser as the Authorization header and calls requestString.
 * It then posts the string back as success when non-empty and as failure otherwise. mode is fixed
 * at 0, so requestString never shows a toast for these calls.
 */
package app.network;

import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

// Sends a request authorized with the user token and posts the returned string to the main thread
public final class TokenRequestTask implements Runnable {

    public final NetworkClient client;
    public final Map headers;
    public final String url;
    public final String apiName;
    public final String body;
    public final Map params;
    public final int mode;
    public final Handler handler;
    public final ResponseCallback callback;

    @Override
    public void run() {
        try {
            // getInstance sets currentUser; if it is still null, this throws and the callback gets
            // the exception message through error type 6.
            headers.put("Authorization", NetworkClient.currentUser.token);
            String resultJson = NetworkClient.requestString(url, apiName, body, params, headers, mode);
            if (!TextUtils.isEmpty(resultJson)) {
                handler.post(new StringCallbackTask(callback, resultJson, 0));
            } else {
                // requestString returns "" for every non-200 outcome, so onFailure gets an empty
                // string here.
                handler.post(new StringCallbackTask(callback, resultJson, 1));
            }
        } catch (Exception e) {
            handler.post(new ErrorCallbackTask(callback, e, 6));
        }
    }

    public TokenRequestTask(NetworkClient client, HashMap headers, String url, String apiName, String body, HashMap params, Handler handler, ResponseCallback callback) {
        this.client = client;
        this.headers = headers;
        this.url = url;
        this.apiName = apiName;
        this.body = body;
        this.params = params;
        this.mode = 0;
        this.handler = handler;
        this.callback = callback;
    }
}
