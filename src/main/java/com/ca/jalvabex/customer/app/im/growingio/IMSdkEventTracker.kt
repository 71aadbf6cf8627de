/*
 * A single tracker, created lazily. sendEvent starts from getBaseParams, puts each SDK key and
 * value onto that map, then sends the merged map through the base class's sendEvent.
 */
package com.ca.jalvabex.customer.app.im.growingio

import com.ca.jalvabex.customer.business.gioTracker.BaseEventTracker

/**
 * IM SDK 埋点：把SDK上报的事件及其参数连同公共参数发给gio
 */
class IMSdkEventTracker : BaseEventTracker() {

    companion object {
        private val tracker by lazy { IMSdkEventTracker() }

        @JvmStatic
        fun getInstance(): IMSdkEventTracker = tracker
    }

    fun sendEvent(cmd: String, data: Map<String, String>) {
        val params = getBaseParams()
        data.forEach { (key, value) -> params.put(key, value) }
        sendEvent(cmd, params)
    }
}
