package com.valvirex.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to and from objects with one shared Gson.
 */
public final class JsonUtil {
    public static final Gson gson = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T toObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T toObject(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return toObject(json, type);
    }
}
