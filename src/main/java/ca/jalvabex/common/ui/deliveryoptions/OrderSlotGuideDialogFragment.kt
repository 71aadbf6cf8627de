/*
 * Shows a bottom-anchored dialog with an address, a door-opening guide image and a horizontal row
 * of photo thumbnails, where tapping a thumbnail opens a full-screen image viewer. Callers go
 * through displayGuideDialog, which packs the three values into the fragment's arguments.
 * Delegated properties read them back from those arguments. The window is resized and made
 * transparent once the view exists. The close and confirm buttons and the photo list are wired up
 * in initView, while the address and guide image are filled in initData. The photo list feeds a
 * lazily built adapter, and the list's spacing decoration reads that same adapter's item count.
 */
package ca.jalvabex.common.ui.deliveryoptions

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.mvvm.view.KTXSupportMVVMDialogFragment
import ca.jalvabex.common.ktx.IntentStringArrayListProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiOrderSlotGuideLayoutBinding
import ca.jalvabex.common.ui.databinding.UiOrderSlotGuidePhotoItemLayoutBinding
import ca.jalvabex.common.ui.glide.ImageLoader
import com.lxj.xpopup.XPopup

/**
 * 开门指引操作弹框
 */
class OrderSlotGuideDialogFragment : KTXSupportMVVMDialogFragment<UiOrderSlotGuideLayoutBinding>() {

    /**
     * Argument keys: displayGuideDialog writes these into the Bundle, and the delegated properties
     * below read them back, so both sides must use the same constant.
     */
    companion object {
        private const val KEY_ADDRESS = "address"
        private const val KEY_PHOTOS = "photos"
        private const val KEY_GUIDE_IMAGE_URL = "openGuideImageUrl"

        /**
         * 显示开门指引弹框
         */
        fun displayGuideDialog(
            manager: FragmentManager,
            address: String?,
            photos: List<String>,
            openGuideImageUrl: String?,
        ) {
            // The values travel as fragment arguments rather than constructor fields, so a
            // fragment recreated by the FragmentManager still gets them; the photos are copied
            // into a new ArrayList because putStringArrayList only accepts ArrayList.
            val dialogFragment = OrderSlotGuideDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ADDRESS, address)
                    putStringArrayList(KEY_PHOTOS, arrayListOf<String>().apply { addAll(photos) })
                    putString(KEY_GUIDE_IMAGE_URL, openGuideImageUrl)
                }
            }
            // The class's simple name is used as the fragment tag.
            dialogFragment.show(manager, OrderSlotGuideDialogFragment::class.java.simpleName)
        }
    }

    /**
     * All three properties are nullable, since an argument may be absent or stored as null.
     */
    private val address: String? by IntentStringProperty(KEY_ADDRESS)
    private val photos: ArrayList<String>? by IntentStringArrayListProperty(KEY_PHOTOS)
    private val openGuideImageUrl: String? by IntentStringProperty(KEY_GUIDE_IMAGE_URL)

    private val cardBackground by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(requireContext(), R.color.common_color_FBFBFB)
            cornerRadius = dp2px(10f)
            setStroke(dp2px(1), ContextCompat.getColor(requireContext(), R.color.common_color_F1F1F2))
        }
    }

    /**
     * The adapter is built on first access, and a null photos argument becomes an empty list,
     * which gives zero items; the list is fixed once the adapter exists.
     */
    private val mPhotoAdapter by lazy {
        PhotoAdapter(photos.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog object is created, so that it applies to
        // the dialog.
        setStyle(STYLE_NORMAL, R.style.common_bottom_dialog_style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there is no dialog or window, the layout changes are skipped.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): UiOrderSlotGuideLayoutBinding {
        return UiOrderSlotGuideLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Close and confirm both just dismiss; dismissAllowingStateLoss does not throw if the host
        // state was already saved.
        viewBinding.ivClose.onNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.ivConfirm.onNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        // Each card gets its own drawable instance: a fill colour, a 10dp corner radius and a 1dp
        // stroke.
        viewBinding.llSlotInfo.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(requireContext(), R.color.common_color_FBFBFB)
            cornerRadius = dp2px(10f)
            setStroke(dp2px(1), ContextCompat.getColor(requireContext(), R.color.common_color_F1F1F2))
        }
        viewBinding.llGuideLayout.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(requireContext(), R.color.common_color_FBFBFB)
            cornerRadius = dp2px(10f)
            setStroke(dp2px(1), ContextCompat.getColor(requireContext(), R.color.common_color_F1F1F2))
        }
        viewBinding.llPhoto.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The decoration adds a 10dp gap after every item except the last; with 3 photos,
            // positions 0 and 1 get 10dp and position 2 gets 0.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildLayoutPosition(view)
                    // A view without a layout position gets no offset.
                    if (position == RecyclerView.NO_POSITION) return
                    outRect.right = if (position == mPhotoAdapter.itemCount - 1) 0 else dp2px(10)
                }
            })
            // Turning nested scrolling off keeps the horizontal list from taking part in a
            // parent's nested scrolling.
            isNestedScrollingEnabled = false
            adapter = mPhotoAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A null address leaves the text empty.
        viewBinding.tvAddress.text = address
        // The same placeholder drawable is shown while loading and on error, including when the
        // URL is null.
        viewBinding.openGuideImage.loadThumbnail(
            openGuideImageUrl,
            placeHolder = R.drawable.ic_placeholder_figure,
            error = R.drawable.ic_placeholder_figure
        )
    }

    /**
     * The adapter lists photo strings from a fixed list, with one item per string and no updates
     * after creation.
     */
    private class PhotoAdapter(private val photoList: List<String>): RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(UiOrderSlotGuidePhotoItemLayoutBinding.inflate(parent.context.getInflater(), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.onBindView(photoList[position])
        }

        override fun getItemCount(): Int {
            return photoList.size
        }

        inner class ViewHolder(private val viewBinding: UiOrderSlotGuidePhotoItemLayoutBinding): RecyclerView.ViewHolder(viewBinding.root) {

            /**
             * init runs once per holder, so the background and click listener are set once, while
             * the bound photo changes through onBindView.
             */
            init {
                viewBinding.ivImagePreview.background = shapeDrawable {
                    shape = GradientDrawable.RECTANGLE
                    color = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_000000)
                    cornerRadius = dp2px(3f)
                }
                viewBinding.root.onNoDoubleClickListener {
                    // The photo is looked up by the holder's position at click time, not at bind
                    // time; blank entries open nothing.
                    val photo = photoList[bindingAdapterPosition]
                    if (photo.isBlank()) return@onNoDoubleClickListener
                    previewPhoto(photo, viewBinding.ivPhoto)
                }
            }

            private  fun previewPhoto(photo: String, srcView: ImageView) {
                // The viewer gets no source view to animate from, and its save button is hidden.
                XPopup.Builder(srcView.context)
                    .asImageViewer(null, photo, ImageLoader()).isShowSaveButton(false)
                    .show()
            }
            fun onBindView(photo: String) {
                // Thumbnails use the same placeholder for loading and error as the guide image.
                viewBinding.ivPhoto.loadThumbnail(
                    photo,
                    placeHolder = R.drawable.ic_placeholder_figure,
                    error = R.drawable.ic_placeholder_figure
                )
            }
        }
    }
}
