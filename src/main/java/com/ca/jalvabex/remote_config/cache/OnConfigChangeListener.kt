/*
 * Callback fired when stored configuration changes; it carries no payload.
 */
package com.ca.jalvabex.remote_config.cache

interface OnConfigChangeListener {

    fun onConfigChange()

}
