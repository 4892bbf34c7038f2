/*
 * Reports the outcome of a single upload back to the web page through the helper's JsApiBridge
 * after dismissing the progress dialog. params.isRx() picks the response format. In Rx mode it
 * builds a map with success, result, errMsg and data, sends "1" to the percent callback, then
 * sends the map to the success or fail callback. Otherwise it sends a WebViewRetrun coded 200 or
 * 500, and both outcomes go to the success callback.
 */
package app.webbridge;

import android.app.ProgressDialog;
import android.util.Log;

import app.network.ResponseCallback;
import com.android.cloud.webviewkt.expand.FilePickerHelper;
import com.android.cloud.webviewkt.model.FileInfo;
import com.android.cloud.webviewkt.model.WebViewRetrun;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dialog.LoadingDialog;

public final class ResultCallback implements ResponseCallback {

  public final FilePickerHelper context;

  public final LoadingDialog result;

  public final long timeoutMillis;

  public ResultCallback(FilePickerHelper context, LoadingDialog result, long timeoutMillis) {
      this.context = context;
      this.result = result;
      this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final void onSuccess(String data) {
      FilePickerHelper helper = this.context;
      // Logs the raw reply before it is parsed, including replies that later parse to nothing.
      Log.i("ResourceUtils", "onSuccess: ".concat(data));
      ProgressDialog progressDialog = helper.progressDialog;
      this.result.dismiss(progressDialog);
      Gson gson = helper.gson;
      if (helper.getParams().isRx()) {
          HashMap<String, String> response = new HashMap<>();
          // All values are strings. errMsg joins the method name with a status, so a method named
          // upload gives upload:ok.
          response.put("success", "true");
          response.put("result", "0");
          response.put("errMsg", helper.getParams().getMethod() + ":ok");
          response.put("data", data);
          JsApiBridge percentBridge = helper.ctx;
          // The percent callback receives "1" before the result is delivered.
          percentBridge.callJsCallback(helper.getParams().getPercent(), "1");
          JsApiBridge successBridge = helper.ctx;
          String json = gson.toJson(response);
          String successName = helper.getParams().getSuccess();
          successBridge.callJsCallback(successName, json);
      } else {
          // If the reply does not parse or has no path, the object is still sent, but without
          // code, message or image fields set by this method.
          WebViewRetrun retrun = new WebViewRetrun();
          FileInfo info = gson.fromJson(data, FileInfo.class);
          if (info != null) {
              String path = info.getPath();
              boolean emptyPath;
              if(path != null && path.length() != 0) {
                  emptyPath = false;
              } else {
                  emptyPath = true;
              }

              if (!emptyPath) {
                  retrun.setCode("200");
                  retrun.setMessage("\u6210\u529f");
                  retrun.setImageUrl(info.getPath());
                  // Keeps the segment after the last slash of the file name, so a/b/c.jpg becomes
                  // c.jpg.
                  List<String> parts = kotlin.text.StringsKt.split(info.getFileName(), new String[]{"/"}, false, 0);
                  if (!parts.isEmpty()) {
                      retrun.setImgName(parts.get(parts.size() - 1));
                  }
                  // imgSize carries the timeoutMillis value given to the constructor, written as a
                  // decimal string.
                  retrun.setImgSize(String.valueOf(this.timeoutMillis));
              }
          }
          JsApiBridge bridge = helper.ctx;
          // The third argument is true here, since this branch runs only when isRx() returned
          // false.
          bridge.callJsCallback(helper.getParams().getSuccess(), gson.toJson(retrun),  !helper.getParams().isRx());
      }
  }

  @Override
  public final void onFailure(String msg) {
      FilePickerHelper helper = this.context;
      ProgressDialog progressDialog = helper.progressDialog;
      this.result.dismiss(progressDialog);
      if (helper.getParams().isRx()) {
          Map<String, String> response;

          JsApiBridge bridge;

          response = new HashMap<>();
          response.put("success", "false");
          response.put("result", "-1");
          response.put("errMsg", helper.getParams().getMethod() + ":fail");
          // Unlike the success map, data is null because there is no payload to report on failure.
          response.put("data", null);
          bridge = helper.ctx;
          bridge.callJsCallback(helper.getParams().getPercent(), "1");
          bridge = helper.ctx;
          bridge.callJsCallback(helper.getParams().getFail(), helper.gson.toJson(response));
      } else {
          WebViewRetrun retrun = new WebViewRetrun();
          retrun.setCode("500");
          retrun.setMessage("\u5931\u8d25");
          JsApiBridge bridge = helper.ctx;
          // Failure is reported through the success callback with code 500, so the page must check
          // the code rather than which callback fired.
          bridge.callJsCallback(helper.getParams().getSuccess(), helper.gson.toJson(retrun),  !helper.getParams().isRx());
      }
  }
}
