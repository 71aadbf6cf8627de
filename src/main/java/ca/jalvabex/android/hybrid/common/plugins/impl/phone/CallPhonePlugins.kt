/*
 * Opens the phone dialer prefilled with a number passed from the web page, but only after a
 * call-phone permission request succeeds. executeInner checks params and reads the "phoneNumber"
 * entry, then hands control to FTPermissionManager. The result reaches the caller later, from the
 * listener's onSuccess or onFailed. An empty map is reported through the error path, whereas a
 * missing number is answered as a failed result on the normal callback.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.phone

import android.content.Intent
import android.net.Uri
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.CallPhoneData
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 通话
 */
@Plugin(methods = ["callPhone"])
class CallPhonePlugins : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Registration with the lifecycle owner happens before any validation, so it runs on every
        // invocation, including rejected ones.
        getLifecycleOwner()?.lifecycle?.addObserver(this)

        if (params == null || params.isEmpty()) {
            reportPluginsException(
                error,
                handleCallback,
                HBParamsErrorException.of(protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg)
            )
            return
        }
        val phoneNum = getPhoneNum(params)
        if (phoneNum.isNullOrEmpty()) {
            callback?.callback(handleCallback, HBResultEntity.fail(PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg))
            return
        }

        // Nothing is sent to callback until the permission listener fires, so the call completes
        // asynchronously.
        FTPermissionManager().apply {
            request(
                activity!!.supportFragmentManager,
                CallPhoneData(), object : OnRequestPermissionListener {

                    override fun onFailed(data: PermissionData, code: Int, msg: String?) {
                        callback?.callback(handleCallback, HBResultEntity.fail(PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_APPLY_PERMISSION_FAILED.msg))

                    }

                    override fun onSuccess(data: PermissionData) {
                        // ACTION_DIAL only shows the number in the dialer, and the user still has
                        // to place the call. fromParts stores the number as the opaque part of a
                        // tel URI.
                        activity!!.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNum, null)))
                        callback?.callback(handleCallback, HBResultEntity.success())
                    }
                }
            )
        }
    }

    private fun getPhoneNum(params: Map<String, Any>): String? {
        return params[H5_PARAM_PHONE_NUM] as String?
    }

    companion object {
        private const val H5_PARAM_PHONE_NUM = "phoneNumber"
    }

}
