/*
 * Handles the hybrid "DirectShare" call, which shares straight to one platform without showing a
 * picker dialog. The parameter map is checked, serialized to JSON and parsed into
 * HybridShareItemInnerData, and each failed step is reported as a parameter error. A share request
 * is then built with createShareRequestBuilder from an FTSharePlatform bound to the fragment when
 * there is one and to the activity otherwise, and share() is called on it. Results return
 * asynchronously through OnShareResultCallbackImpl as a map holding only a status.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.share

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.json.JsonParseUtils
import com.ca.jalvabex.model.hybrid.HybridShareItemInnerData
import com.jalvabex.ca.share.FTSharePlatform
import com.jalvabex.ca.share.model.ShareResult
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["DirectShare"])
class DirectSharePlugin : HBAsyncPluginImpl() {

    /**
     * Calls the caller's callback directly with handleCallback, and reports nothing on onComplete,
     * so each outcome reaches the page only through success or failure.
     */
    private inner class OnShareResultCallbackImpl(val callback: OnHybridInvokeCallback?, val handleCallback: String?) : ShareResultListener {

        override fun onComplete(data: HybridShareItemInnerData) {
        }

        override fun onShareSuccess(data: HybridShareItemInnerData) {
            setShareResult(0)
        }

        /**
         * The code may be null; null never equals the APP_UNINSTALL code, so it falls through to
         * status 1.
         */
        override fun onShareFailed(data: HybridShareItemInnerData, code: Int?, msg: String?) {
            setShareResult(
                if (code == ShareResult.APP_UNINSTALL.code) {
                    data.platform.getShareErrorCode()
                } else {
                    1
                }
            )
        }

        private fun setShareResult(status: Int) {
            val resultMap: MutableMap<String, String> = hashMapOf()
            resultMap[STATUS] = status.toString()
            // When callback is null the result is dropped and the page receives nothing.
            callback?.callback(handleCallback, HBResultEntity.success(resultMap))
        }

        /**
         * Compared with the CallShare table, this one also maps "xhsPost" to 5; a null or unknown
         * platform maps to 1.
         */
        private fun String?.getShareErrorCode(): Int {
            return when (this) {
                "xhsPost" -> 5
                "messenger" -> 4
                "wechat", "wechatFriend" -> 2
                "whatsApp" -> 3
                else -> 1
            }
        }
    }

    override fun executeInner(protocol: String?, method: String?, params: MutableMap<String, Any>?, extras: ByteArray?, handleCallback: String?, callback: OnHybridInvokeCallback?, error: OnHybridInvokeErrorCallback?) {
        if (params.isNullOrEmpty()) {
            //回调参数错误
            HybridCatchExceptionHandler.handleException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        val paramJson = JsonParseUtils.parseObjectToJson(params)
        // A null or empty serialization is treated the same as missing parameters.
        if (paramJson.isNullOrEmpty()) {
            //回调参数错误
            HybridCatchExceptionHandler.handleException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }

        val hybridShareData = JsonParseUtils.parseObjectJson(
            paramJson,
            HybridShareItemInnerData::class.java
        )

        if (hybridShareData == null) {
            //回调参数错误
            HybridCatchExceptionHandler.handleException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }

        val builder =
            createShareRequestBuilder(
                if (fragment == null) {
                    FTSharePlatform.with(activity)
                } else {
                    FTSharePlatform.with(fragment)
                },
                hybridShareData,
                OnShareResultCallbackImpl(callback, handleCallback)
            )
        // A null builder is reported as an environment error with "create share request failed",
        // not as a parameter error, and nothing is shared.
        if (builder == null) {
            HybridCatchExceptionHandler.handleException(
                error, handleCallback, HBEnvException.of(
                    protocol, CREATE_SHARE_REQUEST_FAILED
                )
            )
            return
        } else {
            // The outcome arrives later through the listener passed to createShareRequestBuilder
            // above.
            builder.share()
        }
    }

    companion object {
        private const val STATUS = "status"
        private const val CREATE_SHARE_REQUEST_FAILED = "create share request failed"
    }
}
