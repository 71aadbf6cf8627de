/*
 * Horizontal strip of review author avatars that hides itself when there is nothing to show.
 * updateUserPhotoView toggles visibility and submits the list to
 * ChRestaurantEvaluateUserPhotoAdapter.
 */
package com.ca.jalvabex.android.restaurant.evaluate.common.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ca.jalvabex.model.restaurant.evaluate.CollectReviewBean

/**
 * desc   : 评价卡片title下的图片列表
 */
class RestaurantEvaluateUserPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :RecyclerView(context, attrs, defStyleAttr) {

    private val userPhotoAdapter = ChRestaurantEvaluateUserPhotoAdapter()

    init {
        initView()
    }

    private fun initView() {
        // Nested scrolling is off, so a surrounding scroll container does not receive this strip's
        // scroll events.
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = userPhotoAdapter
    }

    fun updateUserPhotoView(userPhotoList: List<CollectReviewBean>?){
        // Null or empty input hides the strip without touching the adapter's current list.
        if (userPhotoList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        userPhotoAdapter.submitList(userPhotoList)
    }
}
