/*
 * Builds and shows a prompt dialog from hybrid call params: title, message, one or two buttons and
 * the dismissal options. The success callback is not sent when the dialog appears. It is sent only
 * from a button listener, which dismisses the popup and returns a JSON object whose click field is
 * "cancel" for the left button or "sure" for the right. Null or empty params go to the error path,
 * and nothing is shown.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.prompt

import android.text.TextUtils
import android.view.View
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.json.JsonParseUtils
import com.jalvabex.hybrid.annotation.Plugin
import com.lxj.xpopup.core.BasePopupView
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import java.util.HashMap

@Plugin(methods = ["showDialog"])
class ShowDialogPlugins : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Both a null map and an empty map end the call here, and callback is not invoked.
        if (params.isNullOrEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_ACTIVITY_IS_NULL.msg
                )
            )
            return
        }
        val builder = PromptDialog.Builder()

        val title = getTitleFromParams(params)
        // A missing title key gives an empty string, so the title is hidden when the key is
        // absent or the value itself is an empty string.
        if (title.isEmpty()) {
            builder.hiddenTitle()
        } else {
            builder.setTitle(title)
        }
        // The message is always set, even when it is empty because the key is missing.
        builder.setContent(getPromptMessageFromParams(params))
        val leftBtn = getLeftButtonTextFromParams(params)
        val rightBtn = getRightButtonTextFromParams(params)
        // Two buttons appear only when both texts are non-empty; the left one then reports cancel
        // and the right one reports sure.
        if (leftBtn.isNotEmpty() && rightBtn.isNotEmpty()) {
            builder.setLeftButton(leftBtn, LeftButtonClickListener(handleCallback, callback))
            builder.setRightButton(rightBtn, RightButtonClickListener(handleCallback, callback))
        } else {
            // With one text or none, a single button shows whichever text exists, preferring the
            // left one. For example, only leftButton="OK" gives one button labelled OK that still
            // reports sure. If both texts are empty, the button text is empty.
            builder.singleButton()
            builder.setRightButton(
                if (leftBtn.isNotEmpty()) leftBtn else rightBtn,
                RightButtonClickListener(
                    handleCallback,
                    callback
                )
            )
        }

        // An absent key, an empty value or "1" allows dismissal; any other value disables it.
        builder.setDismissOnTouchOutside(isDismissOnTouchOutside(params))
        builder.setDismissOnBackPressed(isDismissOnBackPressed(params))
        // The plugin keeps no reference to the dialog, and this method sends no callback; the
        // result comes only from the button listeners below.
        builder.build(activity)
            .showDialog()
    }


    private fun getTitleFromParams(params: Map<String, Any>): String {
        // Every getter here returns an empty string when the key is absent.
        return params[DIALOG_TITLE]?.toString() ?: ""
    }

    private fun getPromptMessageFromParams(params: Map<String, Any>): String {
        return params[DIALOG_MESSAGE]?.toString() ?: ""
    }

    private fun getLeftButtonTextFromParams(params: Map<String, Any>): String {
        return params[DIALOG_LEFT_BTN]?.toString() ?: ""
    }

    private fun getRightButtonTextFromParams(params: Map<String, Any>): String {
        return params[DIALOG_RIGHT_BTN]?.toString() ?: ""
    }

    /**
     * 是否允许点击外部 dismiss dialog
     * 默认可以
     */
    private fun isDismissOnTouchOutside(params: Map<String, Any>): Boolean {
        val dismissOnTouchO = params[DIALOG_DISMISS_OUTSIDE]
        // toString is applied to the raw value, so a non-string value such as a number is compared
        // by its text form.
        if (dismissOnTouchO == null || dismissOnTouchO.toString().isEmpty()) return true
        return TextUtils.equals(dismissOnTouchO.toString(), TRUE)
    }

    /**
     * 是否允许点击返回键 dismiss dialog
     * 默认可以
     */
    private fun isDismissOnBackPressed(params: Map<String, Any>): Boolean {
        val dismissOnBackPressed = params[DIALOG_DISMISS_BACK_PRESSED]
        if (dismissOnBackPressed == null || dismissOnBackPressed.toString().isEmpty()) return true
        return TextUtils.equals(dismissOnBackPressed.toString(), TRUE)
    }

    /**
     * Each button dismisses the popup before it reports, so the page receives the result after the
     * dialog has closed. The handle and callback are captured for each showDialog call, so every
     * dialog answers its own invocation.
     */
    private abstract class PromptDialogClickListener(
        protected var handleCallback: String?,
        protected var callback: OnHybridInvokeCallback?
    ) : PromptDialog.OnDialogClickListener {
        override fun onClick(view: View, popupView: BasePopupView) {
            popupView.dismiss()
            sendDialogClickCallback(handleCallback, callback)
        }

        protected abstract fun sendDialogClickCallback(
            handleCallback: String?,
            callback: OnHybridInvokeCallback?
        )
    }

    /**
     * Reports {"click":"cancel"} and is used only for the left button in the two-button layout.
     */
    private inner class LeftButtonClickListener(
        handleCallback: String?,
        callback: OnHybridInvokeCallback?
    ) : PromptDialogClickListener(handleCallback, callback) {
        override fun sendDialogClickCallback(
            handleCallback: String?,
            callback: OnHybridInvokeCallback?
        ) {
            // The map is serialised to a JSON string and wrapped as a success result, so cancel
            // arrives as success with data, not as an error.
            val hashMap = HashMap<String, String>()
            hashMap[CALLBACK_CLICK_KEY] = CALLBACK_CANCEL
            val reportEntity = HBResultEntity.success(JsonParseUtils.parseObjectToJson(hashMap))
            callback?.callback(handleCallback, reportEntity)
        }
    }

    /**
     * Reports {"click":"sure"} and is used for the right button and for the lone button in
     * single-button mode.
     */
    private inner class RightButtonClickListener(
        handleCallback: String?,
        callback: OnHybridInvokeCallback?
    ) : PromptDialogClickListener(handleCallback, callback) {
        override fun sendDialogClickCallback(
            handleCallback: String?,
            callback: OnHybridInvokeCallback?
        ) {
            val hashMap = HashMap<String, String>()
            hashMap[CALLBACK_CLICK_KEY] = CALLBACK_SURE
            val reportEntity = HBResultEntity.success(JsonParseUtils.parseObjectToJson(hashMap))
            callback?.callback(handleCallback, reportEntity)
        }
    }

    companion object {
        /**
         * Key and values of the JSON object returned when a button is clicked.
         */
        private const val CALLBACK_CLICK_KEY = "click"
        private const val CALLBACK_CANCEL = "cancel"
        private const val CALLBACK_SURE = "sure"

        private const val TRUE = "1"

        private const val DIALOG_TITLE = "title"
        private const val DIALOG_MESSAGE = "message"
        private const val DIALOG_LEFT_BTN = "leftButton"
        private const val DIALOG_RIGHT_BTN = "rightButton"
        private const val DIALOG_DISMISS_OUTSIDE = "dismissOutSide"
        private const val DIALOG_DISMISS_BACK_PRESSED = "dismissBackPressed"
    }
}
