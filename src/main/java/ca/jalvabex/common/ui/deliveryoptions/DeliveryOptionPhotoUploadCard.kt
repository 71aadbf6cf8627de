/*
 * Lays out a horizontal row of at most five photo tiles, followed by one add tile while there is
 * room. Each tile keeps its upload status and uploaded URL in view tags, so the views themselves
 * are the only state. The add tile passes the free slot count to the listener. The host then calls
 * createPhotoView, uploads each returned file and reports the result by view id through
 * addSuccessfullyPhotos or setUploadFailedStatus. Tapping a failed tile retries through
 * reloadPhoto. getPhotosUrl and checkPhotoUrls read the tags back, and initData rebuilds the row
 * from URLs that are already uploaded.
 */
package ca.jalvabex.common.ui.deliveryoptions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiDeliveryOptionPhotoAddItemLayoutBinding
import ca.jalvabex.common.ui.databinding.UiDeliveryOptionPhotoItemLayoutBinding
import ca.jalvabex.common.ui.databinding.UiDeliveryOptionPhotoUploadCardBinding
import ca.jalvabex.common.ui.glide.ImageLoader
import com.lxj.xpopup.XPopup
import java.io.File

class DeliveryOptionPhotoUploadCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<UiDeliveryOptionPhotoUploadCardBinding, Any>(
    context,
    attrs,
    defStyleAttr
) {

    companion object {
        const val DEFAULT_MAX_PHOTO = 5
    }

    override fun initData(data: Any?) {
        initData(data as List<String>?)
    }

    override fun createViewBinding(): UiDeliveryOptionPhotoUploadCardBinding {
        return UiDeliveryOptionPhotoUploadCardBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        gravity = Gravity.START or Gravity.BOTTOM
        orientation = HORIZONTAL
        // A 4dp-wide divider between children is the gap between tiles; nothing is drawn before
        // the first tile or after the last.
        dividerDrawable = shapeDrawable {
            setSize(4.dp2px(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    protected fun initData(data: List<String>?) {
        initPhotoView(data)
    }

    /**
     * Each tile built from an existing URL is marked as a success, so its URL is reported and can
     * be previewed. Null or empty input leaves only the add tile. For example, 7 URLs show the
     * first 5 tiles and no add tile, while 3 URLs show 3 tiles plus the add tile.
     */
    private fun initPhotoView(data: List<String>?) {
        removeAllViews()
        val show = data?.take(DEFAULT_MAX_PHOTO)
            ?.takeIf { !it.isNullOrEmpty() } ?: run {
            addView(defaultAddPhotoView)
            return
        }
        show.forEach { photoUrl ->
            val photoView = getPhotoView()
            UiDeliveryOptionPhotoItemLayoutBinding.bind(photoView).apply {
                ivDeliveryOptionPhoto.load(photoUrl)
            }
            addView(photoView)
            setUploadSuccessStatus(photoView, photoUrl)
        }
        if (show.size < DEFAULT_MAX_PHOTO) {
            addView(defaultAddPhotoView)
        }
    }

    /**
     * Adds an uploading tile, with a generated id, for each file whose path is not blank, until
     * five photo tiles exist. It returns each id with its file so that results can be reported
     * against that id. For example, with 3 tiles and 4 files, 2 tiles are added, 2 pairs are
     * returned and the add tile stays off. The add tile is taken out first so new tiles land
     * before it.
     */
    fun createPhotoView(images: List<File>): List<Pair<Int, File>> {
        val successViewList = mutableListOf<Pair<Int, File>>()
        images.takeIf { it.isNotEmpty() }?.filter { it.path.isNotNullOrEmptyOrBlank() }
            ?.also {
                if (it.isNotEmpty()) removeView(defaultAddPhotoView)
            }?.forEach { file ->
                if (getPhotoViewCount() < DEFAULT_MAX_PHOTO) {
                    val photoView = getPhotoView()
                    UiDeliveryOptionPhotoItemLayoutBinding
                        .bind(photoView)
                        .ivDeliveryOptionPhoto
                        .load(file)
                    addView(photoView)
                    setUploadingStatus(photoView.id)
                    successViewList.add(Pair(photoView.id, file))
                }
            }
        // The parent check stops the single add tile from being added twice; Android rejects
        // adding a view that already has a parent.
        if (getPhotoViewCount() < DEFAULT_MAX_PHOTO && defaultAddPhotoView.parent == null) {
            addView(defaultAddPhotoView)
        }
        return successViewList
    }

    private fun getPhotoViewCount(): Int {
        return children.count { it != defaultAddPhotoView }
    }

    /**
     * Returns false and shows a toast at the first tile that is still uploading. Children without
     * an Int status tag, such as the add tile, are skipped, so an empty row passes.
     */
    fun checkPhotoUrls(): Boolean {
        for (view in children) {
            val status =
                view.getTag(R.id.ui_delivery_address_upload_photo_status) as? Int
                    ?: continue
            if (status == PhotoUploadingStatus.UPLOADING.code) {
                showToast(R.string.ui_delivery_option_dialog_photo_uploading_tips)
                return false
            }
        }
        return true
    }

    /**
     * The mask is made unclickable so no retry can start during an upload. The delete button is
     * set to INVISIBLE so the tile keeps its layout. The method returns quietly if the tile is
     * gone.
     */
    private fun setUploadingStatus(viewId: Int) {
        val view = findViewById<View>(viewId) ?: return
        UiDeliveryOptionPhotoItemLayoutBinding.bind(view).apply {
            root.setTag(
                R.id.ui_delivery_address_upload_photo_status,
                PhotoUploadingStatus.UPLOADING.code
            )
            tvDeliveryOptionUploadMask.apply {
                isClickable = false
                visibility = View.VISIBLE
                text = context.getString(R.string.ui_delivery_option_dialog_photo_uploading)
            }
            ivDeliveryOptionPhotoDelete.visibility = View.INVISIBLE
        }
    }

    /**
     * If the tile was removed in the meantime, the result is dropped.
     */
    fun addSuccessfullyPhotos(viewId: Int, url: String) {
        val view = findViewById<View>(viewId) ?: return
        setUploadSuccessStatus(view, url)
    }

    private fun setUploadSuccessStatus(
        view: View,
        url: String
    ) {
        UiDeliveryOptionPhotoItemLayoutBinding.bind(view).apply {
            root.setTag(
                R.id.ui_delivery_address_upload_photo_url,
                url
            )
            root.setTag(
                R.id.ui_delivery_address_upload_photo_status,
                PhotoUploadingStatus.SUCCESS.code
            )
            ivDeliveryOptionPhotoDelete.visibility = View.VISIBLE
            tvDeliveryOptionUploadMask.visibility = View.GONE
        }
    }

    fun setUploadFailedStatus(viewId: Int, mediaPath: String) {
        val view = findViewById<View>(viewId) ?: return
        UiDeliveryOptionPhotoItemLayoutBinding.bind(view).apply {
            root.setTag(
                R.id.ui_delivery_address_upload_photo_status,
                PhotoUploadingStatus.FAILED.code
            )
            // A clickable mask turns the failed tile into a retry button. The tile goes back to
            // uploading, and the listener gets the same view id and path, so the new result is
            // reported to the same tile.
            tvDeliveryOptionUploadMask.apply {
                isClickable = true
                visibility = View.VISIBLE
                text =
                    context.getString(R.string.ui_delivery_option_dialog_photo_upload_failed)
                onNoDoubleClickListener {
                    setUploadingStatus(viewId)
                    cameraPhotoClickListener?.reloadPhoto(viewId, mediaPath)
                }
            }
            ivDeliveryOptionPhotoDelete.visibility = View.VISIBLE
        }
    }

    /**
     * Collects URL tags in display order; tiles that never succeeded have no URL tag and are left
     * out.
     */
    fun getPhotosUrl(): List<String> {
        val photos = mutableListOf<String>()
        for (view in children) {
            val tag = view.getTag(R.id.ui_delivery_address_upload_photo_url)
            if (tag is String && tag.isNotNullOrEmptyOrBlank()) {
                photos.add(tag)
            }
        }
        return photos
    }

    @SuppressLint("SetTextI18n")
    private fun getPhotoView(): View {
        return UiDeliveryOptionPhotoItemLayoutBinding.inflate(context.getInflater(), this, false)
            .apply {
                root.id = View.generateViewId()
                root.setTag(
                    R.id.ui_delivery_address_upload_photo_status,
                    PhotoUploadingStatus.START.code
                )
                // Deleting a tile always frees a slot, so the add tile is restored whenever it is
                // detached.
                ivDeliveryOptionPhotoDelete.onNoDoubleClickListener {
                    removeView(root)
                    if (defaultAddPhotoView.parent == null) {
                        addView(defaultAddPhotoView)
                    }
                }
                ivDeliveryOptionPhoto.onNoDoubleClickListener {
                    // Only tiles with an uploaded URL open the full-screen viewer; tiles that only
                    // hold a local file ignore the tap.
                    val url =
                        root.getTag(R.id.ui_delivery_address_upload_photo_url) as? String
                            ?: return@onNoDoubleClickListener
                    XPopup.Builder(context)
                        .asImageViewer(
                            null,
                            0,
                            listOf(url),
                            false,
                            true,
                            -1,
                            -1,
                            -1,
                            false,
                            Color.rgb(32, 36, 46),
                            null,
                            ImageLoader(),
                            null
                        )
                        .show()
                }
            }.root
    }

    /**
     * One add tile is created on first use and then moved in and out of the row. This is why other
     * code compares children against it and checks its parent.
     */
    private val defaultAddPhotoView: View by lazy {
        getAddPhotoView()
    }

    private fun getAddPhotoView(): View {
        return UiDeliveryOptionPhotoAddItemLayoutBinding.inflate(context.getInflater(), this, false)
            .apply {
                tvDeliveryOptionAddPhoto.onNoDoubleClickListener {
                    // Free slots are counted from URL tags only. With 2 tiles uploaded and 1
                    // uploading, this passes 3, while createPhotoView still stops at five tiles.
                    cameraPhotoClickListener?.clickCameraPhoto(
                        DEFAULT_MAX_PHOTO - getPhotosUrl().size
                    )
                }
            }.root
    }

    private var cameraPhotoClickListener: CameraPhotoClickListener? = null

    fun setCameraPhotoClickListener(listener: CameraPhotoClickListener?) {
        cameraPhotoClickListener = listener
    }

    /**
     * clickCameraPhoto receives the free slot count from the add tile. reloadPhoto receives the
     * tile id and file path when a failed tile is tapped, and the host reports the result back
     * through addSuccessfullyPhotos or setUploadFailedStatus.
     */
    interface CameraPhotoClickListener {
        fun clickCameraPhoto(photoNum: Int)
        fun reloadPhoto(viewId: Int, path: String)
    }
}
