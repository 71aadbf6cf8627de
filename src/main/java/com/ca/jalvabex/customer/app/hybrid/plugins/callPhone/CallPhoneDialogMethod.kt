/*
 * Handles the hybrid "callPhoneDialog" call. It reads a phone number from the params, asks for the
 * phone permission through FTPermissionManager, and once the permission is granted shows a confirm
 * dialog whose confirm button dials the number. Invalid params end early through
 * HybridCatchExceptionHandler, and no success callback is sent for them. Otherwise the success
 * result goes back to the page as soon as the permission request is started, so it does not say
 * whether the permission was granted or the call was placed.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.callPhone

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.ca.jalvabex.customer.R
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.CallPhoneData
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.hybrid.annotation.Plugin
import com.jalvabex.utils.phone.CallPhoneUtil
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import io.reactivex.disposables.Disposable

@Plugin(methods = ["callPhoneDialog"])
class CallPhoneDialogMethod : HBAsyncPluginImpl() {

    private var mCallPhoneDisposable: Disposable? = null

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?

    ) {
        val mobile: String?
        if (params == null || params.isEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBEnvException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        // A missing key gives an empty string here, so the empty and blank
        // check below rejects it.
        mobile = params[PARAMS_MOBILE_IS_EMPTY]?.toString().orEmpty()
        if (mobile.isEmpty() || mobile.isBlank()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBEnvException.of(
                    protocol, "phoneNumber"
                )
            )
            return
        }
        // activity is force-unwrapped twice here, so this step needs the plugin to be attached to
        // an activity.
        FTPermissionManager().request(
            activity!!.supportFragmentManager,
            CallPhoneData(
                goSettingTipsContent = activity!!.getString(R.string.hybrid_plugins_dialogDesc_phonePermission)
            ),
            object : OnRequestPermissionListener {
                // The listener captures mobile, so the dialog uses the number checked above even
                // though it opens later, after the permission result arrives.
                override fun onSuccess(data: PermissionData) {
                    displayCallPhoneDialog(activity, mobile)
                }

                override fun onFailed(data: PermissionData, code: Int, msg: String?) {}
            }
        )


        // This is reached right after the request is started, not after the user answers, so the
        // page gets success even when onFailed runs later.
        callback?.callback(handleCallback, HBResultEntity.success())
    }



    /**
     * Builds a confirm dialog with no title. The left button has no handler. The right button
     * closes the dialog first and then dials mobile through CallPhoneUtil, so dialing happens only
     * on that tap.
     */
    private fun displayCallPhoneDialog(context: Context, mobile: String) {
        PromptDialog.Builder()
            .hiddenTitle().setContent(activity.getString(R.string.hybrid_plugins_dialogDesc_makingCall))
            .setLeftButton(
                context.getString(R.string.hybrid_plugins_dialogBtn_cancel),
                null
            )
            .setRightButton(
                context.getString(R.string.dialogBtn_sure)
            ) { _, dialog ->
                dialog.dismiss()
                CallPhoneUtil.dialPhone(context, mobile)
            }.build(context).showDialog()

    }

    /**
     * Disposal is tied to the host lifecycle and runs after the base class's own onDestroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mCallPhoneDisposable?.dispose()
    }

    companion object {
        /**
         * This is the key the number is read from; a missing value and a blank one both end in the
         * same "phoneNumber" error.
         */
        private const val PARAMS_MOBILE_IS_EMPTY = "phoneNumber"
        private const val PHONE = "phoneNumber"
    }

}
