/*
 * Answers a hybrid call asking for storage write permission, always through the success callback
 * carrying a numeric code. On Android 10 and later it answers granted at once without prompting.
 * Below that it asks through FTPermissionManager and maps the listener outcome to 0 (granted), -1
 * (denied) or -2 (denied with never ask again). The error callback is never called here.
 */
package ca.jalvabex.android.hybrid.plugin.permission_storage

import android.Manifest
import android.os.Build

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.permission.model.PermissionResult
import com.jalvabex.ca.permission.model.StorageImageData
import com.jalvabex.hybrid.annotation.Plugin

/**
 * Plugin for apply storage permission
 */
@Plugin(methods = ["requestForStoragePermission"])
class ApplyStoragePermissionPlugin : HBAsyncPluginImpl() {

    companion object {
        private const val CALLBACK_CODE = "code"
        private const val PERMISSIONS_GRANTED = 0
        private const val PERMISSIONS_DENIED = -1
        private const val PERMISSIONS_DENIED_NEVER = -2
        const val PERMISSIONS_PARAM = "type"
        const val PERMISSIONS_TYPE_AUDIO = "audio"
        const val PERMISSIONS_TYPE_VIDEO = "video"
    }

    override fun executeInner(protocol: String, method: String, params: Map<String, Any>, extras: ByteArray?, handleCallback: String, callback: OnHybridInvokeCallback?, error: OnHybridInvokeErrorCallback?) {
        // Q is API 29, so on 29 and above the early return skips both the prompt and the activity
        // access below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android 10 及以上直接视为已授权
            callbackResult(PERMISSIONS_GRANTED, handleCallback, callback)
            return
        }
        // activity must be non-null here, otherwise the !! throws before any callback is sent.
        FTPermissionManager().request(
            activity!!.getSupportFragmentManager(),
            getFTPermissionData(params),
            object : OnRequestPermissionListener {
                override fun onFailed(data: PermissionData, code: Int, msg: String?) {
                    // Only the never-again rejection yields -2; every other failure code collapses
                    // to -1.
                    if (code == PermissionResult.FAILED_PERMISSION_REJECT_NEVER_AGAIN.code) {
                        callbackResult(PERMISSIONS_DENIED_NEVER, handleCallback, callback)
                    } else {
                        callbackResult(PERMISSIONS_DENIED, handleCallback, callback)
                    }
                }

                override fun onSuccess(data: PermissionData) {
                    callbackResult(PERMISSIONS_GRANTED, handleCallback, callback)
                }

            })
    }

    private fun getFTPermissionData(params: Map<String, Any>): PermissionData {
        // The params are not read: every request asks for WRITE_EXTERNAL_STORAGE alone.
        return StorageImageData(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * Wraps the code as {"code": value} in a success result, so denial is also delivered as
     * success; with a null callback nothing is sent.
     */
    private fun callbackResult(code: Int,  handleCallback: String, callback: OnHybridInvokeCallback?) {
        val map = HashMap<String, Any>()
        map[CALLBACK_CODE] = code
        callback?.callback(handleCallback, HBResultEntity.success(map))
    }

}
