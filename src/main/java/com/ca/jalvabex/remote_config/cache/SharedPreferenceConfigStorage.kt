/*
 * Persists the configuration in a private SharedPreferences file as its raw source string, and
 * rebuilds it through RemoteConfigParser on every read. The preferences object is created lazily
 * on first access, which also attaches a listener that forwards any key change to the registered
 * OnConfigChangeListener. That first access calls RemoteConfigManager.getContext(), so a context
 * must be obtainable by then.
 */
package com.ca.jalvabex.remote_config.cache

import android.content.Context
import android.content.SharedPreferences
import com.ca.jalvabex.remote_config.config.RemoteConfigParser
import com.ca.jalvabex.remote_config.manager.RemoteConfigManager
import com.ca.jalvabex.remote_config.model.RemoteConfiguration

const val REMOTE_CONFIG_FILE = "remote_config"
const val REMOTE_CONFIG_KEY = "data"

class SharedPreferenceConfigStorage : ConfigStorage {

    private var sharedPreferences: SharedPreferences? = null
    /**
     * Kept as a field because SharedPreferences holds registered listeners weakly, so an inline
     * lambda could be collected and stop firing.
     */
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            mConfigChangeListener?.onConfigChange()
        }
    private fun getSharedPreferences(): SharedPreferences? {
        if (sharedPreferences == null) {
            sharedPreferences = createSharedPreferences()
        }
        return sharedPreferences
    }

    private fun createSharedPreferences(): SharedPreferences {
        return RemoteConfigManager.getContext().getSharedPreferences(
            REMOTE_CONFIG_FILE, Context.MODE_PRIVATE
        ).apply {
            registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        }
    }

    /**
     * Holds a single listener; registering again replaces the previous one.
     */
    private var mConfigChangeListener: OnConfigChangeListener? = null
    override fun registerConfigChangeListener(listener: OnConfigChangeListener) {
        mConfigChangeListener = listener
    }

    /**
     * Each get parses the stored string anew and gives null when nothing is stored; setting null
     * writes null, which removes the key, and apply() saves asynchronously.
     */
    override var properties: RemoteConfiguration?
        get() = getSharedPreferences()?.let {
            val source = it.getString(REMOTE_CONFIG_KEY, null)
            if (source != null) {
                RemoteConfigParser.parse(source)
            } else {
                null
            }
        }
        set(value) {
            getSharedPreferences()?.let {
                it.edit().apply {
                    this.putString(REMOTE_CONFIG_KEY, value?.source)
                }.apply()
            }
        }
}
