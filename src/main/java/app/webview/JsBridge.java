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
    public final String call(String str, String str2) throws JSONException {
        Intrinsics.checkNotNullParameter(str, "methodName");
        Intrinsics.checkNotNullParameter(str2, "argStr");
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject(str2);
        String string = jSONObject2.has("_dscbstub") ? jSONObject2.getString("_dscbstub") : "";
        Intrinsics.checkNotNullExpressionValue(string, "args.getString(\"_dscbstub\")");
        String obj = jSONObject2.has("data") ? jSONObject2.get("data").toString() : "";
        if (Intrinsics.areEqual(str, "isApp")) {
            jSONObject.put("code", 0);
            jSONObject.put("data", "1");
            String jSONObject3 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject3, "ret.toString()");
            return jSONObject3;
        } else if (Intrinsics.areEqual(str, "getToken")) {
            jSONObject.put("code", 0);
            jSONObject.put("data", this.user.token);
            String jSONObject4 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject4, "ret.toString()");
            return jSONObject4;
        } else {
            OpenApi openApi = new OpenApi();
            openApi.setMethod(str);
            openApi.setSuccess(string);
            openApi.setRx(false);
            openApi.setData(obj);
            try {
                this.webViewFragment.requireActivity().runOnUiThread(new UiTaskRunnable(1, this, openApi));
            } catch (Exception e) {
            }
            String jSONObject5 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject5, "ret.toString()");
            return jSONObject5;
        }
    }
}
