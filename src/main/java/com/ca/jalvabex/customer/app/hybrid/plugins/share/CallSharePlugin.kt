/*
 * Handles the hybrid "CallShare" call by checking the parameter map, turning it into
 * HybridShareData through a JSON round trip, and converting that into a share request. It then
 * shows an FTShareDialog that carries the request both as its "data" argument and as a direct
 * parameter. One OnShareResultCallbackImpl acts as the dialog's item listener and also reports
 * dismissal, so every outcome reaches the page as a map of status and actionClick through a
 * SingleShotCallback wrapping the caller's callback. A lazily created loading delegate is shown
 * when certain platforms start and hidden when any share completes.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.share

import androidx.core.os.bundleOf
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.base.view.loading.LoadingDelegate
import ca.jalvabex.common.base.view.loading.LoadingDialogDelegate
import ca.jalvabex.common.hybrid.redpackage.convertShareData
import com.ca.jalvabex.model.hybrid.HybridShareData
import com.jalvabex.ca.share.FTShareDialog
import com.jalvabex.ca.share.OnShareDialogDismissListener
import com.jalvabex.ca.share.OnShareItemClickListener
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.model.ShareResult
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["CallShare"])
class CallSharePlugin : HBAsyncPluginImpl() {

    /**
     * Created on first use and shared by every dialog this plugin instance opens; onShareStart
     * shows it and onShareComplete hides it.
     */
    private val mLoadingDelegate: LoadingDelegate by lazy {
        LoadingDialogDelegate()
    }

    override fun executeInner(
            protocol: String?,
            method: String?,
            params: MutableMap<String, Any>?,
            extras: ByteArray?,
            handleCallback: String?,
            callback: OnHybridInvokeCallback?,
            error: OnHybridInvokeErrorCallback?,
    ) {

        // A null or empty map is reported through the error callback as a parameter error, and no
        // dialog is shown.
        if (params.isNullOrEmpty()) {
            //回调参数错误
            HybridCatchExceptionHandler.handleException(
                    error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
            )

            )
            return
        }

        // The map is serialized and parsed again so its keys fill HybridShareData's fields; a null
        // parse result is reported with the same message as empty parameters.
        val jsonString: String = JsonParseUtils.parseObjectToJson(params)

        val hybridShareData = JsonParseUtils.parseObjectJson(
                jsonString,
                HybridShareData::class.java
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

        val shareRequestBuilder = hybridShareData.convertShareData().build()
        val dialog = FTShareDialog()
        dialog.arguments = bundleOf(
                "data" to shareRequestBuilder
        )

        // One object receives both item outcomes and the dismissal, and all of them go out through
        // SingleShotCallback.fire rather than the raw callback.
        val shareResultCallback = OnShareResultCallbackImpl(SingleShotCallback(callback, handleCallback))
        dialog.setOnShareItemClickListener(shareResultCallback)
        dialog.setOnShareDialogDismissListener(object : OnShareDialogDismissListener {
            override fun onDismiss() {
                // Closing the dialog is reported as status -1 with actionClick "close".
                shareResultCallback.setShareResult(-1, CLOSE)
            }
        })
        val fragmentManager = activity.supportFragmentManager
        dialog.showShareDialog(fragmentManager, shareRequestBuilder, SHARE)
    }

    internal inner class OnShareResultCallbackImpl(private val callback: SingleShotCallback) :
            OnShareItemClickListener {

        /**
         * 微信分享及下载时显示loading
         */
        private fun needShowDialog(data: ShareItemBean): Boolean {
            // The platform is matched exactly against this set, so a null or unlisted platform
            // never shows the loading indicator.
            return setOf("wechat", "wechatFriend", "download", "downloadMulti").contains(data.platform)
        }

        override fun onShareStart(data: ShareItemBean) {
            super.onShareStart(data)
            if (needShowDialog(data)) {
                // Loading is skipped when there is no activity or it is finishing, so no dialog is
                // attached to an activity that is going away.
                if (activity != null && !activity.isFinishing)
                    mLoadingDelegate.showLoading(activity, true)
            }
        }

        override fun onShareComplete(data: ShareItemBean) {
            super.onShareComplete(data)
            // Dismissed on every completion, whether or not loading was shown for this platform.
            mLoadingDelegate.dismissLoading()
        }

        override fun onShareSuccess(data: ShareItemBean) {
            setShareResult(0, data.platform)
        }

        /**
         * 应用未安装时按平台返回对应错误码
         */
        override fun onShareFail(data: ShareItemBean, code: Int, msg: String?) {
            // For example, an APP_UNINSTALL failure on "whatsApp" gives status 3, while any other
            // failure code gives 1 whatever the platform.
            setShareResult(
                    if (code == ShareResult.APP_UNINSTALL.code) {
                        data.platform.getShareErrorCode()
                    } else {
                        1
                    }, data.platform
            )
        }


        /**
         * The status is sent as a string; a success on "wechat" yields {"status": "0",
         * "actionClick": "wechat"}.
         */
        fun setShareResult(code: Int, actionClick: String) {
            val resultMap: MutableMap<String, String> = hashMapOf()
            resultMap[STATUS] = code.toString()
            resultMap[ACTION_CLICK] = actionClick
            callback.fire(HBResultEntity.success(resultMap))
        }

        /**
         * A null or unknown platform maps to 1, the same status as a generic failure.
         */
        private fun String?.getShareErrorCode(): Int {
            return when (this) {
                "messenger" -> 4
                "wechat", "wechatFriend" -> 2
                "whatsApp" -> 3
                else -> 1
            }
        }
    }

    companion object {
        const val SHARE = "share"
        private const val STATUS = "status"
        private const val ACTION_CLICK = "actionClick"
        private const val CLOSE = "close"
        private const val SHARE_ITEM_LIST_IS_EMPTY = "shareItemListIsEmpty"
        private const val SHARE_DIALOG_DISMISS = "share dialog dismiss"
    }
}
