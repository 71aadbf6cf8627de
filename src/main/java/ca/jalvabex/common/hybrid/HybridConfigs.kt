/*
 * Reads remote-config switches for the hybrid module; each flag is on when its value is "1" or
 * when no value is set, and off for any other string.
 */
package ca.jalvabex.common.hybrid

import com.ca.jalvabex.remote_config.sync.RemoteConfigSync

/**
 *描述: Hyrid模块的所有配置
 */

/**
 * hybrid资源缓存
 */
const val HYBRID_RESOURCE_CACHE_CONFIG_KEY = "openWebResCache"
fun isOpenWebResourceCache(): Boolean {
    return "1" == (RemoteConfigSync.getStringProperty(HYBRID_RESOURCE_CACHE_CONFIG_KEY) ?: "1")
}

/**
 * 红包相关的拦截
 */
const val HYBRID_RED_ENVELOPE_CONFIG_KEY = "redEnvelopeConfig"
fun isRedEnvelopeConfigOpen(): Boolean {
    return "1" == (RemoteConfigSync.getStringProperty(HYBRID_RED_ENVELOPE_CONFIG_KEY) ?: "1")
}
