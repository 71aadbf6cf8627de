/*
 * Wraps the system visual media picker and optional UCrop cropping behind a chainable helper that
 * delivers picked media to an OnPhotosPickedListener as either Uri or File values. A with factory
 * attaches the host Activity or Fragment and registers the helper as a lifecycle observer, setters
 * configure count, media type and cropping, and launch starts the picker. The host must forward
 * its activity results to handleActivityResult, which parses the returned Uris, may route a single
 * image through UCrop, and passes the outcome to handleSuccessCallback. When the observed owner is
 * destroyed, the host references and listener are dropped.
 */
package com.jalvabex.ca.picture_selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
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
 * T is limited to Uri or File because handleSuccessCallback casts its result list straight to
 * List<T>.
 */
class PhotoPickerHelper<T>(private val resultType: Class<T>) :
    DefaultLifecycleObserver {
    private var cropOptions: UCrop.Options? = null
    // 外部调用类型限制
    init {
        // Any other class, such as String::class.java, throws IllegalArgumentException at
        // construction.
        require(resultType == Uri::class.java || resultType == File::class.java) {
            "Only Uri and File are supported as result types"
        }
    }

    var activity: Activity? = null
    var fragment: Fragment? = null
    var pickMediaType = PickMediaType.IMAGE_ONLY
    private var callback: OnPhotosPickedListener<T>? = null
    private var maxSelectCount = 1
    private var cropEnabled = false

    /**
     * Prefers the activity. If neither is set, or the fragment has no context, createPickerIntent
     * and startCrop return without doing anything.
     */
    private val context: Context?
        get() = activity ?: fragment?.context

    companion object {
        /**
         * These codes let handleActivityResult tell picker results from crop results, so the host
         * must pass requestCode through unchanged.
         */
        const val REQUEST_CODE_PICK_MEDIA = 9992025
        const val REQUEST_CODE_CROP_IMAGE = 9992026

        /**
         * 在 Activity 和 Fragment 中快速创建帮助类的 API。
         */
        @JvmStatic
        fun <T> with(resultType: Class<T>, activity: Activity?): PhotoPickerHelper<T> {
            val photoPickerHelper = PhotoPickerHelper(resultType)
            photoPickerHelper.activity = activity
            // The helper is only observed when the activity is a LifecycleOwner. Otherwise nothing
            // clears it automatically, and clear must be called by hand.
            if (activity is LifecycleOwner) {
                (activity as LifecycleOwner).lifecycle.addObserver(photoPickerHelper)
            }
            return photoPickerHelper
        }

        @JvmStatic
        fun <T> with(resultType: Class<T>, fragment: Fragment?): PhotoPickerHelper<T> {
            val photoPickerHelper = PhotoPickerHelper(resultType)
            photoPickerHelper.fragment = fragment
            if (fragment != null) {
                fragment.lifecycle.addObserver(photoPickerHelper)
            }
            return photoPickerHelper
        }

        /**
         * The reified overloads take the result class from the type argument, so with<File>(this)
         * equals with(File::class.java, this).
         */
        inline fun <reified T> with(activity: Activity?): PhotoPickerHelper<T> {
            return PhotoPickerHelper<T>(T::class.java).apply {
                this.activity = activity
                (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
            }
        }

        inline fun <reified T> with(fragment: Fragment?): PhotoPickerHelper<T> {
            return PhotoPickerHelper<T>(T::class.java).apply {
                this.fragment = fragment
                fragment?.lifecycle?.addObserver(this)
            }
        }
    }

    /**
     * A count above 1 switches to the multi-select picker, and handleSuccessCallback also caps
     * delivered results at this count.
     */
    fun setMaxSelectCount(count: Int): PhotoPickerHelper<T> {
        this.maxSelectCount = count
        return this
    }

    fun setOnResultListener(callback: OnPhotosPickedListener<T>): PhotoPickerHelper<T> {
        this.callback = callback
        return this
    }

    fun setMediaType(type: PickMediaType): PhotoPickerHelper<T> {
        this.pickMediaType = type
        return this
    }

    fun setCropEnabled(enable: Boolean): PhotoPickerHelper<T> {
        this.cropEnabled = enable
        return this
    }

    /**
     * 提供一个公开方法，允许外部在显示裁剪界面前，自定义 UCrop 的样式和比例。
     */
    fun setCropOptions(cropOptions: UCrop.Options?): PhotoPickerHelper<T> {
        this.cropOptions = cropOptions
        return this
    }

    private fun createPickerIntent(): Intent? {
        val ctx = context ?: return null
        return if (maxSelectCount > 1) {
            ActivityResultContracts.PickMultipleVisualMedia(maxSelectCount)
                .createIntent(ctx, buildRequest(pickMediaType))
        } else {
            ActivityResultContracts.PickVisualMedia()
                .createIntent(ctx, buildRequest(pickMediaType))
        }
    }

    /**
     * 启动选择器
     */
    fun launch() {
        val intent = createPickerIntent() ?: return
        // A set fragment takes precedence. Its call yields Unit rather than null, so the activity
        // is only used when fragment is null.
        fragment?.startActivityForResult(intent, REQUEST_CODE_PICK_MEDIA)
            ?: activity?.startActivityForResult(intent, REQUEST_CODE_PICK_MEDIA)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_PICK_MEDIA ->
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val uris = parseResult(data)
                        // A successful result with no Uris is reported as a cancel, not as an
                        // empty pick.
                        if (uris.isEmpty()) {
                            callback?.onPhotosPickedCancel()
                            return
                        }
                        // 只有选中单张图片时才裁剪
                        if (
                            cropEnabled &&
                                pickMediaType == PickMediaType.IMAGE_ONLY &&
                                maxSelectCount == 1
                        ) {
                            // Cropping only happens for a single image-only pick. With
                            // maxSelectCount 3 and cropping enabled, the whole list is delivered
                            // uncropped.
                            startCrop(uris.first())
                        } else {
                            handleSuccessCallback(uris)
                        }
                    }
                    // Result codes other than OK and CANCELED produce no callback at all.
                    Activity.RESULT_CANCELED -> callback?.onPhotosPickedCancel()
                }

            // Only an OK result carrying a UCrop output Uri succeeds, as a one-element list.
            // Anything else is reported as a cancel.
            REQUEST_CODE_CROP_IMAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val resultUri = UCrop.getOutput(data)
                    if (resultUri != null) {
                        handleSuccessCallback(listOf(resultUri))
                    } else {
                        callback?.onPhotosPickedCancel()
                    }
                } else {
                    // 用户取消裁剪，或者裁剪失败
                    callback?.onPhotosPickedCancel()
                }
            }
        }
    }

    /**
     * Multi-select results arrive in clipData, which is read in preference to data. Items without
     * a Uri are skipped, and a null intent yields an empty list.
     */
    private fun parseResult(data: Intent?): List<Uri> {
        val uris = mutableListOf<Uri>()
        if (data == null) return uris
        if (data.clipData != null) {
            for (i in 0 until data.clipData!!.itemCount) {
                data.clipData!!.getItemAt(i)?.uri?.let { uris.add(it) }
            }
        } else {
            data.data?.let { uris.add(it) }
        }
        return uris
    }

    // 将自定义的 PickMediaType 转换为 Android API 需要的 Request 对象
    private fun buildRequest(type: PickMediaType): PickVisualMediaRequest {
        // The when is exhaustive over the enum, so each new PickMediaType value needs a branch
        // here.
        return when (type) {
            PickMediaType.IMAGE_ONLY ->
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

            PickMediaType.VIDEO_ONLY ->
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)

            PickMediaType.IMAGE_AND_VIDEO ->
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        }
    }

    private fun startCrop(sourceUri: Uri) {
        val ctx = context ?: return
        // 定义裁剪后的输出 URI (存到 cache 目录)
        val destinationUri = Uri.fromFile(File(ctx.cacheDir, "cropped_${System.currentTimeMillis()}.jpg"))
        val uCrop = UCrop.of(sourceUri, destinationUri)
        // Null options fall back to a default UCrop.Options.
        uCrop.withOptions(cropOptions ?: UCrop.Options())
        val intent = uCrop.getIntent(ctx)
        // 使用 startActivityForResult 启动 UCrop
        fragment?.startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
            ?: activity?.startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
    }

    /**
     * For File results, conversion runs on Dispatchers.IO inside the host's lifecycleScope, and
     * the callback then runs back on that scope's dispatcher. Uris that UriUtils cannot convert
     * are dropped, so the list may be shorter or even empty. If the activity is not a
     * LifecycleOwner, nothing is delivered.
     */
    private fun handleSuccessCallback(uris: List<Uri>) {
        if (uris.isEmpty()) return
        val ctx = context ?: return

        if (resultType == File::class.java) {
            val scope = fragment?.lifecycleScope
                ?: (activity as? LifecycleOwner ?: return).lifecycleScope

            scope.launch {
                val files = withContext(Dispatchers.IO) {
                    uris.take(maxSelectCount).mapNotNull {
                        UriUtils.uriToFile(ctx, it)
                    }
                }
                // Check if callback is set
                callback?.onPhotosPicked(files as List<T>)
            }
        } else {
            // Trims to the configured maximum. Five Uris with maxSelectCount 3 deliver the first
            // three.
            val safeUris = uris.take(maxSelectCount)
            callback?.onPhotosPicked(safeUris as List<T>)
        }
    }

    /**
     * Clearing and unregistering here keep the helper from holding a destroyed host or listener.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clear()
        owner.lifecycle.removeObserver(this)
    }

    /**
     * After this, launch does nothing because context is null, and any later results are dropped
     * because callback is null.
     */
    fun clear() {
        activity = null
        fragment = null
        callback = null
    }

    /**
     * buildRequest maps each value to a picker filter. Only IMAGE_ONLY is eligible for cropping.
     */
    enum class PickMediaType {
        IMAGE_ONLY,
        VIDEO_ONLY,
        IMAGE_AND_VIDEO,
    }
}
