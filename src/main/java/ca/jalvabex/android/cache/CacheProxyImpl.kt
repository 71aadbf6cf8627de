/*
 * Wraps another ICacheProxy and forwards each overridden call to it unchanged, passing the same
 * key, value or default and returning the backend's result as is. CacheManager puts every backend
 * it builds behind this wrapper, so callers get the same internal type whatever store lies
 * beneath.
 */
package ca.jalvabex.android.cache

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Parcelable

/**
 * The wrapped proxy is the only state; this class adds no caching, locking or conversion, so
 * behaviour on missing keys, null values or failures is whatever the backend does.
 */
internal class CacheProxyImpl(
    private val proxy: ICacheProxy
) : ICacheProxy {
    override fun getString(key: String, defValue: String?): String? {
        return proxy.getString(key, defValue)
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        return proxy.getStringSet(key, defValues)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return proxy.getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return proxy.getLong(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return proxy.getFloat(key, defValue)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return proxy.getBoolean(key, defValue)
    }

    override fun getDouble(key: String, defValue: Double): Double {
        return proxy.getDouble(key, defValue)
    }

    override fun <T : Parcelable> getObject(key: String, clazz: Class<T>): T? {
        return proxy.getObject(key, clazz)
    }

    override fun contains(key: String): Boolean {
        return proxy.contains(key)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener?) {
        proxy.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener?) {
        proxy.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun putString(key: String, value: String?) {
        proxy.putString(key, value)
    }

    override fun putStringSet(key: String, values: Set<String>?) {
        proxy.putStringSet(key, values)
    }

    override fun putInt(key: String, value: Int) {
        proxy.putInt(key, value)
    }

    override fun putLong(key: String, value: Long) {
        proxy.putLong(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        proxy.putFloat(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        proxy.putDouble(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        proxy.putBoolean(key, value)
    }

    override fun <T : Parcelable> putObject(key: String, value: T) {
        proxy.putObject(key, value)
    }

    override fun remove(key: String) {
        proxy.remove(key)
    }

    /**
     * Proxies from CacheManager are shared per name or directory, so clearing one empties that
     * store for every caller holding it.
     */
    override fun clear() {
        proxy.clear()
    }
}
