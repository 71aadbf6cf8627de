/*
 * Storage contract: a readable and writable configuration plus one change-listener hook.
 */
package com.ca.jalvabex.remote_config.cache

import com.ca.jalvabex.remote_config.model.RemoteConfiguration

interface ConfigStorage {

    var properties :RemoteConfiguration?

    fun registerConfigChangeListener(listener: OnConfigChangeListener)

}
