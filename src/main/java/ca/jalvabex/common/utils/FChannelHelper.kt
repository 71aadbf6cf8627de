package ca.jalvabex.common.utils

import ca.jalvabex.common.cache.GoogleOrderChannelCacheUtil
import ca.jalvabex.common.cache.GoogleOrderIdentifyData
import ca.jalvabex.common.cache.GoogleOrderTokenCacheUtil

/**
 * 来源渠道：链接带来的 f_channel（24 小时有效）和 Google 下单的 rwgToken（30 天有效），
 * 随请求头与埋点一起上报
 */
object FChannelHelper {

    fun setFChannelCache(channel: String) {
        GoogleOrderChannelCacheUtil.instance.setCacheData(channel)
    }

    /**
     * Null once the channel has expired or was never set.
     */
    fun getHeaderFChannel(): String? = GoogleOrderChannelCacheUtil.instance.getCacheData()

    fun setRwgTokenCache(rwgToken: String, merchantId: String?) {
        GoogleOrderTokenCacheUtil.instance.setCacheData(GoogleOrderIdentifyData(rwgToken, merchantId))
    }

    fun getRwgTokenCache(): GoogleOrderIdentifyData? = GoogleOrderTokenCacheUtil.instance.getCacheData()

    /**
     * The same keys as the request headers; a value that is not cached is left out.
     */
    fun getTrackerChanelMap(): Map<String, String> = HashMap<String, String>().also { map ->
        getHeaderFChannel()?.let { map["f_channel"] = it }
        getRwgTokenCache()?.let {
            map["rwgToken"] = it.rwgToken
            it.merchantId?.let { id -> map["merchantId"] = id }
        }
    }
}
