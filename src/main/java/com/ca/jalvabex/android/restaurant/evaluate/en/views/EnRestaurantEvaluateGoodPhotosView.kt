/*
 * Shows a review's attachments as a horizontal strip of thumbnails and opens a preview of all
 * usable images when one is tapped. bindData hides the view for an empty list and hands the list
 * to the adapter. The click handler builds the preview list from the adapter's current items, so
 * it follows whatever was bound last.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.showImagePreview
import ca.jalvabex.common.ui.glide.ImageLoader
import com.ca.jalvabex.android.restaurant.evaluate.en.adapter.EnRestaurantEvaluateGoodPhotosAdapter
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

/**
 * 英文点评的图片行：横向缩略图，点击打开全部图片的预览；无图时隐藏
 */
class EnRestaurantEvaluateGoodPhotosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val photosAdapter = EnRestaurantEvaluateGoodPhotosAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        isNestedScrollingEnabled = false
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // Adds an 8dp gap before every item except the first, so the strip starts flush
                // with the view's edge.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = dp2px(8)
                }
            }
        })
        photosAdapter.setOnItemClickListener { adapter, _, position ->
            val urls = adapter.items.mapNotNull { it.url?.takeIf { url -> url.isNotNullOrEmptyOrBlank() } }
            // This maps the tapped adapter position into the filtered list by counting usable urls
            // before it. For items [a, blank, c], tapping c at position 2 gives index 1, which is
            // c in [a, c].
            val previewIndex = adapter.items.take(position).count { it.url.isNotNullOrEmptyOrBlank() }
            urls.showImagePreview(context, null, ImageLoader(), previewIndex)
        }
        adapter = photosAdapter
    }

    fun bindData(data: List<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO>) {
        visibility = if (data.isEmpty()) GONE else VISIBLE
        photosAdapter.submitList(data)
    }
}
