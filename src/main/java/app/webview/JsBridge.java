/*
 * Gives page JavaScript one synchronous entry point that parses a JSON argument string and replies
 * with a JSON string. Two method names are answered on the calling thread from fixed data or from
 * the user object captured at construction. Every other name is packed into an OpenApi and posted
 * to the fragment's activity UI thread, while the caller receives an empty JSON object at once.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import app.async.UiTaskRunnable;

import com.android.cloud.basemodel.base.BaseBO;
import com.android.cloud.webviewkt.model.OpenApi;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge {
    public final WebViewFragment webViewFragment;
    public final BaseBO user;

    public JsBridge(WebViewFragment webViewFragment) {
        Intrinsics.checkNotNullParameter(webViewFragment, "webViewFragment");
        this.webViewFragment = webViewFragment;
        this.user = com.bumptech.glide.c_2.y();
    }

    // Answers "isApp" and "getToken" directly; any other method is dispatched on the UI thread.
    @JavascriptInterface
    public final String call(String methodName, String argStr) throws JSONException {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        Intrinsics.checkNotNullParameter(argStr, "argStr");
        JSONObject ret = new JSONObject();
        JSONObject args = new JSONObject(argStr);
        // Without a "_dscbstub" key the OpenApi success value is an empty string.
        String string = args.has("_dscbstub") ? args.getString("_dscbstub") : "";
        Intrinsics.checkNotNullExpressionValue(string, "args.getString(\"_dscbstub\")");
        // data is kept as text, so {"data":{"a":1}} gives the string {"a":1}.
        String obj = args.has("data") ? args.get("data").toString() : "";
        if (Intrinsics.areEqual(methodName, "isApp")) {
            ret.put("code", 0);
            ret.put("data", "1");
            String jSONObject3 = ret.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject3, "ret.toString()");
            return jSONObject3;
        } else if (Intrinsics.areEqual(methodName, "getToken")) {
            ret.put("code", 0);
            // org.json removes a key that is put with a null value, so a null token yields
            // {"code":0}.
            ret.put("data", this.user.token);
            String jSONObject4 = ret.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject4, "ret.toString()");
            return jSONObject4;
        } else {
            OpenApi openApi = new OpenApi();
            openApi.setMethod(methodName);
            openApi.setSuccess(string);
            openApi.setRx(false);
            openApi.setData(obj);
            try {
                // Exceptions here, such as requireActivity on a detached fragment, are caught, so
                // the page still gets {}.
                this.webViewFragment.requireActivity().runOnUiThread(new UiTaskRunnable(1, this, openApi));
            } catch (Exception e) {
            }
            String jSONObject5 = ret.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject5, "ret.toString()");
            return jSONObject5;
        }
    }
}
