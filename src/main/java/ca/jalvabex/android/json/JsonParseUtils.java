/*
 * Static helpers that convert between JSON text and Java objects with Gson, plus one key lookup
 * through org.json. The parsing methods catch errors and hand back an empty list, null or an empty
 * string instead of throwing, so callers must treat those values as failure. Each call builds its
 * own Gson instance and no state is shared between calls.
 */
package ca.jalvabex.android.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 解析工具
 */
public class JsonParseUtils {
    private static final String TAG = "JsonParseUtils";

    /**
     * 解析生成list
     *
     * @param result
     * @param cls
     * @return
     */
    public static <T> List<T> parseArrayJson2(String result, Class<T> cls) {
        // Empty or null input gives a new empty list, not null.
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        try {
            // TypeToken.getArray builds the T[] type so Gson can read the whole JSON array in one
            // call; any parse failure falls to the catch below and yields an empty list.
            T[] array = gson.fromJson(result, TypeToken.getArray(cls).getType());
            // Arrays.asList is fixed-size, so it is copied into an ArrayList to let callers add or
            // remove items.
            return new ArrayList<>(Arrays.asList(array));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * 解析生成list
     *
     * @param result
     * @param cls
     * @return
     */
    public static <T> List<T> parseArrayJson(String result, Class<T> cls) {
        List<T> testList = new ArrayList<>();
        try {
            // Null, malformed or non-array input throws here and is caught, leaving the list
            // empty; if an element fails part-way, the elements parsed before it are still
            // returned.
            JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
            Gson gson = new Gson();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    testList.add(gson.fromJson(jsonArray.get(i), cls));
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return testList;
    }

    /**
     * Returns null for empty input and for any Gson failure, so null cannot be told apart from a
     * JSON literal null.
     */
    public static <T> T parseObjectJson(String result, Class<T> cls) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            return gson.fromJson(result, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从json 中获取指定key对应的值
     *
     * @param result
     * @param key
     * @return 如果json 错误获取失败 返回空
     */
    public static String getValueByKeyFromJson(String result, String key) {
        // Stays "" when the input is empty, is not valid JSON, or lacks the key, since
        // JSONObject.getString throws JSONException for a missing key; non-string values are
        // returned as their string form.
        String value = "";
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                value = jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * 把key-value 转换成json-string
     *
     * @param key
     * @param value
     * @return
     */
    public static String getJsonByKeyValue(String key, Object value) {
        // Capacity 1 because the map only ever holds this one entry, e.g. key "a" and value 1 give
        // {"a":1}.
        Map<String, Object> map = new HashMap<>(1);
        map.put(key, value);
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    public static String parseMapToJson(Map<String, Object> map) {
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    public static String parseObjectToJson(Object o) {
        Gson gson = new Gson();
        return gson.toJson(o);
    }

    /**
     * Returns null when parsing fails; the TypeToken supplies the full generic type so values are
     * built as T rather than as generic maps.
     */
    public static <T> Map<String, T> parseJsonToMap(String jsonStr,TypeToken<Map<String, T>> typeToken) {
        Map<String, T> map = null;
        try {
            Gson gson = new GsonBuilder().create();
            Type type = typeToken.getType();
            map = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
