/*
 * Supplies the caller's environment values; every method has a default body, so implementers
 * override only what they know, the rest returning null and login returning false.
 */
package com.ca.jalvabex.remote_config

interface ContextEnvProvider {

    fun userId(): String? {
        return null
    }

    fun appName(): String? {
        return null
    }

    fun deviceType(): String? {
        return null
    }

    fun login(): Boolean {
        return false
    }

    fun language(): String? {
        return null
    }

    fun country(): String? {
        return null
    }

    fun wechatId(): String? {
        return null
    }

    fun version(): String? {
        return null
    }

}
