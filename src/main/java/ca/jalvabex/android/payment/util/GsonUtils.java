package ca.jalvabex.android.payment.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * JSON 与对象互转
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();
    private static final Gson GSON_WITH_NULL = new GsonBuilder().serializeNulls().create();

    /**
     * json is a JSON string, or an object already parsed into maps and lists (a response's untyped
     * payload), which is copied into the type asked for.
     */
    public static <T> T fromJson(Object json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(Object json, Type type) {
        if (json == null || json instanceof String) {
            return GSON.fromJson((String) json, type);
        }
        return GSON.fromJson(GSON.toJsonTree(json), type);
    }

    public static <T> T fromJson(Object json, TypeToken<T> typeToken) {
        return fromJson(json, typeToken.getType());
    }

    public static String toJsonWithNullField(Object object) {
        return GSON_WITH_NULL.toJson(object);
    }

    public static String toJsonFilterNullField(Object object) {
        return GSON.toJson(object);
    }
}
