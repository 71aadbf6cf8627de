/*
 * Lets web content subscribe to changes in the IM session list through the imChangedListener
 * method, and later unsubscribe through the same method. A call whose endFlag is not "1" registers
 * a listener with IMSdkHelper that invokes the caller's callback with an empty success result on
 * each session change, so one call can produce many callbacks. A call with endFlag "1" removes the
 * listener and answers once. onDestroy also removes it, so no listener stays registered with the
 * SDK after the plugin's lifecycle ends.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.im

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper
import com.ca.jalvabex.customer.app.im.listener.IMSessionChangeListener
import com.jalvabex.hybrid.annotation.Plugin

/**
 *
 * @Description 监听im的会话列表的变化
 */
@Plugin(
        methods = [
            "imChangedListener"
        ]
)
class ImChangedPlugin : HBAsyncPluginImpl() {

    /**
     * The single listener currently handed to IMSdkHelper, or null before the first subscribe.
     * Unsubscribing removes it from the SDK but leaves this field set.
     */
    private var imSessionChangeListenerImpl: IMSessionChangeListener? = null

    companion object {
        private const val RESPONSE_PARAM_END_FLAG = "endFlag"
        private const val END_IM_LISTENER = "1"
    }


    override fun executeInner(protocol: String?, method: String?, params: MutableMap<String, Any?>?, extras: ByteArray?, handleCallback: String?, callback: OnHybridInvokeCallback?, error: OnHybridInvokeErrorCallback?) {
        // A missing or non-string endFlag, for example the number 1 instead of the string "1",
        // falls back to "0" and is treated as a subscribe request.
        val endFlag = (params?.get(RESPONSE_PARAM_END_FLAG) as? String) ?: "0"
        if(TextUtils.equals(endFlag, END_IM_LISTENER)){
            //注销列表
            IMSdkHelper.getInstance().removeDelegateListener(imSessionChangeListenerImpl)
            // Only the unsubscribe branch answers immediately. The subscribe branch answers later,
            // each time the listener fires.
            callback?.callback(handleCallback, HBResultEntity.success())
        }else{
            // Only the latest listener is kept; a second subscribe removes the earlier listener
            // before replacing the field.
            IMSdkHelper.getInstance().removeDelegateListener(imSessionChangeListenerImpl)
            imSessionChangeListenerImpl = IMSessionChangeListenerImpl(handleCallback,callback)
            //监听列表
            IMSdkHelper.getInstance().addDelegateListener(imSessionChangeListenerImpl)
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Passes null when no subscribe has happened, and otherwise the last listener created,
        // even if it was already removed by an unsubscribe call.
        IMSdkHelper.getInstance().removeDelegateListener(imSessionChangeListenerImpl)
    }

    /**
     * A nested, non-inner class, so it holds no reference to the plugin. It keeps only the handle
     * and callback of the subscribe call that created it.
     */
    private class IMSessionChangeListenerImpl(private val handleCallback: String?, private val callback: OnHybridInvokeCallback?) : IMSessionChangeListener {

        override fun notifySessionChange() {
            callback?.callback(handleCallback, HBResultEntity.success())
        }
    }

}
