/*
 * Wraps two shared Gson instances. Both parse JSON the same way; they differ only in whether null
 * fields are written out.
 */
package ca.jalvabex.android.im.business.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * JSON 与对象互转
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();
    /**
     * Writes null fields as "name":null; the plain GSON leaves them out.
     */
    private static final Gson GSON_WITH_NULL = new GsonBuilder().serializeNulls().create();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * The Type and TypeToken overloads keep generic arguments such as List<Foo>, which a Class
     * cannot carry.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    public static String toJsonWithNullField(Object object) {
        return GSON_WITH_NULL.toJson(object);
    }

    public static String toJsonFilterNullField(Object object) {
        return GSON.toJson(object);
    }
}
