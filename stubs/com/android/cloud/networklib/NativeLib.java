/*
 * Every call is sent as an okhttp POST, and the reply body comes back as text whatever its HTTP
 * status. Instances from the constructor share one plain client, while obtain builds a separate
 * client through the "host:port" proxy named in its JSON config. resolve puts the cloud.server
 * system property in place of the fixed base, so the loopback server can answer. An IOException
 * becomes a JSON error carrying -1000 and the exception message. httpUtilDownLoad streams the body
 * into a file and returns the path.
 */
package com.android.cloud.networklib;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stands in for the app's native network library (com.android.cloud.networklib.NativeLib, a JNI
 * library): sends each request with okhttp as a POST to {@code <base>/<apiName>}. The base URL
 * https://server.example is replaced by the system property {@code cloud.server} when it is set
 * (the loopback server in stubs/server sets it). A request that gets no reply answers code -1000.
 */
public class NativeLib {
    public static final Gson gson = new Gson();
    public static String downloadConfig = "";
    private static final String BASE = "https://server.example";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final OkHttpClient direct = new OkHttpClient();

    private final OkHttpClient client;

    public NativeLib() {
        this(direct);
    }

    private NativeLib(OkHttpClient client) {
        this.client = client;
    }

    /** proxyJson is {"pem":..,"proxy":"host:port"}; a proxy given there is used for the requests. */
    public static NativeLib obtain(String proxyJson) {
        JsonObject config = proxyJson == null || proxyJson.isEmpty() ? null : gson.fromJson(proxyJson, JsonObject.class);
        String proxy = config != null && config.has("proxy") ? config.get("proxy").getAsString() : "";
        if (proxy.isEmpty()) return new NativeLib();
        int colon = proxy.lastIndexOf(':');
        Proxy httpProxy = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(proxy.substring(0, colon), Integer.parseInt(proxy.substring(colon + 1))));
        return new NativeLib(direct.newBuilder().proxy(httpProxy).build());
    }

    private static String resolve(String url) {
        String server = System.getProperty("cloud.server", "");
        return !server.isEmpty() && url.startsWith(BASE) ? server + url.substring(BASE.length()) : url;
    }

    public String fetch(String baseUrl, String apiName, Map params, Map headers) {
        return post(baseUrl + "/" + apiName, gson.toJson(params), JSON, headers, "{\"code\":\"-1000\",\"message\":%s}");
    }

    public String fetchData(Map headers, String apiName, String body) {
        MediaType type = body != null && body.startsWith("{") ? JSON : FORM;
        return post(BASE + "/" + apiName, String.valueOf(body), type, headers, "{\"success\":false,\"err_code\":\"-1000\",\"err_msg\":%s}");
    }

    public String fetchString(String baseUrl, String apiName, String body, Map params, Map headers) {
        return post(baseUrl + "/" + apiName, body != null ? body : gson.toJson(params), JSON, headers, "{\"code\":\"-1000\",\"message\":%s}");
    }

    /** Writes the reply body to zipPath; answers code 200 with the path as message. */
    public String httpUtilDownLoad(String url, String payload, String zipPath, String config) {
        try (Response response = client.newCall(request(url, payload == null ? "" : payload, JSON, null)).execute();
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(new File(zipPath))) {
            if (!response.isSuccessful()) return "{\"code\":\"" + response.code() + "\",\"message\":" + gson.toJson(response.message()) + "}";
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return "{\"code\":\"200\",\"message\":" + gson.toJson(zipPath) + "}";
        } catch (IOException e) {
            return String.format("{\"code\":\"-1000\",\"message\":%s}", gson.toJson(String.valueOf(e.getMessage())));
        }
    }

    private String post(String url, String body, MediaType type, Map headers, String failure) {
        try (Response response = client.newCall(request(url, body, type, headers)).execute()) {
            return response.body().string();
        } catch (IOException e) {
            return String.format(failure, gson.toJson(String.valueOf(e.getMessage())));
        }
    }

    private static Request request(String url, String body, MediaType type, Map headers) {
        Request.Builder builder = new Request.Builder().url(resolve(url)).post(RequestBody.create(type, body));
        if (headers != null) {
            for (Object key : headers.keySet()) {
                Object value = headers.get(key);
                if (value != null) builder.header(String.valueOf(key), String.valueOf(value));
            }
        }
        return builder.build();
    }
}
