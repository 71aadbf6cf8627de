/*
 * Holds a lazily created singleton that initializes the OpenCV and WeChat QR detectors, then
 * launches a scan activity. A launch happens only when that initialization has succeeded.
 */
package ca.jalvabex.android.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.king.wechat.qrcode.WeChatQRCodeDetector
import org.opencv.OpenCV

class QrCode {
    companion object {
        val instance: QrCode by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QrCode() }
    }

    /**
     * Volatile, so a true value set on one thread is seen by others.
     */
    @Volatile
    var isInit: Boolean = false

    fun isQrCodeInitialization(context: Context, callBack: QrCodeCallBack? = null): Boolean {
        try {
            if (!isInit) {
                OpenCV.initAsync(context)
                WeChatQRCodeDetector.init(context)
                // Set only after both init calls succeed, so an exception leaves it false and the
                // next call retries.
                isInit = true
            }
        } catch (e: Exception) {
            callBack?.onErrorReport(e)
        }
        return isInit
    }

    fun startQrCodeScanActivity(
        context: Context,
        launcher: ActivityResultLauncher<Intent>? = null,
        cls: Class<*>? = null,
        bundle: Bundle? = null,
        callBack: QrCodeCallBack? = null
    ) {
        if (isQrCodeInitialization(context, callBack)) {
            val intent = Intent(context, cls ?: WechatQrCodeScanActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            // launch returns Unit, so startActivity runs only when no launcher is given.
            launcher?.launch(intent) ?: context.startActivity(intent)
        }

    }

}
