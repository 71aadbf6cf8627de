/*
 * Implements ICache over one private SharedPreferences file. Every write goes through
 * edit().apply(), which updates the in-memory map at once and writes to disk in the background.
 * Null keys are ignored by put and remove, and getters return the default for them. Doubles and
 * objects are stored as strings, via String.valueOf and Gson JSON, and parsed back on read, so
 * getString sees the same text for those keys.
 */
package ca.jalvabex.android.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

class SpCacheImpl implements ICache {

    private final SharedPreferences sharedPreferences;

    public SpCacheImpl(Context context, String spFileName) {
        // MODE_PRIVATE limits the file to this app's own user id.
        sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
    }

    /**
     * 存储字符串
     *
     * @param key   存储字符串key
     * @param value 存储字符串value
     */
    @Override
    public void put(@NonNull String key, String value) {
        // A null value is skipped rather than treated as removal, so put(key, null) leaves any
        // earlier value in place.
        if (key == null || value == null) {
            return;
        }
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * 获取字符串
     *
     * @param key 获取的字符串key
     * @return default ""
     */
    @Override
    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * 获取字符串
     *
     * @param key           获取的字符串key
     * @param defaultString 当无法获取时，返回默认值
     * @return 存储的值，无法获取时返回defaultString
     */
    @Override
    public String getString(@NonNull String key, @Nullable String defaultString) {
        if (key == null) {
            return defaultString;
        }
        // Stock SharedPreferences behaviour: a key already holding another type, for example one
        // written by put(key, int), throws ClassCastException here.
        return sharedPreferences.getString(key, defaultString);
    }

    /**
     * 存储基本数据类型
     *
     * @param key
     * @param value
     */
    @Override
    public void put(@NonNull String key, boolean value) {
        if (key == null) {
            return;
        }
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void put(@NonNull String key, float value) {
        if (key == null) {
            return;
        }
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    @Override
    public void put(@NonNull String key, int value) {
        if (key == null) {
            return;
        }
        sharedPreferences.edit().putInt(key, value).apply();
    }

    @Override
    public void put(@NonNull String key, long value) {
        if (key == null) {
            return;
        }
        sharedPreferences.edit().putLong(key, value).apply();
    }

    @Override
    public void put(@NonNull String key, double value) {
        if (key == null) {
            return;
        }

        // Stored as decimal text: 1.5 becomes "1.5", keeping full double precision, unlike
        // putFloat.
        sharedPreferences.edit().putString(key, String.valueOf(value)).apply();
    }

    @Override
    public <T> void put(@NonNull String key, T value) {
        if (key == null) {
            return;
        }
        // Serialises with a fresh Gson each call; a null value is written as the text "null",
        // which getObject later reads back as null and replaces with the default.
        sharedPreferences.edit().putString(key, new Gson().toJson(value)).apply();
    }


    /**
     * 获取基本数据类型
     *
     * @param key
     * @return
     */
    @Override
    public boolean getBoolean(String key) {
        // Missing keys read as false.
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defaultBoolean) {
        if (key == null) {
            return defaultBoolean;
        }
        return sharedPreferences.getBoolean(key, defaultBoolean);
    }

    @Override
    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    @Override
    public float getFloat(@NonNull String key, float defaultFloat) {
        if (key == null) {
            return defaultFloat;
        }
        return sharedPreferences.getFloat(key, defaultFloat);
    }

    @Override
    public int getInt(String key) {
        return getInt(key, 0);
    }

    @Override
    public int getInt(@NonNull String key, int defaultInt) {
        if (key == null) {
            return defaultInt;
        }
        return sharedPreferences.getInt(key, defaultInt);
    }

    @Override
    public long getLong(String key) {
        // The int literal 0 widens to 0L.
        return getLong(key, 0);
    }

    @Override
    public long getLong(@NonNull String key, long defaultLong) {
        if (key == null) {
            return defaultLong;
        }
        return sharedPreferences.getLong(key, defaultLong);
    }

    @Override
    public double getDouble(String key) {
        // The default 0 widens to 0.0.
        return getDouble(key, 0);

    }

    @Override
    public double getDouble(@NonNull String key, double defaultDouble) {
        if (key == null) {
            return defaultDouble;
        }
        try {
            // A missing key reads as "", and parseDouble("") throws NumberFormatException, so the
            // default is returned; "2.5" parses to 2.5.
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return defaultDouble;
        }
    }

    @Override
    public <T> T getObject(String key, TypeToken<T> gsonTypeToken) {
        return getObject(key, gsonTypeToken, null);
    }

    @Override
    public <T> T getObject(String key, TypeToken<T> gsonTypeToken, @Nullable T defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        try {
            String json = getString(key);
            // A missing key reads as "", for which Gson returns null, so the default is used;
            // malformed JSON throws and is caught below, also giving the default.
            T obj = new Gson().fromJson(json, gsonTypeToken.getType());
            if (obj == null) {
                return defaultValue;
            }
            return obj;
        } catch (Exception e) {
            // 解析失败时返回默认值
        }
        return defaultValue;
    }

    @Override
    public <T> T getObject(String key, Class<T> clazz) {
        return getObject(key, clazz, null);
    }

    @Override
    public <T> T getObject(String key, Class<T> clazz, @Nullable T defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        try {
            String json = getString(key);
            // Same flow as the TypeToken variant, but a raw Class cannot carry generic type
            // arguments.
            T obj = new Gson().fromJson(json, clazz);
            if (obj == null) {
                return defaultValue;
            }
            return obj;
        } catch (Exception e) {
            // 解析失败时返回默认值
        }
        return defaultValue;
    }

    /**
     * 移除key所对应的数据项
     *
     * @param key
     */
    @Override
    public void remove(String key) {
        if (key == null) {
            return;
        }
        sharedPreferences.edit().remove(key).apply();
    }

    @Override
    public void clear() {
        // Removes every key in this file, including entries written through put(double) and
        // put(T).
        sharedPreferences.edit().clear().apply();
    }
}
