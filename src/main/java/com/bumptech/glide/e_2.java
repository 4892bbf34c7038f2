package com.bumptech.glide;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import base.AppHolder;

/**
 * The app's request maps, saved values, URL and date helpers. Each map is new, since the request
 * tasks write the token into the header map they are given.
 */
public class e_2 {
    private static final String BASE_URL = "https://server.example";

    /** An empty map of request parameters. */
    public static HashMap<String, String> q() {
        return new HashMap<>();
    }

    /** The request headers. */
    public static HashMap<String, String> p() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        return headers;
    }

    /** The headers of the requests made before login. */
    public static HashMap<String, String> y() {
        return p();
    }

    static SharedPreferences prefs() {
        return AppHolder.context.getSharedPreferences("cloudTf", 0);
    }

    /** The value saved under key, as a string; def when none. */
    public static Object j(Object def, String key) {
        return prefs().getString(key, String.valueOf(def));
    }

    /** Saves value under key as a string. */
    public static void P(Object value, String key) {
        prefs().edit().putString(key, String.valueOf(value)).apply();
    }

    /** Whether the text is a web address. */
    public static boolean J(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    /** The full URL of an image path the server sends. */
    public static String G(String path) {
        if (path == null || J(path)) {
            return path;
        }
        return BASE_URL + (path.startsWith("/") ? "" : "/") + path;
    }

    /** Today's date in the given pattern. */
    public static String o(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
