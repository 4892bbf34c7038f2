/*
 * Turns a Result into one callback call on the handler's thread. Types 0, 2 and 6 send the JSON of
 * getData() to onSuccess, type 4 sends getMessage() instead, and types 1, 3, 5 and every other
 * value send the code and message joined by "::".
 */
package app.network;

import com.android.cloud.basemodel.base.Result;

import com.valvirex.util.JsonUtil;

// Delivers a Result to the callback on the main thread; type selects success or failure delivery
public final class ResultCallbackTask implements Runnable {

    public final int type;
    public final ResponseCallback callback;
    public final Result result;

    public ResultCallbackTask(ResponseCallback callback, Result result, int type) {
        this.type = type;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                callback.onSuccess(JsonUtil.toJson(result.getData()));
                break;
            case 1:
                callback.onFailure(result.getCode() + "::" + result.getMessage());
                break;
            case 2:
                callback.onSuccess(JsonUtil.toJson(result.getData()));
                break;
            case 3:
                callback.onFailure(result.getCode() + "::" + result.getMessage());
                break;
            // DownloadTask uses this type after a download answers with code 200.
            case 4:
                callback.onSuccess(result.getMessage());
                break;
            case 5:
                callback.onFailure(result.getCode() + "::" + result.getMessage());
                break;
            case 6:
                callback.onSuccess(JsonUtil.toJson(result.getData()));
                break;
            // Type 7 from UpdateRequestTask lands here; code 401 with message m becomes "401::m".
            default:
                callback.onFailure(result.getCode() + "::" + result.getMessage());
                break;
        }
    }
}
