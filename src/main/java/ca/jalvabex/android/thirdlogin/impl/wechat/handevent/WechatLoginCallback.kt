/*
 * Turns a WeChat SendAuth response into one LoginListener call: denial and unknown codes go to
 * onError, cancel to onCancel, and success to onCode. After delivering it, the callback clears its
 * listener and unregisters itself, so each instance reports once.
 */
package ca.jalvabex.android.thirdlogin.impl.wechat.handevent

import ca.jalvabex.android.thirdlogin.impl.wechat.LoginListener
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.lang.ref.WeakReference

class WechatLoginCallback(loginListener: LoginListener) {
    /**
     * Held weakly so this callback does not keep the listener alive; if it was collected, onResult
     * does nothing and the callback stays registered.
     */
    private val loginListenerRef = WeakReference(loginListener)
    fun onResult(resp: SendAuth.Resp) {
        val loginListener = loginListenerRef.get()
        loginListener?.let { listener ->
            parseLoginResp(resp, listener)
            loginListenerRef.clear()
            WxLoginResultManager.instance().unregisterCallback()
        }
    }

    private fun parseLoginResp(resp: SendAuth.Resp, loginListener: LoginListener) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> loginListener.onError("用户拒绝授权")
            BaseResp.ErrCode.ERR_USER_CANCEL -> loginListener.onCancel()
            BaseResp.ErrCode.ERR_OK -> loginListener.onCode(resp.code)
            else -> loginListener.onError("未知错误，错误码：${resp.errCode}")
        }
    }
}
