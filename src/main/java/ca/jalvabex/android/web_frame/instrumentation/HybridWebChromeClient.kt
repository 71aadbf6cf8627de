/*
 * Handles file inputs in a WebView page by opening a system chooser and passing the chosen URIs
 * back to the page. onShowFileChooser stores the WebView callback and chooser params. If camera
 * permission is already granted it opens the chooser at once; if not, it requests permission
 * through the fragment or activity. handleRequestPermissionsResult then opens the chooser with or
 * without a camera option. The chooser pairs a gallery or document intent with an optional camera
 * intent that writes to a temp file exposed through FileProvider. The host must forward
 * onRequestPermissionsResult and onActivityResult to the two handle methods, because those calls
 * drive the rest of the flow and clear the shared fields.
 */
package ca.jalvabex.android.web_frame.instrumentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import ca.jalvabex.android.hybrid.core.window.WindowDelegate

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @desc:H5 文件选择类
 */
class HybridWebChromeClient(windowDelegate: WindowDelegate<*>) : BridgeWebChromeClient(windowDelegate) {

    /**
     * Set on each chooser request and cleared once a value is delivered, so a later result cannot
     * call it twice.
     */
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set only when a camera intent is built, and used as the fallback result when the camera
     * returns no data.
     */
    private var cameraImageUri: Uri? = null
    private var cameraImageFile: File? = null
    /**
     * Kept so the chooser can be rebuilt after the asynchronous permission answer arrives.
     */
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // 保存回调和参数
        fileUploadCallback = filePathCallback
        this.fileChooserParams = fileChooserParams

        // 检查并请求摄像头权限
        if (checkCameraPermission()) {
            openMediaPicker(fileChooserParams, true)
        } else {
            // 根据传入的 context 类型来请求权限
            if (getFragment() != null) {
                // The answer comes back later through handleRequestPermissionsResult, which opens
                // the picker.
                fragmentRequestCameraPermissions(getFragment())
            } else {
                activityRequestCameraPermissions(getActivity())
            }
        }
        // Returning true tells the WebView this client owns the callback and will invoke it.
        return true
    }

    private fun fragmentRequestCameraPermissions(fragment: Fragment) {
        fragment.requestPermissions(
            arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    private fun activityRequestCameraPermissions(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    private fun checkCameraPermission(): Boolean {
        return getActivity().checkSelfPermission(Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * 打开文件选择器
     */
    private fun openMediaPicker(fileChooserParams: WebChromeClient.FileChooserParams?, isHasCameraPermission: Boolean) {
        try {
            val chooserIntent = Intent(Intent.ACTION_CHOOSER)

            // 创建相册 Intent
            val galleryIntent = createGalleryIntent(fileChooserParams)
            // EXTRA_INTENT is the main target of the chooser, and EXTRA_INITIAL_INTENTS below adds
            // the camera as an extra entry.
            chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent)

            // 创建相机Intent
            if (isHasCameraPermission) {
                val cameraIntent = createCameraIntent()
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
            }
            if (getFragment() != null) {
                // The result reaches the fragment's or activity's onActivityResult, which must
                // pass it to handleActivityResult.
                getFragment().startActivityForResult(chooserIntent, CHOOSE_FILE_REQUEST_CODE)
            } else {
                getActivity().startActivityForResult(chooserIntent, CHOOSE_FILE_REQUEST_CODE)
            }
        } catch (e: Exception) {
            // 发生异常时，必须调用回调，否则 WebView 会一直等待
            fileUploadCallback?.onReceiveValue(null)
            fileUploadCallback = null
        }
    }

    /**
     * 创建相册选择 Intent
     */
    private fun createGalleryIntent(fileChooserParams: WebChromeClient.FileChooserParams?): Intent {
        // 从 fileChooserParams 中提取 MIME 类型（如 image/*，video/* 等）
        if (fileChooserParams != null) {
            val paramsIntent = fileChooserParams.createIntent()
            // 确保包含 CATEGORY_OPENABLE 以获取实际文件
            paramsIntent?.addCategory(Intent.CATEGORY_OPENABLE)
            if (paramsIntent != null) {
                return paramsIntent
            }
        }

        // 回退方案：默认使用图片类型
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
        galleryIntent.type = DEFAULT_MIME_TYPE
        return galleryIntent
    }

    /**
     * 创建相机拍照 Intent
     */
    private fun createCameraIntent(): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile = createImageFile()
        // Stored so handleActivityResult can return this file's URI or delete the file when it
        // goes unused.
        cameraImageFile = photoFile
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared by the app.
        cameraImageUri = FileProvider.getUriForFile(
            getActivity(), getActivity().packageName + FILE_PROVIDER, photoFile
        )
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        return cameraIntent
    }

    /**
     * 创建图片临时文件
     */
    private fun createImageFile(): File {
        // The prefix is "JPEG_" plus the timestamp and an underscore; createTempFile adds random
        // characters before ".jpg", so names do not collide within the same second.
        val timeStamp = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault()).format(Date())
        val storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            FILE_PREFIX + timeStamp + "_", FILE_SUFFIX, storageDir
        )
    }

    /**
     * 请根据需求层对应的 Activity 传递值
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CHOOSE_FILE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // 优先使用返回数据中的 URI（相册选择）
                val clipData = data?.clipData
                // Tries multi-select clipData first, then a single data URI, then the camera URI
                // when the camera app returned no data.
                val uris = clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } }
                    ?: data?.data?.let { arrayOf(it) }
                // 回退到相机拍摄的 URI
                    ?: cameraImageUri?.let { arrayOf(it) }
                // The temp file is kept only if its URI is delivered, so a gallery pick removes
                // the unused photo file.
                if (uris == null || !uris.contains(cameraImageUri)) {
                    cameraImageFile?.delete()
                }

                // uris is null only when no camera intent was built and no data came back, and the
                // page then sees no selection.
                fileUploadCallback?.onReceiveValue(uris)
            } else {
                // 操作取消或失败
                cameraImageFile?.delete()
                // Passing null tells the WebView the request was cancelled, so the page can open
                // the chooser again.
                fileUploadCallback?.onReceiveValue(null)
            }

            // 清理资源
            cameraImageUri = null
            cameraImageFile = null
            // These fields are reset on every result for this code, so a stale camera URI cannot be
            // returned by a later pick.
            fileUploadCallback = null
        }
    }

    /**
     * 请根据需求层对应的 Activity 传递值
     */
    fun handleRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // Results for any other request code are ignored.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // 无论授权结果如何，都继续打开文件选择器
            val hasCameraPermission = !(grantResults.isEmpty() || grantResults[0] !=
                PackageManager.PERMISSION_GRANTED)

            // The chooser opens either way; without permission only the gallery intent is offered.
            openMediaPicker(fileChooserParams, hasCameraPermission)
        }
    }

    companion object {
        /**
         * The host compares incoming request codes against these values before forwarding.
         */
        const val CHOOSE_FILE_REQUEST_CODE = 19909
        const val CAMERA_PERMISSION_REQUEST_CODE = 19910

        private const val FILE_PROVIDER = ".fileprovider"
        private const val DATE_FORMAT_PATTERN = "yyyyMMdd_HHmmss"
        private const val FILE_PREFIX = "JPEG_"
        private const val FILE_SUFFIX = ".jpg"
        private const val DEFAULT_MIME_TYPE = "image/*"
    }
}
