/*
 * Adapts an MMKV instance to ICacheProxy, mapping each typed get or put to the matching MMKV
 * decode or encode call. Every write goes straight to MMKV with no editor or apply step. Doubles
 * and Parcelables use MMKV's own encodings, so values written here are read back only through this
 * proxy or MMKV itself, not through PreferenceCacheProxy.
 */
package ca.jalvabex.android.cache.mmkv

import android.content.SharedPreferences
import android.os.Parcelable
import ca.jalvabex.android.cache.ICacheProxy
import com.tencent.mmkv.MMKV

/**
 * 对MMKV的封装
 */
class MMKVCacheProxy(private val engine: MMKV) : ICacheProxy {

    /**
     * MMKV returns defValue when the key is absent, so callers get the default rather than null
     * unless they pass null.
     */
    override fun getString(key: String, defValue: String?): String? = engine.decodeString(key, defValue)
    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? = engine.decodeStringSet(key, defValues)
    override fun getInt(key: String, defValue: Int): Int = engine.decodeInt(key, defValue)
    override fun getLong(key: String, defValue: Long): Long = engine.decodeLong(key, defValue)
    override fun getFloat(key: String, defValue: Float): Float = engine.decodeFloat(key, defValue)
    override fun getBoolean(key: String, defValue: Boolean): Boolean = engine.decodeBool(key, defValue)
    override fun getDouble(key: String, defValue: Double): Double = engine.decodeDouble(key, defValue)
    /**
     * Returns null when the key is absent; clazz must match the Parcelable type that putObject
     * stored under this key.
     */
    override fun <T : Parcelable> getObject(key: String, clazz: Class<T>): T? = engine.decodeParcelable(key, clazz)
    override fun contains(key: String): Boolean = engine.containsKey(key)
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        engine.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        engine.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * encode is a single call with no batching, so each put is written on its own; a run of puts
     * costs one MMKV write each.
     */
    override fun putString(key: String, value: String?) {
        engine.encode(key, value)
    }

    override fun putStringSet(key: String, values: Set<String>?) {
        engine.encode(key, values)
    }

    override fun putInt(key: String, value: Int) {
        engine.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        engine.encode(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        engine.encode(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        engine.encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        engine.encode(key, value)
    }

    /**
     * The Parcelable is stored with MMKV's encoding, so reading it needs getObject with the same
     * class.
     */
    override fun <T : Parcelable> putObject(key: String, value: T) {
        engine.encode(key, value)
    }

    override fun remove(key: String) {
        engine.removeValueForKey(key)
    }

    /**
     * clearAll removes every key in this MMKV instance, not only keys written through this proxy.
     */
    override fun clear() {
        engine.clearAll()
    }
}
