/*
 * Reports the InvitePageShareClick event with the common base parameters plus the share channel
 * number, as a string, under the sharePath key.
 */
package com.ca.jalvabex.customer.business.gioTracker

import org.json.JSONObject

/**
 * 分享事件埋点
 */
class ShareEventTracker : BaseEventTracker() {

    companion object {
        private const val EVENT_NAME = "InvitePageShareClick"
        private const val CHANNEL = "sharePath"

        val instance by lazy { ShareEventTracker() }
    }

    /**
     * @param channel 分享渠道
     */
    fun trackShareEvent(channel: Int) {
        val baseParams = getBaseParams()
        baseParams.put(CHANNEL, channel.toString())
        sendEvent(EVENT_NAME, baseParams)
    }
}
