/*
 * Runs a single camera capture, photo or video, through a builder. A factory binds an Activity or
 * Fragment and, when it can, registers the helper as a lifecycle observer. The setters store the
 * mode, crop and video settings, and launch either requests permissions or starts the system
 * capture intent. The host must forward its permission results to handleRequestPermissionsResult
 * and its activity results to handleActivityResult. These route each reply by request code into
 * cropping, deletion of the pre-created output, or delivery to the listener. The output Uri is
 * created before capture and kept in a field until the result arrives, so a second launch replaces
 * it.
 */
package com.jalvabex.ca.picture_selector

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jalvabex.ca.picture_selector.utils.UriUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 相机拍摄助手
 *
 * 支持拍照和录像两种模式，具备权限处理、裁剪和生命周期安全的特性。
 *
 * 基本用法（拍照）：
 * ```kotlin
 * CameraCaptureHelper.with<Uri>(activity)
 *     .setMode(CameraCaptureHelper.CaptureMode.IMAGE)
 *     .setCropEnabled(true)
 *     .setOnResultListener(object : OnCameraCaptureListener<Uri> {
 *         override fun onCameraCaptureSuccess(photo: Uri) { ... }
 *     })
 *     .launch()
 * ```
 *
 * 录像：
 * ```kotlin
 * CameraCaptureHelper.with<Uri>(activity)
 *     .setMode(CameraCaptureHelper.CaptureMode.VIDEO)
 *     .setVideoDurationLimit(60)
 *     .setVideoQuality(true)  // 高画质
 *     .setOnResultListener(object : OnCameraCaptureListener<Uri> {
 *         override fun onCameraCaptureSuccess(media: Uri) { ... }
 *     })
 *     .launch()
 * ```
 *
 * 在处理 [onActivityResult] 之前调用 [handleActivityResult]。
 */
class CameraCaptureHelper<T : Any>(private val resultType: Class<T>) : DefaultLifecycleObserver {

    companion object {
        /**
         * These request codes are the only way results are routed back, so the host must pass them
         * to the handle methods unchanged.
         */
        const val REQUEST_CODE_OPEN_CAMERA = 9992027
        const val REQUEST_CODE_CROP_IMAGE = 9992028
        const val REQUEST_CODE_PERMISSION = 9992029

        /**
         * 基于 [Activity] 创建实例。
         */
        inline fun <reified T : Any> with(activity: Activity?): CameraCaptureHelper<T> {
            // The reified T supplies the class object that init checks. The observer is added only
            // for a LifecycleOwner, so a plain Activity never gets the automatic clear in
            // onDestroy.
            val helper = CameraCaptureHelper<T>(T::class.java)
            helper.activity = activity
            if (activity is LifecycleOwner) {
                (activity as LifecycleOwner).lifecycle.addObserver(helper)
            }
            return helper
        }

        /**
         * 基于 [Fragment] 创建实例。
         */
        inline fun <reified T : Any> with(fragment: Fragment?): CameraCaptureHelper<T> {
            val helper = CameraCaptureHelper<T>(T::class.java)
            helper.fragment = fragment
            // With a null fragment there is no host and no observer, and launch then does nothing:
            // the permission check fails, and requestPermissions finds neither host to ask.
            fragment?.lifecycle?.addObserver(helper)
            return helper
        }

        /**
         * 基于 [Activity] 创建实例。
         */
        @JvmStatic
        fun <T : Any> with(resultType: Class<T>, activity: Activity?): CameraCaptureHelper<T> {
            // Java callers cannot use reified generics, so they pass Uri::class.java or
            // File::class.java explicitly.
            val helper = CameraCaptureHelper(resultType)
            helper.activity = activity
            if (activity is LifecycleOwner) {
                (activity as LifecycleOwner).lifecycle.addObserver(helper)
            }
            return helper
        }

        /**
         * 基于 [Fragment] 创建实例。
         */
        @JvmStatic
        fun <T : Any> with(resultType: Class<T>, fragment: Fragment?): CameraCaptureHelper<T> {
            val helper = CameraCaptureHelper(resultType)
            helper.fragment = fragment
            fragment?.lifecycle?.addObserver(helper)
            return helper
        }
    }

    init {
        // Checking this at construction limits the unchecked casts in handleCallback to a Uri or a
        // File.
        if (resultType != Uri::class.java && resultType != File::class.java) {
            throw IllegalArgumentException("Only Uri and File are supported as result types")
        }
    }

    var activity: Activity? = null
    var fragment: Fragment? = null
    private var callback: OnCameraCaptureListener<T>? = null
    /**
     * Holds the target given to the camera app between launchInternal and handleActivityResult. It
     * is reset by deleteUnusedOutput and after a File result is started.
     */
    private var outputUri: Uri? = null

    // 拍照模式配置
    enum class CaptureMode {
        IMAGE, VIDEO
    }

    var captureMode: CaptureMode = CaptureMode.IMAGE
    private var cropEnabled: Boolean = false
    private var cropOptions: UCrop.Options? = null

    // 录像模式配置
    private var videoQuality: Int = android.media.CamcorderProfile.QUALITY_HIGH
    /**
     * Null means EXTRA_DURATION_LIMIT is not sent, so the camera app's own limit applies.
     */
    private var videoDurationSec: Int? = null

    /**
     * When both are set, the Activity supplies the context, while the launch methods prefer the
     * Fragment.
     */
    private fun getContext(): Context? = activity ?: fragment?.context

    /**
     * 设置拍摄模式。
     * 默认为 [CaptureMode.IMAGE]（拍照）。
     */
    fun setMode(captureMode: CaptureMode): CameraCaptureHelper<T> {
        this.captureMode = captureMode
        return this
    }

    /**
     * 设置录像画质。
     * [android.media.CamcorderProfile.QUALITY_HIGH] 或 [android.media.CamcorderProfile.QUALITY_LOW]。
     */
    fun setVideoQuality(high: Boolean): CameraCaptureHelper<T> {
        videoQuality =
            if (high) android.media.CamcorderProfile.QUALITY_HIGH else android.media.CamcorderProfile.QUALITY_LOW
        return this
    }

    /**
     * 设置录像最大时长（秒）。
     */
    fun setVideoDurationLimit(seconds: Int): CameraCaptureHelper<T> {
        videoDurationSec = seconds
        return this
    }

    /**
     * 启用或禁用图片裁剪。
     * 仅在 [CaptureMode.IMAGE] 模式下有效。
     */
    fun setCropEnabled(enabled: Boolean): CameraCaptureHelper<T> {
        // Only has an effect when captureMode is IMAGE, which handleActivityResult checks before
        // cropping.
        cropEnabled = enabled
        return this
    }

    /**
     * 设置 uCrop 裁剪选项。
     */
    fun setCropOptions(cropOptions: UCrop.Options?): CameraCaptureHelper<T> {
        this.cropOptions = cropOptions
        return this
    }

    /**
     * 设置结果监听器。
     */
    fun setOnResultListener(callback: OnCameraCaptureListener<T>): CameraCaptureHelper<T> {
        this.callback = callback
        return this
    }

    /**
     * 启动相机。
     * 如果权限未授予，会先请求权限。
     */
    fun launch() {
        // Capture resumes after a grant only if the host forwards the permission reply to
        // handleRequestPermissionsResult.
        if (!checkPermissionsGranted()) {
            requestPermissions()
            return
        }
        launchInternal()
    }

    /**
     * 请求相机（和录像）权限。
     */
    private fun requestPermissions() {
        // In VIDEO mode this asks for two permissions, CAMERA and RECORD_AUDIO, and both must be
        // granted.
        val permissions = mutableListOf(Manifest.permission.CAMERA).apply {
            if (captureMode == CaptureMode.VIDEO) {
                add(Manifest.permission.RECORD_AUDIO)
            }
        }
        // The Fragment is asked first, so its onRequestPermissionsResult receives the reply.
        if (fragment != null) {
            fragment!!.requestPermissions(permissions.toTypedArray(), REQUEST_CODE_PERMISSION)
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity!!, permissions.toTypedArray(), REQUEST_CODE_PERMISSION)
        }
    }

    private fun launchInternal() {
        // 清理原有 outputUri 状态
        outputUri = null
        val intent = when (captureMode) {
            CaptureMode.IMAGE -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            CaptureMode.VIDEO -> Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality)
                videoDurationSec?.let { putExtra(MediaStore.EXTRA_DURATION_LIMIT, it) }
            }
        }
        // This can be null if no context exists or the output cannot be created. EXTRA_OUTPUT is
        // then null and no Uri reaches the callback.
        outputUri = createOutputUri()
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        // These flags let the camera app write to the content Uri, which belongs to this app's
        // FileProvider or MediaStore.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        try {
            when {
                fragment != null -> fragment!!.startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA)
                activity != null -> activity!!.startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA)
            }
        } catch (e: ActivityNotFoundException) {
            deleteUnusedOutput()
            callback?.onCameraCaptureCancel()
        }
    }

    /**
     * 在 Activity 的 onActivityResult 中调用此方法。
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_OPEN_CAMERA -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The crop reads from outputUri. If outputUri is null, crop is skipped and
                        // handleCallback(null) delivers nothing.
                        if (captureMode == CaptureMode.IMAGE && cropEnabled && outputUri != null) {
                            startCrop(outputUri!!)
                        } else {
                            handleCallback(outputUri)
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        // The camera was given a Uri that now holds no capture, so it is removed
                        // before the cancel is reported.
                        deleteUnusedOutput()
                        callback?.onCameraCaptureCancel()
                    }

                    else -> {
                        // 其他错误情况
                    }
                }
            }

            REQUEST_CODE_CROP_IMAGE -> {
                // A cancelled crop reports cancel without deleting the original capture or the
                // crop destination.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val resultUri = UCrop.getOutput(data)
                    handleCallback(resultUri)
                } else {
                    callback?.onCameraCaptureCancel()
                }
            }
        }
    }

    private fun deleteUnusedOutput() {
        val uri = outputUri ?: return
        outputUri = null
        // Only on Q and later is outputUri a MediaStore row that this delete removes. Earlier
        // versions leave the FileProvider path untouched.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            getContext()?.contentResolver?.delete(uri, null, null)
        }
    }

    private fun checkPermissionsGranted(): Boolean {
        val ctx = getContext() ?: return false
        val permissions = mutableListOf(android.Manifest.permission.CAMERA).apply {
            if (captureMode == CaptureMode.VIDEO) {
                add(android.Manifest.permission.RECORD_AUDIO)
            }
        }
        if (permissions.isEmpty()) return true

        // Returns true only if every requested permission is granted. For example, in VIDEO mode
        // with only CAMERA granted, the result is false.
        return permissions.all {
            androidx.core.content.ContextCompat.checkSelfPermission(ctx, it) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 在 Activity.onRequestPermissionsResult 中调用此方法。
     */
    fun handleRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // An empty grantResults array, which happens when the request is interrupted, is
            // treated as a denial.
            if (grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
                // Calls launchInternal directly, without checking permissions again.
                launchInternal()
            } else {
                callback?.noCameraPermission()
            }
        }
    }

    private fun createOutputUri(): Uri? {
        val context = getContext() ?: return null
        val fileName = when (captureMode) {
            // The name is built from a millisecond timestamp, as in IMG_<millis>.jpg, so two
            // captures in the same millisecond would share a name.
            CaptureMode.IMAGE -> "IMG_${System.currentTimeMillis()}.jpg"
            CaptureMode.VIDEO -> "VID_${System.currentTimeMillis()}.mp4"
        }

        // From Q on, the row is inserted into the shared Pictures or Movies collection, and insert
        // returns its content Uri, or null on failure.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val contentValues = android.content.ContentValues().apply {
                put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(
                    android.provider.MediaStore.MediaColumns.MIME_TYPE,
                    if (captureMode == CaptureMode.IMAGE) "image/jpeg" else "video/mp4"
                )
                put(
                    android.provider.MediaStore.MediaColumns.RELATIVE_PATH,
                    if (captureMode == CaptureMode.IMAGE) android.os.Environment.DIRECTORY_PICTURES else android.os.Environment.DIRECTORY_MOVIES
                )
            }
            val collection = when (captureMode) {
                CaptureMode.IMAGE -> android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                CaptureMode.VIDEO -> android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            return context.contentResolver.insert(collection, contentValues)
        } else {
            // Before Q, an app-specific external directory is used. This returns null when
            // external storage is unavailable.
            val dir = context.getExternalFilesDir(
                if (captureMode == CaptureMode.IMAGE) android.os.Environment.DIRECTORY_PICTURES
                else android.os.Environment.DIRECTORY_MOVIES
            ) ?: return null

            // Only the path is built here; the camera app writes the file through the Uri.
            val file = java.io.File(dir, fileName)
            try {
                // The authority must match a FileProvider declared as packageName.fileprovider.
                // Any mismatch throws and yields null.
                return FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                )
            } catch (e: Exception) {
                return null
            }
        }
    }

    private fun startCrop(sourceUri: Uri) {
        if (getContext() == null) return
        // Each crop goes to a new timestamped file in the cache directory, as a file Uri that
        // uCrop writes to.
        val destinationUri = Uri.fromFile(File(getContext()!!.cacheDir, "cropped_${System.currentTimeMillis()}.jpg"))
        val intent = UCrop.of(sourceUri, destinationUri)
            .withOptions(cropOptions ?: UCrop.Options())
            .getIntent(getContext()!!)

        // Started from the same host as the capture, so its REQUEST_CODE_CROP_IMAGE result returns
        // through handleActivityResult.
        when {
            fragment != null -> fragment!!.startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
            activity != null -> activity!!.startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
        }
    }

    private fun handleCallback(uri: Uri?) {
        val context = getContext()
        if (uri != null && context != null) {
            if (resultType == File::class.java) {
                // The File conversion needs a lifecycle scope. With an Activity that is not a
                // LifecycleOwner, this returns without calling the listener.
                val scope = when {
                    fragment != null -> fragment!!.lifecycleScope
                    activity != null -> (activity as? LifecycleOwner)?.lifecycleScope ?: return
                    else -> return
                }
                // The conversion runs on the IO dispatcher, and the callback runs back in the
                // lifecycle scope. If the host is destroyed first, the scope is cancelled and no
                // callback is made.
                scope.launch {
                    val file = withContext(Dispatchers.IO) {
                        UriUtils.uriToFile(context, uri)
                    }
                    @Suppress("UNCHECKED_CAST")
                    callback?.onCameraCaptureSuccess(file as T)
                }
                // Cleared as soon as the coroutine starts, not after conversion; the coroutine
                // keeps its own reference to uri.
                outputUri = null
            } else {
                // A Uri result is delivered at once and outputUri is kept, so a later cancel in
                // this flow could still delete it on Q and later.
                @Suppress("UNCHECKED_CAST")
                callback?.onCameraCaptureSuccess(uri as T)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Drops the host and listener so the helper holds no reference to a destroyed Activity or
        // Fragment, then unregisters itself.
        clear()
        owner.lifecycle.removeObserver(this)
    }

    /**
     * After clear, getContext returns null, so launch does nothing and results no longer reach any
     * listener.
     */
    fun clear() {
        activity = null
        fragment = null
        callback = null
    }

}
