/*
 * RecyclerView that shows up to three of a review's attachments in a three-column grid and opens a
 * preview of all of them when one is tapped. bindData stores the full attachment list and the list
 * of non-blank URLs, then submits only the first three items to
 * EvaluateItemGoodDetailImageAdapter. The click listener reads both stored lists to turn a grid
 * position into a preview index. Taps before any bindData do nothing, because the URL list is
 * still null.
 */
package com.ca.jalvabex.android.restaurant.evaluate.common.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.showImagePreview
import ca.jalvabex.common.ui.glide.ImageLoader

import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

class EvaluateItemGoodDetailImageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :RecyclerView(context, attrs, defStyleAttr) {


    private var evaluatePhotoList: MutableList<String>? = null
    private var evaluateAttachmentList: List<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO>? = null
    private val imgAdapter: EvaluateItemGoodDetailImageAdapter by lazy { EvaluateItemGoodDetailImageAdapter() }
    init {
        initView()
    }

    private fun initView() {
        layoutManager = GridLayoutManager(context, 3)
        this.isNestedScrollingEnabled = false
        imgAdapter.setOnItemClickListener { adapter, view, position ->
            evaluatePhotoList?.let {
                // The grid index is mapped to the preview list by counting the attachments before
                // it that have a url.
                val index = evaluateAttachmentList.orEmpty().take(position)
                    .count { item -> item.url.isNotNullOrEmptyOrBlank() }
                // The index is clamped to the preview list. When the list is empty, lastIndex is
                // -1, so the index becomes 0.
                it.showImagePreview(context, null, ImageLoader(), minOf(index, maxOf(it.lastIndex, 0)))
            }
        }
        adapter = imgAdapter
    }

    fun bindData(data: List<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO>?){
        // Null entries are dropped first. A null, empty or all-null list hides the view and keeps
        // any lists stored by an earlier call.
        data?.filterNotNull()?.takeIf(List<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO>::isNotEmpty)?.let {
            this.evaluatePhotoList = getBrowsePhotoList(it)
            this.evaluateAttachmentList = it
            visibility = VISIBLE
            // Only three tiles are shown, but the preview list keeps every URL.
            imgAdapter.submitList(it.take(3))
            return
        }
        visibility = GONE
    }

    private fun getBrowsePhotoList(evaluateList: List<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO>): MutableList<String> {
        val result = mutableListOf<String>()
        evaluateList.forEach {
            if (it.url.isNotNullOrEmptyOrBlank()) {
                result.add(it.url)
            }
        }

        return result
    }


}
