/*
 * Keeps typed values as strings in process memory, using the same shared deserializer objects as
 * the disk proxy, so nothing survives the process. getInstance hands out one shared instance. Each
 * typed put serializes into the map, and each typed get deserializes back, falling to the caller's
 * default when the key is missing or holds null. Unlike the disk proxy, listener calls are
 * accepted and ignored, and a null string set is stored as null.
 */
package ca.jalvabex.android.cache.memory

import android.content.SharedPreferences
import android.os.Parcelable

import ca.jalvabex.android.cache.ICacheProxy
import ca.jalvabex.android.cache._booleanDeserializer
import ca.jalvabex.android.cache._doubleDeserializer
import ca.jalvabex.android.cache._floatDeserializer
import ca.jalvabex.android.cache._intDeserializer
import ca.jalvabex.android.cache._longDeserializer
import ca.jalvabex.android.cache._parcelableDeserializer
import ca.jalvabex.android.cache._stringSetDeserializer

import java.util.Collections

/**
 * Keeps every value as a string in an in-process map, so nothing survives the process. The map is
 * synchronized, so concurrent callers share one guarded instance.
 */
class MemoryCacheProxy private constructor() : ICacheProxy {
    /**
     * Values are nullable because putString and putStringSet can store null. The synchronized
     * wrapper guards each single map call, and LinkedHashMap keeps keys in insertion order.
     */
    private val cache: MutableMap<String, String?> = Collections.synchronizedMap(LinkedHashMap())

    override fun getString(key: String, defValue: String?): String? {
        // A key stored with a null value reads as defValue, even though contains reports that key
        // as present.
        return cache[key] ?: defValue
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        // Both a missing or null value and a deserializer result of null fall back to defValues.
        return cache[key]?.let { value ->
            _stringSetDeserializer.deserialize(value)
        } ?: defValues
    }

    override fun getInt(key: String, defValue: Int): Int {
        // A never-written key gives defValue. Otherwise the stored string is deserialized, and
        // defValue is used only if the deserializer yields null.
        return cache[key]?.let { _intDeserializer.deserialize(it) } ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        return cache[key]?.let { _longDeserializer.deserialize(it) } ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return cache[key]?.let { _floatDeserializer.deserialize(it) } ?: defValue
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return cache[key]?.let { _booleanDeserializer.deserialize(it) } ?: defValue
    }

    override fun getDouble(key: String, defValue: Double): Double {
        return cache[key]?.let { _doubleDeserializer.deserialize(it) } ?: defValue
    }

    /**
     * There is no default, so a missing key and a null-valued key both give null.
     */
    override fun <T : Parcelable> getObject(key: String, clazz: Class<T>): T? {
        return cache[key]?.let { value ->
            _parcelableDeserializer(clazz).deserialize(value)
        }
    }

    override fun contains(key: String): Boolean {
        // This is true for a key stored as null. For example, after putString(k, null),
        // contains(k) is true while getString(k, "d") returns "d".
        return cache.containsKey(key)
    }

    override fun putString(key: String, value: String?) {
        cache[key] = value
    }

    override fun putStringSet(key: String, values: Set<String>?) {
        // A null set is stored as null, not as an empty string as on disk, so a later getStringSet
        // returns defValues.
        cache[key] = values?.let { _stringSetDeserializer.serialize(it) }
    }

    override fun putInt(key: String, value: Int) {
        cache[key] = _intDeserializer.serialize(value)
    }

    override fun putLong(key: String, value: Long) {
        cache[key] = _longDeserializer.serialize(value)
    }

    override fun putFloat(key: String, value: Float) {
        cache[key] = _floatDeserializer.serialize(value)
    }

    override fun putDouble(key: String, value: Double) {
        cache[key] = _doubleDeserializer.serialize(value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        cache[key] = _booleanDeserializer.serialize(value)
    }

    override fun <T : Parcelable> putObject(key: String, value: T) {
        // The runtime class of value selects the deserializer used for both the write and the
        // matching getObject.
        cache[key] = _parcelableDeserializer(value!!.javaClass).serialize(value)
    }

    override fun remove(key: String) {
        cache.remove(key)
    }

    override fun clear() {
        // Empties the map in place, and the same instance stays in use.
        cache.clear()
    }

    companion object {
        /**
         * The constructor is private, so this field holds the only instance callers can obtain.
         */
        private var mMemoryCacheProxy: MemoryCacheProxy? = null

        /**
         * The first check skips the lock once the instance exists. The second check, inside the
         * lock, stops two racing first callers from each creating an instance.
         */
        fun getInstance(): MemoryCacheProxy {
            if (mMemoryCacheProxy == null) {
                synchronized(MemoryCacheProxy::class.java) {
                    if (mMemoryCacheProxy == null) {
                        mMemoryCacheProxy = MemoryCacheProxy()
                    }
                }
            }
            return mMemoryCacheProxy!!
        }
    }

    /**
     * Accepted and ignored. No listener is ever called, since puts here never notify anyone.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {

    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {

    }
}
