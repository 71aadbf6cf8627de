/*
 * Converts cart-item field values to and from JSON strings with Gson: integer lists, string lists,
 * hours lists, attribute lists, and the two-level map of selected attributes. Each list method and
 * fromMapToJson is a single call on a fresh Gson instance. fromJsonToMap walks the JSON tree by
 * hand and rebuilds an ordered map, which is the reverse of fromMapToJson.
 */
package ca.jalvabex.common.dao;

import android.text.TextUtils;

import ca.jalvabex.common.dao.cart.CartGoods;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CartGoodsConverter {
    public static List<Integer> fromJsonToIntList(String value) {
        // The anonymous TypeToken subclass captures the full generic type ArrayList<Integer>, so
        // Gson builds a list of Integer rather than guessing element types.
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }

    public static String fromIntListToJson(List<Integer> list) {
        return new Gson().toJson(list);
    }

    public static List<String> fromString(String value) {
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }

    public static String fromArrayList(List<String> list) {
        return new Gson().toJson(list);
    }

    public static List<CartGoods.HoursBean> fromJsonToHoursList(String value) {
        Type type = new TypeToken<ArrayList<CartGoods.HoursBean>>() {
        }.getType();
        if (type == null) return null;
        return new Gson().fromJson(value, type);
    }

    public static String fromHoursListToJson(List<CartGoods.HoursBean> list) {
        return new Gson().toJson(list);
    }

    public static List<CartGoods.AttrsBean> fromJsonToAttrsList(String value) {
        Type type = new TypeToken<ArrayList<CartGoods.AttrsBean>>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }

    public static String fromAttrsListToJson(List<CartGoods.AttrsBean> list) {
        return new Gson().toJson(list);
    }

    public static String fromMapToJson(Map<String, LinkedHashMap<String, CartGoods.SelectedAttrsBean>> map) {
        return new Gson().toJson(map);
    }

    /**
     * Returns an empty LinkedHashMap, never null, when json is empty or the literal text "null",
     * so callers can iterate without a null check. Outer and inner keys keep the order the JSON
     * lists them in, so {"size":{"k1":{},"k2":{}}} comes back with k1 before k2.
     */
    public static Map<String, LinkedHashMap<String, CartGoods.SelectedAttrsBean>> fromJsonToMap(String json) {
        Map<String, LinkedHashMap<String, CartGoods.SelectedAttrsBean>> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(json) && !TextUtils.equals(json, "null")) {
            JsonElement rootElement = new JsonParser().parse(json);
            if (rootElement == null) return map;
            // The root must be a JSON object; an array or primitive root makes getAsJsonObject
            // throw IllegalStateException.
            JsonObject rootJson = rootElement.getAsJsonObject();
            Set<String> keySet = rootJson.keySet();
            if (keySet != null) {
                for (String key : keySet) {
                    LinkedHashMap<String, CartGoods.SelectedAttrsBean> mapValue = new LinkedHashMap<>();
                    // Each outer value must itself be an object of key-to-option entries,
                    // otherwise the cast inside getAsJsonObject throws.
                    JsonObject jsonObject = rootJson.getAsJsonObject(key);
                    Set<String> keySet1 = jsonObject.keySet();
                    if (keySet1 != null) {
                        Iterator<String> iterator = keySet1.iterator();
                        Gson gson = new Gson();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            JsonElement jsonElement = jsonObject.get(next);
                            // Each leaf object is bound field by field, so its name, price and
                            // purchase_price keys fill the matching bean fields.
                            CartGoods.SelectedAttrsBean selectedAttrsBean =
                                    gson.fromJson(jsonElement, CartGoods.SelectedAttrsBean.class);
                            mapValue.put(next, selectedAttrsBean);
                        }
                    }
                    map.put(key, mapValue);
                }
            }
        }
        return map;
    }
}
