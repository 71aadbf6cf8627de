/*
 * Stores typed values in a DiskLruCache, one entry per key, with each value kept as a string in
 * slot 0 of an entry named by the MD5 hex of the key. Reads take a snapshot, read slot 0 and pass
 * it to the matching shared deserializer. Typed puts serialize through those same objects and all
 * go through putString, so a value has to be read back with the type it was written as. clear
 * swaps the held cache for a reopened one, so later calls use the new instance. Listener
 * registration throws.
 */
package ca.jalvabex.android.cache.disk

import android.content.SharedPreferences
import android.os.Parcelable

import ca.jalvabex.android.cache.DiskCacheBlock
import ca.jalvabex.android.cache.ICacheProxy
import ca.jalvabex.android.cache._booleanDeserializer
import ca.jalvabex.android.cache._doubleDeserializer
import ca.jalvabex.android.cache._floatDeserializer
import ca.jalvabex.android.cache._intDeserializer
import ca.jalvabex.android.cache._longDeserializer
import ca.jalvabex.android.cache._parcelableDeserializer
import ca.jalvabex.android.cache._stringSetDeserializer
import com.jakewharton.disklrucache.DiskLruCache
import java.security.MessageDigest

/**
 * Adapts a DiskLruCache to ICacheProxy by storing every value as the string in slot 0 of the entry
 * named by its key's MD5 hex digest. Every failure is swallowed, so reads fall back to the default
 * and writes, removes and clears fail silently.
 */
class DiskLruCacheProxy(private var diskLruCache: DiskLruCache) : ICacheProxy {

    /**
     * DiskLruCache accepts only keys matching [a-z0-9_-]{1,64}, so every get, put and remove uses
     * the key's lowercase MD5 hex digest instead of the key itself.
     */
    private fun diskKey(key: String): String =
        MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * get returns null when no entry exists. Otherwise slot 0 comes back as written, and any I/O
     * error falls through to defValue.
     */
    override fun getString(key: String, defValue: String?): String? {
        try {
            val editor = diskLruCache.get(diskKey(key)) ?: return defValue
            return editor.getString(0) ?: defValue
        } catch (e: Exception) {
        }
        return defValue
    }


    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        try {
            // A missing entry yields an empty set; only a read failure falls back to defValues
            val snapshot = diskLruCache.get(diskKey(key)) ?: return emptySet()
            val string = snapshot.getString(0) ?: return emptySet()
            // The whole set is rebuilt from a single stored string. If the deserializer throws,
            // the catch returns defValues rather than an empty set.
            return _stringSetDeserializer.deserialize(string)
        } catch (e: Exception) {
        }
        return defValues
    }

    override fun getInt(key: String, defValue: Int): Int {
        try {
            val snapshot = diskLruCache.get(diskKey(key)) ?: return defValue
            val string = snapshot.getString(0) ?: return defValue
            // A string the deserializer turns into null gives defValue, and one that makes it
            // throw lands in the catch with the same result. A key never written goes straight to
            // defValue at the get.
            return _intDeserializer.deserialize(string) ?: defValue
        } catch (e: Exception) {
        }
        return defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        try {
            val snapshot = diskLruCache.get(diskKey(key)) ?: return defValue
            val string = snapshot.getString(0) ?: return defValue
            return _longDeserializer.deserialize(string) ?: defValue
        } catch (e: Exception) {
        }
        return defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        try {
            val snapshot = diskLruCache.get(diskKey(key)) ?: return defValue
            val string = snapshot.getString(0) ?: return defValue
            return _floatDeserializer.deserialize(string) ?: defValue
        } catch (e: Exception) {
        }
        return defValue
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        try {
            val snapshot = diskLruCache.get(diskKey(key)) ?: return defValue
            val string = snapshot.getString(0) ?: return defValue
            return _booleanDeserializer.deserialize(string) ?: defValue
        } catch (e: Exception) {
        }
        return defValue
    }

    override fun getDouble(key: String, defValue: Double): Double {
        try {
            val snapshot = diskLruCache.get(diskKey(key)) ?: return defValue
            val string = snapshot.getString(0) ?: return defValue
            return _doubleDeserializer.deserialize(string) ?: defValue
        } catch (e: Exception) {
        }
        return defValue
    }

    /**
     * There is no default value here, so a missing entry, a null slot and a failure all return
     * null. clazz selects the deserializer used on the stored string.
     */
    override fun <T : Parcelable> getObject(key: String, clazz: Class<T>): T? {
        try {
            val snapshot = diskLruCache.get(diskKey(key)) ?: return null
            val string = snapshot.getString(0) ?: return null
            return _parcelableDeserializer(clazz).deserialize(string)
        } catch (e: Exception) {
        }
        return null
    }

    override fun contains(key: String): Boolean {
        try {
            // use closes the snapshot as soon as existence is known, because an open snapshot
            // holds the entry's streams.
            return diskLruCache.get(diskKey(key))?.use { true } ?: false
        } catch (e: Exception) {
        }
        return false
    }

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        // This throws instead of ignoring the listener, unlike the memory proxy, so code that
        // registers on either proxy has to expect this exception.
        throw UnsupportedOperationException("DiskLruCacheProxy does not support registering listeners")
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        throw UnsupportedOperationException("DiskLruCacheProxy does not support unregistering listeners")
    }

    override fun putString(key: String, value: String?) {
        try {
            // If edit yields null because an edit on the same entry is already open, the calls
            // below fail, the outer catch takes them, and the write is dropped.
            val editor = diskLruCache.edit(diskKey(key))
            try {
                // Slot 0 is the only slot this class reads or writes. commit makes the new string
                // visible to later gets.
                editor.set(0, value)
                // If set throws, commit is skipped and the edit is aborted.
                editor.commit()
            } catch (e: Exception) {
                editor.abort()
            }
        } catch (e: Exception) {
        }
    }

    public override fun putStringSet(key: String, values: Set<String>?) {
        // A null set is stored as an empty string, so the entry still exists and contains returns
        // true for it afterwards.
        val serializedValue = values?.let { _stringSetDeserializer.serialize(it) } ?: ""
        putString(key, serializedValue)
    }

    override fun putInt(key: String, value: Int) {
        // Each typed put goes through putString, so it inherits the same silent handling of edit
        // failures.
        putString(key, _intDeserializer.serialize(value))
    }

    override fun putLong(key: String, value: Long) {
        putString(key, _longDeserializer.serialize(value))
    }

    override fun putFloat(key: String, value: Float) {
        putString(key, _floatDeserializer.serialize(value))
    }

    override fun putDouble(key: String, value: Double) {
        putString(key, _doubleDeserializer.serialize(value))
    }

    override fun putBoolean(key: String, value: Boolean) {
        putString(key, _booleanDeserializer.serialize(value))
    }

    override fun <T : Parcelable> putObject(key: String, value: T) {
        // The runtime class of value selects the deserializer, so reading it back needs that same
        // class passed to getObject.
        putString(key, _parcelableDeserializer(value!!.javaClass).serialize(value))
    }

    override fun remove(key: String) {
        try {
            // A key with no entry and an I/O error both leave the cache unchanged without any
            // signal to the caller.
            diskLruCache.remove(diskKey(key))
        } catch (e: Exception) {
        }
    }

    override fun clear() {
        try {
            // This deletes the whole cache rather than removing entries one by one. Deleting also
            // closes it, so it is opened again on the same directory for later gets and puts.
            diskLruCache.delete()
            val block = DiskCacheBlock()
            // The directory and maxSize arguments are read from the old instance before the field
            // is replaced. If open throws, the field still holds the deleted cache, and later
            // calls end in their catch blocks.
            diskLruCache = DiskLruCache.open(
                diskLruCache.directory, block.version, block.valueCount, diskLruCache.maxSize
            )
        } catch (e: Exception) {
        }
    }


}
