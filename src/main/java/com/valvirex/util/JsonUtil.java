package com.valvirex.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Type;

/**
 * JSON to and from objects with one shared Gson. Numbers read into plain objects (a reply's data)
 * keep their form: whole numbers stay whole, so that they print again as they came.
 */
public final class JsonUtil {
    public static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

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
