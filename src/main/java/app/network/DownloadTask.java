/*
 * Runs on the shared executor and reports either a file download or a token-authorized data
 * request to a handler. The constructor taking a file path sets mode 0, and the one taking a
 * HashMap of headers sets mode 1; data holds the path or the header map to match. Each outcome,
 * including any exception, is wrapped in a callback task and posted, so the callback runs on the
 * handler's thread.
 */
package app.network;

import android.os.Handler;
import android.util.Log;

import b2.CallbackBridge;

import com.android.cloud.basemodel.base.BaseBO;
import com.android.cloud.basemodel.base.Result;
import com.android.cloud.basemodel.base.Result_Data;
import com.android.cloud.networklib.NativeLib;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import com.valvirex.util.JsonUtil;

// Mode 0 downloads a file, mode 1 sends a data request; the outcome is posted to the main thread
public final class DownloadTask implements Runnable {

    public final int mode;
    public final NetworkClient client;
    public final String url;
    public final String payload;
    /**
     * Holds a String path in mode 0 and a header Map in mode 1; run casts it by mode, so each
     * value must stay paired with its constructor.
     */
    public final Object data;
    public final Handler handler;
    public final ResponseCallback callback;

    public DownloadTask(NetworkClient client, String url, String payload, String file, Handler handler, CallbackBridge callback) {
        this.mode = 0;
        this.client = client;
        this.url = url;
        this.payload = payload;
        this.data = file;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                String zipPath = (String) data;
                try {
                    // The download goes through the client instance with NativeLib.downloadConfig,
                    // and its returned string is parsed as a Result.
                    String jsonResponse = client.httpUtilDownLoad(url, payload, zipPath, NativeLib.downloadConfig);
                    Gson gson = JsonUtil.gson;
                    // If JsonUtil.gson is null or the response is empty, baseResult is null. The
                    // getCode call then throws and is reported through ErrorCallbackTask type 3.
                    Result baseResult = gson != null ? gson.fromJson(jsonResponse, Result.class) : null;
                    if (baseResult.getCode().equals("200")) {
                        // Type 4 gives onSuccess the result's message rather than its data; any
                        // other code goes out as type 5, which becomes "code::message".
                        handler.post(new ResultCallbackTask(callback, baseResult, 4));
                    } else {
                        handler.post(new ResultCallbackTask(callback, baseResult, 5));
                    }
                } catch (Exception e) {
                    handler.post(new ErrorCallbackTask(callback, e, 3));
                }
                break;
            // Mode 1 and any other mode: the header map gets the djToken as Authorization before
            // the request, so the map must be mutable; if y() returns null, the field read throws
            // and error type 5 reports it.
            default:
                Map headings = (Map) data;
                try {
                    BaseBO user = com.bumptech.glide.c_2.y();
                    headings.put("Authorization", user.djToken);
                    Log.e("BaseNativeLib", "::::" + url);
                    Result_Data resultData = NetworkClient.requestData(headings, url, payload);
                    if (resultData.isSuccess()) {
                        handler.post(new DataCallbackTask(callback, resultData, 2));
                    } else {
                        handler.post(new DataCallbackTask(callback, resultData, 3));
                    }
                } catch (Exception e) {
                    handler.post(new ErrorCallbackTask(callback, e, 5));
                }
                break;
        }
    }

    public DownloadTask(NetworkClient client, HashMap headers, String apiName, String body, Handler handler, ResponseCallback callback) {
        this.mode = 1;
        this.client = client;
        this.data = headers;
        this.url = apiName;
        this.payload = body;
        this.handler = handler;
        this.callback = callback;
    }
}
