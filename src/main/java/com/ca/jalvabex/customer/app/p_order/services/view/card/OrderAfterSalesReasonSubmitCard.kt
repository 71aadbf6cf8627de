/*
 * Shows an after-sales reason box with a live character counter and a row of photo tiles ending in
 * a camera tile, and writes the reason and uploaded photo URLs into a submit request. Photos enter
 * through updatePhotoView and are tracked twice: imageList holds the accepted files, and photoMap
 * maps each file path to its tile view. Each tile stores its upload state and final URL as view
 * tags. An outside uploader reports results by path through addSuccessfullyPhotos or
 * addPhotoFailed, and checkPhotoUrls should pass before getAfterSalesSubmitRequest reads the tags.
 */
package com.ca.jalvabex.customer.app.p_order.services.view.card

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.image.GlideImageView
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.aftersales.view.widgets.ParamsInterface
import com.ca.jalvabex.customer.databinding.OrderAftersalesReasonCardLayoutBinding
import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest

import jalvabex.common.android.prompt.toast.FTToast

import java.io.File

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 售后原因&提交 卡片
 */
class OrderAfterSalesReasonSubmitCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderAftersalesReasonCardLayoutBinding, OrderAfterSalesReasonModel>(
    context,
    attrs,
    defStyleAttr
),
    ParamsInterface {

    companion object {
        const val DEFAULT_MAX_INPUT_NUM = 200
        const val DEFAULT_MAX_PHOTO = 3
    }

    /**
     * Accepted photo files; its size is compared with maxPhotos to decide whether more photos fit
     * and whether the camera tile is shown.
     */
    private val imageList = mutableListOf<File>()
    /**
     * The single camera tile, reused and kept last in the row by removing it and adding it back.
     */
    private lateinit var defaultCameraView: View
    private var maxPhotos = DEFAULT_MAX_PHOTO
    /**
     * Keyed by file path, so each path has at most one tile; the tile's tags carry its status and
     * URL.
     */
    private val photoMap = mutableMapOf<String, View>()

    override fun createViewBinding(): OrderAftersalesReasonCardLayoutBinding =
        OrderAftersalesReasonCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        background = ContextCompat.getDrawable(context, R.drawable.common_widget_white_bg_6dp)
        setPadding(12.dp2px(), 14.dp2px(), 12.dp2px(), 14.dp2px())
        initEdittext()
        defaultCameraView = getCameraView()
    }

    private fun initEdittext() {
        // The limit is captured once when initViews runs, so a maxWordsNum set later by initData
        // does not change what the watcher enforces.
        val maxInputNum = viewData?.maxWordsNum ?: DEFAULT_MAX_INPUT_NUM
        val viewBinding = viewBinding
        viewBinding.etSubmitReason.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example with a limit of 200: pasting up to 205 characters cuts the text to 200,
                // which fires this callback again, now within the limit, and the counter reads
                // 200/200.
                if (s.toString().length > maxInputNum) {
                    viewBinding.etSubmitReason.setText(s.toString().substring(0, maxInputNum))
                    requestFocus()
                    // setText puts the cursor at the start, so it is moved back to the end.
                    viewBinding.etSubmitReason.setSelection(viewBinding.etSubmitReason.text.length)
                }
                viewBinding.tvSubmitPageNumber.text =
                    "${viewBinding.etSubmitReason.text.length}" + "/$maxInputNum"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun initData(data: OrderAfterSalesReasonModel?) {
        // Without data the card hides itself and leaves the earlier state untouched.
        if (data == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        maxPhotos = data.maxPhotos
        viewBinding.tvSubmitReasonTitle.text = data.reasonTitle
        viewBinding.tvSubmitPageNumber.text =
            "0" + "/${data.maxWordsNum}"
        viewBinding.etSubmitReason.hint =
            data.reasonHint
        // Empties photoMap and the row and puts back only the camera tile.
        initPhotoView()
    }

    private fun initPhotoView() {
        photoMap.clear()
        viewBinding.llSubmitPhotosView.removeAllViews()
        viewBinding.llSubmitPhotosView.addView(defaultCameraView)
    }

    /**
     * 每新增一张图片，可继续追加使用该方法
     * images :新增图片文件
     */
    fun updatePhotoView(images: List<File>): List<File> {
        val uploadLists = mutableListOf<File>()
        if (images.isEmpty()) {
            return uploadLists
        }
        images.forEach {
            // The camera tile is taken out so new tiles are added before it; it is added back
            // below only if there is still room.
            viewBinding.llSubmitPhotosView.removeView(defaultCameraView)
            // Files beyond the remaining room are skipped without a message. Example: with 3
            // allowed and 2 held, passing 2 files adds the first only, and the camera tile stays
            // out.
            if (imageList.size < maxPhotos) {
                // File equality compares paths, so picking the same file again shows a toast and
                // skips it.
                if (it.path.isNotNullOrEmptyOrBlank() && imageList.contains(it)) {
                    FTToast.showToast(context, context.getString(R.string.afterSales_photo_submit_tips))
                    return@forEach
                }
                imageList.add(it)
                viewBinding.llSubmitPhotosView.addView(getPhotoView(it))
                // This must follow getPhotoView, which registers the tile in photoMap, or no tile
                // would be found to mark as uploading.
                startUploadPhoto(it.path)
                uploadLists.add(it)
            }
        }
        if (imageList.size < maxPhotos) {
            viewBinding.llSubmitPhotosView.addView(defaultCameraView)
        }
        return uploadLists
    }

    /**
     * 校验相册上传是否完成
     */
    fun checkPhotoUrls(needPhoto: Boolean): Boolean {
        // Any tile still uploading blocks the check. Tiles in START or FAILED neither block it nor
        // count as sent photos.
        val photoTagUrls = mutableListOf<Any>()
        photoMap.forEach { (_, view) ->
            val loadingCode = view.getTag(R.id.photo_status)
            val uploadCode = PhotoUploadingStatus.UPLOADING.code
            if (loadingCode is Int && uploadCode == loadingCode) {
                showToast(R.string.publish_evaluate_uploading_image)
                return false
            }
            val successCode = PhotoUploadingStatus.SUCCESS.code
            if (loadingCode is Int && successCode == loadingCode) {
                val tag = view.getTag(R.id.photo_url)
                photoTagUrls.add(tag)
            }
        }
        // Example: one failed tile and none uploaded gives an empty list, so the check fails when
        // a photo is required.
        if (photoTagUrls.isEmpty() && needPhoto) {
            showToast(R.string.afterSales_pleaseSendPhotos)
            return false
        }
        return true
    }

    /**
     * 开始上传图片
     */
    fun startUploadPhoto(path: String) {
        // Because keys are unique, this matches at most one tile.
        val uploadingMap = photoMap.filterKeys { path == it }
        uploadingMap.forEach { (_, view) ->
            view.setTag(R.id.photo_status, PhotoUploadingStatus.UPLOADING.code)
            val statusView = view.findViewById<TextView>(R.id.tv_upload_tip)
            // The close button is hidden so a photo cannot be removed while its upload runs.
            view.findViewById<ImageView>(R.id.submit_photos_close)?.visibility = View.GONE
            statusView?.let {
                // This sets the status label's clickable flag.
                it.isClickable = false
                it.visibility = View.VISIBLE
                it.text = context.getString(R.string.publish_evaluate_upload_image)
            }
        }
    }

    /**
     * 是否添加过该图片
     */
    private fun hasAddPhoto(path: String): Boolean {
        // Matches on the path string; a blank path always gives false.
        if (path.isNotNullOrEmptyOrBlank()) {
            imageList.forEach {
                if (it.path == path) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 上传成功
     */
    fun addSuccessfullyPhotos(url: String, path: String) {
        // Only a tile with no URL yet is updated, so a repeated success report for the same path
        // keeps the first URL.
        val successfullyMap = photoMap.filter { (key, view) -> path == key && null == view.getTag(R.id.photo_url) }
        successfullyMap.forEach { (_, view) ->
            view.apply {
                setTag(R.id.photo_url, url)
                setTag(R.id.photo_status, PhotoUploadingStatus.SUCCESS.code)
                findViewById<ImageView>(R.id.submit_photos_close)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_upload_tip)?.visibility = View.GONE
            }
        }

    }

    /**
     * 上传失败重新加载
     */
    fun addPhotoFailed(path: String) {
        val failedMap = photoMap.filterKeys { path == it }
        failedMap.forEach { (key, view) ->
            view.setTag(R.id.photo_status, PhotoUploadingStatus.FAILED.code)
            val statusView = view.findViewById<TextView>(R.id.tv_upload_tip)
            view.findViewById<ImageView>(R.id.submit_photos_close)?.visibility = View.VISIBLE
            statusView?.let {
                // Unlike the uploading state, the tip becomes tappable as a retry button, and the
                // close button shows so the photo can be dropped instead.
                it.isClickable = true
                it.visibility = View.VISIBLE
                it.text = context.getString(R.string.publish_evaluate_upload_image_failed)
            }
            // On retry, the tile goes back to UPLOADING, and the listener is handed the key, which
            // equals the path, to upload again.
            statusView?.onNoDoubleClickListener {
                startUploadPhoto(path)
                cameraPhotoClickListener?.reloadPhoto(key)
            }
        }
    }

    private var cameraPhotoClickListener: CameraPhotoClickListener? = null

    fun setCameraPhotoClickListener(listener: CameraPhotoClickListener?) {
        cameraPhotoClickListener = listener
    }

    interface CameraPhotoClickListener {
        /**
         * photoNum is how many more photos fit, computed in getCameraView.
         */
        fun clickCameraPhoto(photoNum: Int)

        fun reloadPhoto(path: String)
    }

    override fun getAfterSalesSubmitRequest(request: AfterSalesSubmitRequest?): AfterSalesSubmitRequest? {
        // A null request gives null; otherwise the same object is filled and returned.
        return request?.apply {
            refundReason = viewBinding.etSubmitReason.text.toString()
            photosUrls = getPhotosUrl()
        }
    }

    private fun getPhotosUrl(): List<String> {
        val urls = mutableListOf<String>()
        // Only tiles with a non-blank URL tag contribute. Order follows photoMap insertion, since
        // mutableMapOf keeps insertion order.
        photoMap.forEach { (_, view) ->
            val url = view.getTag(R.id.photo_url)
            if (url is String && url.isNotNullOrEmptyOrBlank()) {
                urls.add(url)
            }
        }
        return urls
    }

    private fun getPhotoView(item: File): View? {
        if (item.path.isNullOrEmptyOrBlank()) {
            return null
        }
        val view = ConstraintLayout.inflate(context, R.layout.item_submit_photos_layout, null)
        view.apply {
            // Tiles start in START until startUploadPhoto marks them.
            setTag(R.id.photo_status, PhotoUploadingStatus.START.code)
            val imageView = findViewById<GlideImageView>(R.id.submit_photos_pic)
            imageView.loadImageByFile(item.path)
            findViewById<ImageView>(R.id.submit_photos_close).setOnClickListener {
                viewBinding.llSubmitPhotosView.removeView(view)
                imageList.remove(item)
                // The camera tile was removed only when the row was full, so it is added back only
                // when the count drops from full. Example: max 3, removing one of 3 photos leaves
                // 2, which equals 3 − 1.
                if (imageList.size == maxPhotos - 1) {
                    viewBinding.llSubmitPhotosView.addView(defaultCameraView)
                }
                photoMap.remove(item.path)
            }
        }
        // Registering under the path is what lets the upload result methods find this tile.
        photoMap[item.path] = view
        return view
    }

    private fun getCameraView(): View {
        val view = View.inflate(context, R.layout.item_submit_camera_layout, null)
        val cameraView = view.findViewById<ImageView>(R.id.submit_photos_camera)
        cameraView.onClick {
            // Reports the free slots, e.g. 3 allowed and 1 held gives 2.
            cameraPhotoClickListener?.clickCameraPhoto(maxPhotos - imageList.size)
        }
        return view
    }

}
