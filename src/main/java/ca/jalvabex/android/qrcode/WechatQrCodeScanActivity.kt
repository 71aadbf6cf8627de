/*
 * Scans QR codes either from live camera frames, handled by the base scan activity, or from one
 * photo picked from the gallery, and reports the first decoded string through
 * onScanResultUrlCallback tagged TYPE_CAMERA or TYPE_PHOTO. Camera start depends on the CAMERA
 * permission, and a denial goes to showCameraPermissionDialog. The photo path runs from
 * pickPhotoClicked through the picker helper into processPickPhotoResult, which decodes on the IO
 * dispatcher and reports any exception to metrics. Several hooks are empty here, and the class is
 * open so a subclass can override them.
 */
package ca.jalvabex.android.qrcode

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.lifecycle.lifecycleScope

import ca.jalvabex.android.metrics.SentryMetricsV2

import com.jalvabex.ca.picture_selector.OnPhotosPickedListener
import com.jalvabex.ca.picture_selector.PhotoPickerHelper
import com.king.camera.scan.AnalyzeResult
import com.king.mlkit.vision.camera.util.LogUtils
import com.king.mlkit.vision.camera.util.PermissionUtils
import com.king.wechat.qrcode.WeChatQRCodeDetector
import com.king.wechat.qrcode.scanning.WeChatCameraScanActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class WechatQrCodeScanActivity : WeChatCameraScanActivity(), QrCodeInterface {

    /**
     * Built lazily on first use, either the picker launch or onActivityResult, and only then
     * registered as a lifecycle observer. It allows one selection, and only the first Uri is used.
     */
    private val photoPickerHelper by lazy {
        PhotoPickerHelper(Uri::class.java).apply {
            activity = this@WechatQrCodeScanActivity
            // Let the helper follow the activity's lifecycle
            this@WechatQrCodeScanActivity.lifecycle.addObserver(this)
            setMaxSelectCount(1)
            setOnResultListener(object : OnPhotosPickedListener<Uri> {
                override fun onPhotosPicked(medias: List<Uri>) {
                    // An empty pick list produces no callback at all.
                    medias.firstOrNull()?.let {
                        processPickPhotoResult(it)
                    }
                }
            })
        }
    }

    override fun initView() {

    }

    override fun onScanResultUrlCallback(url: String?, type: String) {

    }


    /**
     * initView runs after the base class has set up its UI.
     */
    override fun initUI() {
        super.initUI()
        initView()
    }

    override fun startCamera() {
        if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            cameraScan?.startCamera()
        } else {
            PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    override fun showCameraPermissionDialog() {

    }

    override fun showStoragePermissionDialog() {

    }

    /**
     * Other request codes are ignored, and super is not called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
                // This call checks the permission again before starting the camera.
                startCamera()
            } else {
                showCameraPermissionDialog()
            }
        }
    }

    override fun onScanResultCallback(result: AnalyzeResult<MutableList<String>>) {
        val results = result.getResult()
        if (!results.isNullOrEmpty()) {
            // Analysis stops before the callback so that one code is reported once. When a frame
            // holds several codes, only index 0 is passed on.
            setAnalyzeImage(false)
            onScanResultUrlCallback(result.getResult()[0], TYPE_CAMERA)
        }
    }

    override fun setVibrate(vibrate: Boolean) {
        cameraScan?.setVibrate(vibrate)
    }

    override fun setPlayBeep(playBeep: Boolean) {
        cameraScan?.setPlayBeep(playBeep)
    }

    override fun setAnalyzeImage(analyze: Boolean) {
        cameraScan?.setAnalyzeImage(analyze)
    }

    override fun pickPhotoClicked() {
        goToMobileAlbum()
    }

    private fun goToMobileAlbum() {
        photoPickerHelper.launch()
    }

    private fun processPickPhotoResult(data: Uri) {
        lifecycleScope.launch {
            try {
                // lifecycleScope runs on the main dispatcher, so the bitmap is loaded there and
                // only the decode moves to IO.
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data)
                val result = withContext(Dispatchers.IO) {
                    WeChatQRCodeDetector.detectAndDecode(bitmap)
                }
                // When no code is found, the result is an empty url through the normal callback.
                // The catch branch handles only thrown exceptions.
                val url = if (!result.isNullOrEmpty()) {
                    result[0]
                } else {
                    ""
                }
                onScanResultUrlCallback(url, TYPE_PHOTO)
            } catch (e: Exception) {
                LogUtils.e(TAG, e)
                sendPhotoResultError(e.toString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, and the helper filters by request code.
        photoPickerHelper.handleActivityResult(requestCode, resultCode, data)
    }

    private fun sendPhotoResultError(error: String) {
        SentryMetricsV2.captureMessage("QR_CODE_SCAN_MODULE", "photo_result_error", "本地图片解析二维码失败:$error")
    }

    companion object {
        const val TAG = "WechatQrCodeScanActivity"

        const val TYPE_CAMERA = "camera"
        const val TYPE_PHOTO = "photo"
        /**
         * onRequestPermissionsResult matches the permission reply by this value.
         */
        const val CAMERA_PERMISSION_REQUEST_CODE = 0x86
    }
}
