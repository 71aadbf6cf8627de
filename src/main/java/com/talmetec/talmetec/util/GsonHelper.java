package com.talmetec.talmetec.util;

import com.google.gson.Gson;

/**
 * One shared Gson for the requests that read plain JSON, and the reading of the config flags that arrive as strings.
 */
public final class GsonHelper {
    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * "true" in any case, or "1", is true; anything else, null included, is false.
     */
    public static boolean parseBoolean(String value) {
        if (value == null) {
            return false;
        }
        String v = value.trim();
        return Boolean.parseBoolean(v) || "1".equals(v);
    }
}
