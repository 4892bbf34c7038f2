/*
 * Offers static request helpers and instance methods that queue tasks on one shared executor, each
 * task posting its outcome back through a main-looper Handler. getInstance creates the single
 * client and rewrites the shared proxyJson and currentUser; each helper passes proxyJson to
 * NativeLib.obtain, and TokenRequestTask reads currentUser. requestWithCache and requestData read
 * ResponseCache first, reach the network only on a miss, and store accepted responses under a key
 * built from the whole request.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.cloud.basemodel.base.BaseBO;
import com.android.cloud.basemodel.base.Result;
import com.android.cloud.basemodel.base.Result_Data;
import com.android.cloud.networklib.NativeLib;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import base.AppHolder;
import router.ActivityRouter;
import s1.ResponseCache;
import com.valvirex.util.JsonUtil;
import util.ToastUtil;

// Network client: runs requests on a shared thread pool, caches responses and reports results on the main thread
public final class NetworkClient extends NativeLib {
    /**
     * volatile lets the double-checked test in getInstance see a fully built instance across
     * threads.
     */
    public static volatile NetworkClient get2instance;
    /**
     * Re-read from the saved session on every getInstance call.
     */
    public static BaseBO currentUser;
    /**
     * Core size is processors + 1 and maximum is 2 × processors + 1; the LinkedBlockingQueue is
     * unbounded, so extra tasks wait in it and the pool stays at core size, for example 5 threads
     * on a 4-processor device.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors() + 1, (Runtime.getRuntime().availableProcessors() * 2) + 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /**
     * JSON holding the pem and proxy entries; each getInstance call rebuilds it and the three
     * request helpers read it, so requests made before the first call get the initial value.
     */
    public static String proxyJson = "";

    public static Result requestWithCache(String baseUrl, String apiName, Map params, Map headers, Boolean needLogin) {
        Result result = new Result<>();
        try {
            Log.i("BaseNativeLib", apiName + ": " + baseUrl);
            Log.i("BaseNativeLib", apiName + ": " + new Gson().toJson(params));
            // The key covers base URL, API, params JSON and headers JSON, so any change in
            // headers, including the Authorization token, selects a different cache entry.
            String mD5 = com.bumptech.glide.d_2.L(baseUrl + apiName + new Gson().toJson(params) + new Gson().toJson(headers));
            ResponseCache.init();
            // The isCache header is handed to the cache with the key; a non-String value throws
            // ClassCastException, which the catch reports as code 500.
            String nitData = ResponseCache.get(mD5, (String) headers.get("isCache"));
            // Not cached: fetch from the network
            if (TextUtils.isEmpty(nitData)) {
                // The connectivity check runs only on a cache miss, so cached answers are still
                // returned offline.
                if (!isNetworkAvailable()) {
                    result.setCode("500");
                    result.setMessage("请打开网络或WIFI");
                    return result;
                }
                Log.i("BaseNativeLib", apiName + ": 从网络获取数据！");
                nitData = NativeLib.obtain(proxyJson).fetch(baseUrl, apiName, params, headers);
            }

            Log.i("BaseNativeLib", apiName + ": " + nitData);
            Gson gson = JsonUtil.gson;
            // If gson is null, result becomes null and the next line throws; the catch then
            // rebuilds it, which is why it tests result for null.
            result = gson != null ? gson.fromJson(nitData, Result.class) : null;
            if (result.getCode() == null || "-1000".equals(result.getCode())) {
                result.setCode("500");
                result.setMessage("服务器无响应，请稍后再试");
            } else {
                // needLogin only affects 401: with true, the response is not cached and the login
                // activity starts with type 401 in its extras; with false, a 401 is stored like
                // any other code.
                if (result.getCode().equals("401") && needLogin) {
                    result.setMessage("登陆超时，跳转到登陆页面");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 401);
                    ActivityRouter router = ActivityRouter.from(AppHolder.app);
                    router.target = "com.android.cloud.login.LoginActivity";
                    router.extras = bundle;
                    router.start();
                } else {
                    ResponseCache.init();
                    ResponseCache.put(mD5, nitData);
                }
            }
        } catch (Exception e) {
            if (result == null) {
                result = new Result<>();
            }
            result.setCode("500");
            result.setMessage("网络数据处理失败");
        }
        return result;
    }

    /**
     * Works like requestWithCache against the fixed server base, but judges the parsed Result_Data
     * by its success flag instead of a code and never redirects to login.
     */
    public static Result_Data requestData(Map headers, String apiName, String body) {
        Result_Data result = new Result_Data<>();
        try {
            Log.i("BaseNativeLib", apiName + ": " + "https://server.example");
            Log.i("BaseNativeLib", apiName + ": " + body);
            String mD5 = com.bumptech.glide.d_2.L("https://server.example" + apiName + body + new Gson().toJson(headers));
            ResponseCache.init();
            String responseData = ResponseCache.get(mD5, (String) headers.get("isCache"));
            if (TextUtils.isEmpty(responseData)) {
                if (!isNetworkAvailable()) {
                    result.setSuccess(false);
                    result.setErr_msg("请打开网络或WIFI");
                    return result;
                }
                Log.i("BaseNativeLib", apiName + ": " + "从网络获取数据！");
                responseData = NativeLib.obtain(proxyJson).fetchData(headers, apiName, body);
            }
            Log.i("BaseNativeLib", apiName + ": " + responseData);
            Gson gson = JsonUtil.gson;
            result = gson != null ? gson.fromJson(responseData, Result_Data.class) : null;
            // A parsed response with success false has err_code and err_msg overwritten, so
            // callers see 500 and this message rather than the server's values.
            if (!result.isSuccess()) {
                result.setErr_code("500");
                result.setErr_msg("服务器无响应，请稍后再试");
            } else {
                ResponseCache.init();
                ResponseCache.put(mD5, responseData);
            }
        } catch (Exception e) {
            if (result == null) {
                result = new Result_Data<>();
            }
            result.setErr_code("500");
            result.setErr_msg("网络数据处理失败");
        }
        return result;
    }

    /**
     * Sends a request and returns the JSON of its data, or "" on failure.
     *
     * @param toastMode non-zero to show the failure message as a toast
     */
    public static String requestString(String baseUrl, String apiName, String body, Map params, Map headers, int toastMode) {
        try {
            // No cache is read or written here; each call goes to the network through the current
            // proxyJson.
            String response = NativeLib.obtain(proxyJson).fetchString(baseUrl, apiName, body, params, headers);
            Gson gson = JsonUtil.gson;
            Result result = gson != null ? gson.fromJson(response, Result.class) : null;
            if (result.getCode() == null || "-1000".equals(result.getCode())) {
                result.setCode("500");
                result.setMessage("服务器无响应，请稍后再试");
            } else {
                // Only 200 returns data; every other path, including exceptions, falls through to
                // return "".
                if (result.getCode().equals("200")) {
                    return JsonUtil.toJson(result.getData());
                }
                // Unlike requestWithCache, a 401 here always starts the login activity, since this
                // method has no needLogin flag.
                if (result.getCode().equals("401")) {
                    result.setMessage("登陆超时，跳转到登陆页面");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 401);
                    ActivityRouter router = ActivityRouter.from(AppHolder.app);
                    router.target = "com.android.cloud.login.LoginActivity";
                    router.extras = bundle;
                    router.start();
                }
            }
            // After a null or -1000 code, the toast shows the replaced 500 message; after other
            // codes, it shows the server's message.
            if (toastMode != 0) {
                ToastUtil.show(result.getMessage());
            }
        } catch (Exception e) {
            if (toastMode != 0) {
                ToastUtil.show("网络数据处理失败");
            }
        }
        return "";
    }

    // True when a mobile or Wi-Fi network is available
    public static boolean isNetworkAvailable() {
        boolean flag = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.app.getApplicationContext().getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Type 0 is ConnectivityManager.TYPE_MOBILE; an active network of another type, such
            // as Ethernet, is not counted.
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.getType() == 0) {
                flag = true;
            }
        }
        if (!flag) {
            ConnectivityManager connectivityManager2 = (ConnectivityManager) AppHolder.app.getApplicationContext().getSystemService("connectivity");
            if (connectivityManager2 != null) {
                NetworkInfo networkInfo2 = connectivityManager2.getActiveNetworkInfo();
                // Type 1 is TYPE_WIFI; both checks read the same active network, so at most one of
                // them can match.
                if (networkInfo2 != null && networkInfo2.isAvailable() && networkInfo2.getType() == 1) {
                    flag = true;
                }
            }
            if (!flag) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Returns the shared client and refreshes the native configuration (certificate and current proxy).
     */
    public static NetworkClient getInstance() {
        if (get2instance == null) {
            synchronized (NetworkClient.class) {
                if (get2instance == null) {
                    get2instance = new NetworkClient();
                }
            }
        }
        // The user and proxy are refreshed on every call, outside the lock, even when the instance
        // already exists.
        currentUser = com.bumptech.glide.c_2.y();
        HashMap map = new HashMap<>();
        String replace = "";
        map.put("pem", replace.replace("#", "\n"));
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.app.getSystemService("connectivity");
        Network activeNetwork = connectivityManager.getActiveNetwork();
        String str = "";
        if (activeNetwork != null) {
            // The default proxy is read only when there is an active network; otherwise the proxy
            // entry keeps its initial value.
            ProxyInfo defaultProxy = connectivityManager.getDefaultProxy();
            if (defaultProxy != null) {
                str = defaultProxy.getHost() + ":" + defaultProxy.getPort();
            }
        }
        map.put("proxy", str);
        NetworkClient.proxyJson = NativeLib.gson.toJson(map);
        return get2instance;
    }

    public void requestAsync(String apiName, Map params, HashMap headers, ResponseCallback callback) {
        // Each call makes a Handler on the main looper, so results are delivered on the UI thread
        // whatever thread calls this.
        Handler handler = new Handler(Looper.getMainLooper());
        // Mode 0 adds the user's token and calls requestWithCache with needLogin true.
        RequestTask task = new RequestTask(this, headers, apiName, params, handler, callback, 0);
        executor.execute(task);
    }

    public void requestWithToken(String url, String apiName, String body, HashMap params, HashMap headers, ResponseCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        TokenRequestTask task = new TokenRequestTask(this, headers, url, apiName, body, params, handler, callback);
        executor.execute(task);
    }

    public void requestDataAsync(final String apiName, final Map map, final HashMap headers, final ResponseCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Mode 1 adds the djToken and encodes map as a form string for URL_CONTACT_INFO or as JSON
        // otherwise, then calls requestData.
        final RequestTask task = new RequestTask(this, headers, apiName, map, handler, callback, 1);
        executor.execute(task);
    }

    /** Downloads url (posting payload) to file; the callback hears the file's path. */
    public void downloadAsync(String url, String payload, String file, b2.CallbackBridge callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        // On code 200, onSuccess receives the parsed response's message field through
        // ResultCallbackTask type 4; other codes and exceptions go to onFailure.
        executor.execute(new DownloadTask(this, url, payload, file, handler, callback));
    }

    /** Sends body to apiName as a data request (djToken, requestData). */
    public void requestDataBodyAsync(String apiName, String body, HashMap headers, ResponseCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new DownloadTask(this, headers, apiName, body, handler, callback));
    }

    public void requestAsyncAlt(String apiName, Map params, HashMap headers, ResponseCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The six-argument RequestTask constructor takes params and headers into swapped slots and
        // sets mode 2, which adds no token and calls requestWithCache with needLogin false.
        RequestTask task = new RequestTask(mainHandler, callback, this, apiName, params, headers);
        executor.execute(task);
    }
}
