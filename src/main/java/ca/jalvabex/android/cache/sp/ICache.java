/*
 * Key-value store contract with typed put/get pairs, where each getter has a form without a
 * default and a form taking one, plus Gson-backed object storage addressed by a TypeToken or a
 * Class. The TypeToken variants keep generic element types, such as a List's, that a raw Class
 * loses.
 */
package ca.jalvabex.android.cache.sp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

/**
 * Note: 缓存接口
 */
public interface ICache {

    void put(@NonNull String key, String value);

    /**
     * Single-argument getters delegate to the two-argument forms with a fixed default; in
     * SpCacheImpl that is "" for strings, false for booleans, zero for numbers and null for
     * objects.
     */
    String getString(String key);

    String getString(@NonNull String key, @Nullable String defaultValue);

    void put(@NonNull String key, boolean value);

    void put(@NonNull String key, float value);

    void put(@NonNull String key, int value);

    void put(@NonNull String key, long value);

    /**
     * Doubles have no native slot in SharedPreferences, so SpCacheImpl writes them as text and
     * getDouble parses them back.
     */
    void put(@NonNull String key, double value);

    <T> void put(@NonNull String key, T value);

    boolean getBoolean(String key);

    boolean getBoolean(@NonNull String key, boolean defaultValue);

    float getFloat(String key);

    float getFloat(@NonNull String key, float defaultValue);

    int getInt(String key);

    int getInt(@NonNull String key, int defaultValue);

    long getLong(String key);

    long getLong(@NonNull String key, long defaultValue);

    double getDouble(String key);

    double getDouble(@NonNull String key, double defaultValue);

    <T> T getObject(String key, TypeToken<T> gsonTypeToken);

    <T> T getObject(String key, TypeToken<T> gsonTypeToken, @Nullable T defaultValue);

    <T> T getObject(String key, Class<T> clazz);

    <T> T getObject(String key, Class<T> clazz, @Nullable T defaultValue);

    /**
     * Deletes only this key.
     */
    void remove(String key);

    /**
     * Deletes every key in the backing store.
     */
    void clear();
}
