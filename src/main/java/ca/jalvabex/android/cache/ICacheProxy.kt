/*
 * Declares one key-value API over several stores: typed reads that each take a fallback value,
 * typed writes, removal of one key or all keys, and change listeners of the SharedPreferences
 * type.
 */
package ca.jalvabex.android.cache

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Parcelable

/**
 * 缓存的统一读写接口，各存储引擎（MMKV、SharedPreferences、内存、磁盘）各自实现
 */
interface ICacheProxy {

    fun getString(key: String, defValue: String?): String?

    fun getStringSet(key: String, defValues: Set<String>?): Set<String>?

    fun getInt(key: String, defValue: Int = 0): Int

    /**
     * Only getInt and this read have a default fallback, zero; Kotlin takes such defaults from the
     * interface declaration, and an override may not declare its own.
     */
    fun getLong(key: String, defValue: Long = 0L): Long

    fun getFloat(key: String, defValue: Float): Float

    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun getDouble(key: String, defValue: Double): Double

    /**
     * The class is passed because T is erased at run time.
     */
    fun <T : Parcelable> getObject(key: String, clazz: Class<T>): T?

    fun contains(key: String): Boolean

    fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener?)

    fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener?)

    fun putString(key: String, value: String?)

    fun putStringSet(key: String, values: Set<String>?)

    fun putInt(key: String, value: Int)

    fun putLong(key: String, value: Long)

    fun putFloat(key: String, value: Float)

    fun putDouble(key: String, value: Double)

    fun putBoolean(key: String, value: Boolean)

    fun <T : Parcelable> putObject(key: String, value: T)

    fun remove(key: String)

    fun clear()
}
