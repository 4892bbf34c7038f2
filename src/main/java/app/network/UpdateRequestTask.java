/*
 * Calls requestWithCache for the URL_UPDATE API with needLogin true, so a 401 opens the login
 * screen. Code 200 is posted as type 6 (JSON of data); anything else as type 7 ("code::message").
 */
package app.network;

import android.os.Handler;

import com.android.cloud.basemodel.base.Result;

import java.util.HashMap;
import java.util.Map;

import update.UpdateCallback;

// Requests update information and posts the outcome to the main thread
public final class UpdateRequestTask implements Runnable {

    public final NetworkClient client;
    public final String baseUrl;
    public final String apiName;
    public final Map headers;
    public final Map params;
    public final Handler handler;
    public final ResponseCallback callback;

    @Override
    public void run() {
        try {
            // The headers field goes in the params slot and params in the headers slot, so the
            // cache key and the isCache lookup read from the map passed to the constructor as
            // params.
            Result baseResult = NetworkClient.requestWithCache(baseUrl, apiName, headers, params, Boolean.TRUE);
            if (baseResult.getCode().equals("200")) {
                handler.post(new ResultCallbackTask(callback, baseResult, 6));
            } else {
                handler.post(new ResultCallbackTask(callback, baseResult, 7));
            }
        } catch (Exception e) {
            handler.post(new ErrorCallbackTask(callback, e, 4));
        }
    }

    public UpdateRequestTask(NetworkClient client, Map headers, HashMap params, Handler handler, UpdateCallback callback) {
        this.client = client;
        this.baseUrl = "https://server.example";
        this.apiName = "URL_UPDATE";
        this.headers = headers;
        this.params = params;
        this.handler = handler;
        this.callback = callback;
    }
}
