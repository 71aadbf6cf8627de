/*
 * Stores byte arrays as Base64 strings in an EncryptedSharedPreferences file whose keys and values
 * are encrypted under a Keystore master key. The file and key are created lazily on first use, and
 * every read, write and remove goes through that one instance.
 */
package com.obdefen.billpay.android

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.obdefen.billpay.auth.SecureStore

/**
 * Android Keystore 加密持久化（EncryptedSharedPreferences），值以 Base64 字符串存储。
 */
class EncryptedSecureStore(context: Context) : SecureStore {

    /**
     * Deferred so Keystore work happens on first access, not at construction. The application
     * context keeps no activity alive.
     */
    private val prefs: SharedPreferences by lazy {
        val masterKey = MasterKey.Builder(context.applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context.applicationContext,
            "com.obdefen.billpay.secure",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    /**
     * Returns null for an absent key. A stored value that is not valid Base64 makes decode throw.
     */
    override fun read(key: String): ByteArray? =
        prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    override fun write(key: String, data: ByteArray) {
        // apply writes in the background, so a read right after sees the in-memory value before it
        // is on disk.
        prefs.edit().putString(key, Base64.encodeToString(data, Base64.NO_WRAP)).apply()
    }

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
