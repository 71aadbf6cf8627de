/*
 * Lets web pages register for activity-result events under a numeric request code, and lets
 * another caller deliver a result to that registration. executeInner first checks the request
 * code. It then either stores an OnActivityResultEventObservable that wraps the caller's callback
 * in a SparseArray, or looks one up and passes the result code and intent data through it.
 * Registration must come before notification with the same code, and the stored callback is reused
 * for each later notification.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.subscription

import android.util.SparseArray

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

/**
 * @Description: 注册/通知 Activity回调事件
 */
@Plugin(methods = ["onActivityResult", "notifyOnActivityResult"])
class ActivityResultPlugins : HBAsyncPluginImpl() {
    /**
     * Keyed by the integer request code. put replaces any earlier entry, so only the latest
     * registration for a code receives notifications.
     */
    private val mActivityResultSparseArray = SparseArray<OnActivityResultEventObservable>()

    override fun executeInner(
        protocol: String?,
        method: String,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // The request code must arrive as a String. A number such as 150 fails the as? String cast
        // and is reported as an empty parameter.
        if (params.isNullOrEmpty() || getRequestCode(params) == null) {
            // 事件类型不能为空
            reportPluginsException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        val requestCode = getRequestCode(params)!!.toIntOrNull()
        if (requestCode == null) {
            reportPluginsException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol, "eventKey is empty"
                )
            )
            return
        }
        // For example, "150" passes, while "99" or "1000" is rejected.
        if (requestCode !in REQUEST_CODE_START..REQUEST_CODE_END) {
            reportPluginsException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol, "requestCode is out of range"
                )
            )
            return
        }

        // If no registration exists for the code, notify reaches no web callback, yet the caller
        // below still receives the registerSuccess message.
        if ("onActivityResult" == method) {
            mActivityResultSparseArray.put(
                requestCode, OnActivityResultEventObservable(handleCallback, callback)
            )
        } else if ("notifyOnActivityResult" == method) {
            // Native -> H5
            mActivityResultSparseArray.get(requestCode)?.onEvent(
                method, requestCode.toString(), params[RESULT_CODE]?.toString(), params[INTENT_DATA]
            )
        }
        // 注册成功
        callback?.callback(handleCallback, HBResultEntity.success(MSG_REGISTER_SUCCESS))
    }

    private fun getRequestCode(params: MutableMap<String, Any>): String? {
        return params[REQUEST_CODE] as? String
    }

    /**
     * Packs a notification into a map with keys requestCode, resultCode and intentData, and hands
     * it to the callback captured at registration.
     */
    inner class OnActivityResultEventObservable(
        private val handleCallback: String?, private val callback: OnHybridInvokeCallback?
    ) : ActivityResultEventObserver {
        override fun onEvent(method: String, requestCode: String, resultCode: String?, intentData: Any?) {
            val result = mutableMapOf<String, Any?>()
            result[REQUEST_CODE] = requestCode
            result[RESULT_CODE] = resultCode
            result[INTENT_DATA] = intentData
            callback?.callback(handleCallback, HBResultEntity.success(result))
        }
    }

    companion object {
        /**
         * 注入成功时返回infoMsg.
         */
        const val MSG_REGISTER_SUCCESS = "registerSuccess"
        const val REQUEST_CODE = "requestCode"
        const val REQUEST_CODE_START = 100
        const val REQUEST_CODE_END = 999
        const val RESULT_CODE = "resultCode"
        const val INTENT_DATA = "intentData"
    }
}
