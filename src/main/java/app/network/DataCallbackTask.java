/*
 * Turns a Result_Data into one callback call when a handler runs it. Types 0 and 2 hand onSuccess
 * the JSON of getResult_data(); type 1 and every other value hand onFailure the error code and
 * message joined by "::".
 */
package app.network;

import com.android.cloud.basemodel.base.Result_Data;

import com.valvirex.util.JsonUtil;

// Delivers a Result_Data to the callback on the main thread; type selects success or failure delivery
public final class DataCallbackTask implements Runnable {

    public final int type;
    public final ResponseCallback callback;
    public final Result_Data result;

    public DataCallbackTask(ResponseCallback callback, Result_Data result, int type) {
        this.type = type;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                callback.onSuccess(JsonUtil.toJson(result.getResult_data()));
                break;
            case 1:
                callback.onFailure(result.getErr_code() + "::" + result.getErr_msg());
                break;
            case 2:
                callback.onSuccess(JsonUtil.toJson(result.getResult_data()));
                break;
            // Types 3 and up land here; for example err_code 500 with message m gives "500::m".
            default:
                callback.onFailure(result.getErr_code() + "::" + result.getErr_msg());
                break;
        }
    }
}
