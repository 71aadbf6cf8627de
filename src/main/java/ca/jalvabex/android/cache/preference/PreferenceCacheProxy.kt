/*
 * Adapts SharedPreferences to ICacheProxy. Native types map directly to the preference getters and
 * putters. Doubles and Parcelables have no preference type, so they are turned into strings by
 * _doubleDeserializer and _parcelableDeserializer and stored with putString. Each write opens its
 * own editor and calls apply, so every put, remove or clear is a separate asynchronous commit.
 */
package ca.jalvabex.android.cache.preference

import android.content.SharedPreferences
import android.os.Parcelable
import ca.jalvabex.android.cache.ICacheProxy
import ca.jalvabex.android.cache._doubleDeserializer
import ca.jalvabex.android.cache._parcelableDeserializer

/**
 * 对SharedPreferences的封装
 */
class PreferenceCacheProxy(private val engine: SharedPreferences) : ICacheProxy {

    override fun getString(key: String, defValue: String?): String? = engine.getString(key, defValue)
    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? = engine.getStringSet(key, defValues)
    override fun getInt(key: String, defValue: Int): Int = engine.getInt(key, defValue)
    override fun getLong(key: String, defValue: Long): Long = engine.getLong(key, defValue)
    override fun getFloat(key: String, defValue: Float): Float = engine.getFloat(key, defValue)
    override fun getBoolean(key: String, defValue: Boolean): Boolean = engine.getBoolean(key, defValue)
    /**
     * Reads the string that putDouble wrote. When the key is missing, getString yields null, the
     * let is skipped and the elvis returns defValue. The key must hold a string; a key written
     * with putFloat or putLong makes getString throw ClassCastException.
     */
    override fun getDouble(key: String, defValue: Double): Double {
        return engine.getString(key, null)?.let { str ->
            _doubleDeserializer.deserialize(str)
        } ?: defValue
    }

    /**
     * Rebuilds the object from the string that putObject stored; yields null when the key is
     * absent.
     */
    override fun <T : Parcelable> getObject(key: String, clazz: Class<T>): T? {
        return engine.getString(key, null)?.let { value ->
            _parcelableDeserializer(clazz).deserialize(value)
        }
    }

    override fun contains(key: String): Boolean = engine.contains(key)
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        engine.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        engine.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so a read
     * right after this call sees the new value.
     */
    override fun putString(key: String, value: String?) {
        val editor = engine.edit()
        editor.putString(key, value)
        editor.apply()
    }


    override fun putStringSet(key: String, values: Set<String>?) {
        val editor = engine.edit()
        editor.putStringSet(key, values)
        editor.apply()
    }

    override fun putInt(key: String, value: Int) {
        val editor = engine.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    override fun putLong(key: String, value: Long) {
        val editor = engine.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    override fun putFloat(key: String, value: Float) {
        val editor = engine.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    /**
     * Stored as a string, so it must be read with getDouble, not getFloat or getLong.
     */
    override fun putDouble(key: String, value: Double) {
        val editor = engine.edit()
        editor.putString(key, _doubleDeserializer.serialize(value))
        editor.apply()
    }

    override fun putBoolean(key: String, value: Boolean) {
        val editor = engine.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * The deserializer is chosen from the runtime class of value, so getObject must be called with
     * that same class.
     */
    override fun <T : Parcelable> putObject(key: String, value: T) {
        val editor = engine.edit()
        editor.putString(key, _parcelableDeserializer(value.javaClass).serialize(value))
        editor.apply()
    }

    override fun remove(key: String) {
        val editor = engine.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Clears every key in this preference file, including keys written outside this proxy.
     */
    override fun clear() {
        val editor = engine.edit()
        editor.clear()
        editor.apply()
    }
}
