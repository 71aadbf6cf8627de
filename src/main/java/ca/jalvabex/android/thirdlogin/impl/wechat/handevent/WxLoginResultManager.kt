/*
 * Lazily created, process-wide holder for one pending WechatLoginCallback; registering replaces
 * any earlier one, and results arriving with none registered are dropped.
 */
package ca.jalvabex.android.thirdlogin.impl.wechat.handevent

import com.tencent.mm.opensdk.modelmsg.SendAuth

class WxLoginResultManager private constructor() {
    companion object {
        private val instanceDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WxLoginResultManager()
        }

        fun instance() = instanceDelegate
    }

    private var loginCallback: WechatLoginCallback? = null

    fun registerCallback(callback: WechatLoginCallback) {
        this.loginCallback = callback
    }

    fun unregisterCallback() {
        loginCallback = null
    }

    fun notifyLoginResult(result: SendAuth.Resp) {
        loginCallback?.onResult(result)
    }
}
