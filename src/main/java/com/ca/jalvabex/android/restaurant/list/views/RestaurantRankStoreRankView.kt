/*
 * Shows the ranking-list label for a store in a restaurant list item, with an arrow when the label
 * is clickable. initData hides the view for null data or a blank title; otherwise it sets the
 * title and shows the arrow according to isCanClick. initViews sets the background and a click
 * handler. On click, the handler checks viewData and, if it is clickable, opens its alertLink
 * through the first registered FeatureMainProvider and records an analytics event.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListRankStoreRankTagViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.spi.ServiceRegistry

/**
 * Rank 当前菜品门店所处排行榜的信息 View
 */
class RestaurantRankStoreRankView : KTXSupportConstraintLayout<RestaurantListRankStoreRankTagViewBinding, RestaurantRankTagBean> {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun initViews() {
        setBackground(shapeDrawable {
            color = context.getColor(R.color.common_color_FFF2E9)
            cornerRadius = 4f.dp2px()
        })
        // The handler reads viewData when the click happens instead of capturing the data at setup
        // time.
        onNoDoubleClickListener {
            if (viewData?.isCanClick() == true) {
                // If no provider is registered, navigation is skipped but the event below is still
                // logged. A null alertLink is passed as an empty string.
                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).firstOrNull()
                    ?.startLinkSkip(context, viewData?.alertLink.orEmpty())
                rankTagViewClickEvent()
            }
        }
    }

    private fun rankTagViewClickEvent(){
       // Sends the click event with no extra attributes.
       AnalyticsManager.growingIOServer.event("RestListRankingTagClick",null)
    }

    override fun createViewBinding(): RestaurantListRankStoreRankTagViewBinding {
        return RestaurantListRankStoreRankTagViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun initData(data: RestaurantRankTagBean?) {
        // The view is hidden when the data is missing or the title is null or blank.
        if (data == null || !data.title.isNotNullOrEmptyOrBlank()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            updateRankDesc(data)
        }
    }

    private fun updateRankDesc(data: RestaurantRankTagBean) {
        viewBinding.tvRank.text = data.title
        // The arrow follows the same isCanClick check that the click handler uses, so it appears
        // only on labels that respond to taps.
        viewBinding.ivRankArrow.isVisible = data.isCanClick()
    }

}
