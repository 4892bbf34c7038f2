/*
 * Runs one of three request kinds on the shared executor and posts the outcome to a handler. Mode
 * 0 sends the user's token through requestWithCache, mode 1 sends the djToken through requestData,
 * and the remaining branch calls requestWithCache with no token and no login redirect. Every
 * branch catches its exceptions and reports them through ErrorCallbackTask, so a run ends by
 * posting one callback task.
 */
package app.network;

import android.os.Handler;
import android.util.Log;

import com.android.cloud.basemodel.base.BaseBO;
import com.android.cloud.basemodel.base.Result;
import com.android.cloud.basemodel.base.Result_Data;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Runs a request on the worker pool and posts the outcome to the main thread; mode selects the request kind
public final class RequestTask implements Runnable {

    /**
     * The constructor fixes the mode: the six-argument one sets 2, and the seven-argument one
     * takes it from its caller.
     */
    public final int mode;
    public final NetworkClient client;
    public final String apiName;
    public final Map headers;
    public final Map params;
    public final Handler handler;
    public final ResponseCallback callback;

    // Mode 2: here headers holds the request parameters and params holds the request headers
    public RequestTask(Handler handler, ResponseCallback callback, NetworkClient client, String apiName, Map headers, HashMap params) {
        this.mode = 2;
        this.client = client;
        this.apiName = apiName;
        this.headers = headers;
        this.params = params;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                try {
                    // The token is written into the caller's header map, which then becomes part
                    // of the cache key, so different users get different cache entries.
                    BaseBO user = com.bumptech.glide.c_2.y();
                    headers.put("Authorization", user.token);
                    Log.e("BaseNativeLib", "::::" + apiName);
                    // needLogin is true, so a 401 starts the login screen before the failure is
                    // posted as type 1.
                    Result baseResult = NetworkClient.requestWithCache("https://server.example", apiName, params, headers, Boolean.TRUE);
                    if (baseResult.getCode().equals("200")) {
                        handler.post(new ResultCallbackTask(callback, baseResult, 0));
                    } else {
                        handler.post(new ResultCallbackTask(callback, baseResult, 1));
                    }
                } catch (Exception e) {
                    handler.post(new ErrorCallbackTask(callback, e, 0));
                }
                break;
            case 1:
                try {
                    BaseBO user = com.bumptech.glide.c_2.y();
                    // This branch uses djToken rather than token.
                    headers.put("Authorization", user.djToken);
                    Log.e("BaseNativeLib", "::::" + apiName);
                    String requestBody;
                    if (apiName.equals("URL_CONTACT_INFO")) {
                        // This API takes its parameters as a key=value&... form string
                        StringBuilder localStringBuilder = new StringBuilder();
                        if (params != null) {
                            for (Map.Entry localEntry : (Set<Map.Entry>) params.entrySet()) {
                                localStringBuilder.append((String) localEntry.getKey());
                                localStringBuilder.append("=");
                                localStringBuilder.append((String) localEntry.getValue());
                                localStringBuilder.append("&");
                            }
                            int localInt5 = localStringBuilder.length();
                            // This drops the trailing "&". For example, {a=1, b=2} gives "a=1&b=2"
                            // in the map's iteration order. An empty map gives an empty string.
                            requestBody = localInt5 > 0 ? localStringBuilder.substring(0, localInt5 - 1) : "";
                        } else {
                            // With no params, the body is null, which requestData folds into its
                            // cache key as the text "null".
                            requestBody = null;
                        }
                    } else {
                        Gson localGson4 = new Gson();
                        // Gson writes null params as "null"; otherwise the body is the JSON object
                        // of the map.
                        requestBody = localGson4.toJson(params);
                    }
                    Result_Data dataResult = NetworkClient.requestData(headers, apiName, requestBody);
                    if (dataResult.isSuccess()) {
                        handler.post(new DataCallbackTask(callback, dataResult, 0));
                    } else {
                        // Type 1 gives onFailure "err_code::err_msg"; for a response with success
                        // false, requestData has already replaced both with 500 and its own
                        // message.
                        handler.post(new DataCallbackTask(callback, dataResult, 1));
                    }
                } catch (Exception e) {
                    handler.post(new ErrorCallbackTask(callback, e, 2));
                }
                break;
            // Any mode other than 0 and 1 runs here; for mode 2 the fields hold swapped maps, and
            // passing headers then params puts them back in requestWithCache's params, headers
            // order.
            default:
                try {
                    Result baseResult2 = NetworkClient.requestWithCache("https://server.example", apiName, headers, params, Boolean.FALSE);
                    // Both "200" and "SUCCESS" count as success here, unlike mode 0 and
                    // UpdateRequestTask, which accept only "200".
                    if (!baseResult2.getCode().equals("200") && !baseResult2.getCode().equals("SUCCESS")) {
                        handler.post(new ResultCallbackTask(callback, baseResult2, 3));
                    } else {
                        handler.post(new ResultCallbackTask(callback, baseResult2, 2));
                    }
                } catch (Exception e) {
                    handler.post(new ErrorCallbackTask(callback, e, 1));
                }
                break;
        }
    }

    public RequestTask(NetworkClient client, HashMap headers, String apiName, Map params, Handler handler, ResponseCallback callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.headers = headers;
        this.apiName = apiName;
        this.params = params;
        this.handler = handler;
        this.callback = callback;
    }
}
