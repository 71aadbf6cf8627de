/*
 * Handles the "qrCodeScan" hybrid method. It asks for camera permission, opens QrCodeScanActivity
 * for a result, and answers the page once that result returns. executeInner stores the callback
 * and its handle in fields because onActivityResult, a separate entry point, needs them to reply.
 * A failure goes back when permission is denied, the QR library is not initialized, the scan is
 * not OK, or the text is blank. Otherwise success carries the scanned text.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.share

import android.app.Activity
import android.content.Intent
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.plugins.OnActivityResultListener
import ca.jalvabex.android.qrcode.QrCode
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.qrcodescan.QrCodeScanActivity
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.CameraData
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(isPreLoad = true, methods = ["qrCodeScan"])
internal class QRCodeScanPlugins : HBAsyncPluginImpl(), OnActivityResultListener {

    /**
     * Both fields hold only the latest invocation; a second call before the scan returns
     * overwrites them, so the earlier page call gets no reply.
     */
    private var handleCallback: String? = null
    private var callback: OnHybridInvokeCallback? = null

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        this.callback = callback
        this.handleCallback = handleCallback
        //相机权限
        val ftPermissionManager = FTPermissionManager()
        // The permission dialog is hosted on the fragment's child manager when a fragment exists,
        // otherwise on the activity's manager.
        val manager = fragment?.childFragmentManager ?: activity.supportFragmentManager
        ftPermissionManager.request(manager, CameraData(
            goSettingTipsContent = activity.getString(R.string.dialogDesc_photoPermission)
        ), object : OnRequestPermissionListener {
            override fun onFailed(data: PermissionData, code: Int, msg: String?) {
                super.onFailed(data, code, msg)
                // On denial the scanner is never opened.
                callback?.callback(handleCallback, HBResultEntity.fail("no Permission"))
            }

            override fun onSuccess(data: PermissionData) {
                // If the activity is gone, this returns without any callback, so the page gets no
                // answer.
                if (activity == null || activity.isFinishing) return

                // If the QR code library is not initialized, this reports a failure to the page
                // and returns.
                if (!QrCode.instance.isQrCodeInitialization(activity)) {
                    callback?.callback(handleCallback, HBResultEntity.fail("qrcode not initialized"))
                    return
                }

                //扫描二维码，回传
                if (fragment != null) {
                    val intent = Intent(fragment.requireContext(), QrCodeScanActivity::class.java)
                    // Launching from the fragment delivers the result to that fragment; in both
                    // branches the request code must match the check in onActivityResult.
                    fragment.startActivityForResult(intent, SCAN_REQUEST_CODE)
                } else {
                    val intent = Intent(activity, QrCodeScanActivity::class.java)
                    activity.startActivityForResult(intent, SCAN_REQUEST_CODE)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so this listener does not consume them.
        if (requestCode == SCAN_REQUEST_CODE) {
            // Any result other than RESULT_OK, including the user backing out, reports a failure.
            if (resultCode != Activity.RESULT_OK) {
                callback?.callback(
                    handleCallback,
                    HBResultEntity.fail("use cancel scan")
                )
                return
            }

            // A null Intent gives a null result, which the next check treats as a failure.
            val scanResult = data?.getStringExtra(SCAN_RESULT)
            // A null, empty or whitespace-only string counts as no result.
            if (scanResult.isNullOrEmptyOrBlank()) {
                callback?.callback(
                    handleCallback,
                    HBResultEntity.fail("scan result data is null")
                )
                return
            }

            // The page receives a map with the single key "qrCodeScan" holding the scanned text.
            callback?.callback(
                handleCallback,
                HBResultEntity.success(mapOf("qrCodeScan" to scanResult))
            )
        }
    }


    companion object {
        /**
         * The same constant both starts the scan and filters incoming results.
         */
        const val SCAN_REQUEST_CODE = 999
        const val SCAN_RESULT = "SCAN_RESULT"
    }
}
