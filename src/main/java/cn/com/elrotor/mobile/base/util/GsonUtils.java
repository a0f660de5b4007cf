/*
 * Static JSON wrappers over one shared Gson instance.
 */
package cn.com.elrotor.mobile.base.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to and from objects, with one shared Gson.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Throws com.google.gson.JsonSyntaxException for malformed JSON; null or empty JSON gives null. */
    public static <T> T fromLocalJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Taking a Type lets generic targets, such as a list read through a TypeToken's type, be
     * parsed, which a Class can't express.
     */
    public static <T> T fromLocalJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
