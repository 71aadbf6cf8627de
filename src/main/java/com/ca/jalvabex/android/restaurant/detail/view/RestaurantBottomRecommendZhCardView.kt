package com.ca.jalvabex.android.restaurant.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.android.restaurant.detail.view.adapter.RestaurantBottomRecommendZhAdapter
import com.chad.library.adapter.base.divider.RecycleViewDivider

/**
 * desc : 底部推荐 (中文版卡片)
 */
class RestaurantBottomRecommendZhCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RestaurantBottomRecommendCardView(context, attrs, defStyleAttr) {

    // Read once by initViews, which runs while the base class is being built: plain getters, no state.
    override val adapter
        get() = RestaurantBottomRecommendZhAdapter()

    override val itemDecoration: RecyclerView.ItemDecoration
        get() = RecycleViewDivider(context, LinearLayout.HORIZONTAL, dp2px(8), Color.TRANSPARENT)
}
