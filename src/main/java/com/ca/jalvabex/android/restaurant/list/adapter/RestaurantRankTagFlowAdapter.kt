/*
 * Supplies tag views to a flow layout and picks a layout for each tag from its rank tag type:
 * image, icon image, store ranking, or a publicize layout for any other type. Creation and binding
 * switch on the same type, so onBindView relies on onCreateView having inflated the matching view
 * for that position. Clicking a tag that is a RestaurantRankTagBean opens its alert link through
 * the first registered main-feature provider and records an analytics event. Subclasses can change
 * only how the fallback publicize tag is bound.
 */
package com.ca.jalvabex.android.restaurant.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.restaurant.list.views.RestaurantRankPublicizeTagView
import com.ca.jalvabex.android.restaurant.list.views.RestaurantRankPublicizeTagViewData
import com.ca.jalvabex.android.restaurant.list.views.RestaurantRankStoreRankView
import com.ca.jalvabex.android.restaurant.list.views.RestaurantRankTagView
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.common.RestaurantRankTagType
import com.ca.jalvabex.spi.ServiceRegistry

open class RestaurantRankTagFlowAdapter(private val tagsList: List<StyleTagsBean>) :
    MaterialTagFlowLayout.TagFlowAdapter() {
    override fun onCreateView(
        context: Context,
        parent: MaterialTagFlowLayout?,
        position: Int
    ): View {
        return when (tagsList[position].rankTagType) {
            RestaurantRankTagType.IMAGE_RANKING -> {
                View.inflate(context, R.layout.restaurant_list_tag_item_image_type, null).apply {
                    // Inflating with a null root drops the XML root's layout params, so this
                    // branch sets a fixed 158×20 dp size converted to pixels. The other branches
                    // set no params here.
                    val width = dp2px(158)
                    val height = dp2px(20)
                    layoutParams = ViewGroup.LayoutParams(width, height)
                }
            }
            RestaurantRankTagType.ICON_IMAGE_RANKING -> {
                View.inflate(context, R.layout.restaurant_list_rank_tag_item_layout, null)
            }
            RestaurantRankTagType.STORE_RANKING -> {
                View.inflate(context, R.layout.restaurant_list_rank_tag_store_rank_item_layout, null)
            }
            else -> {
                View.inflate(context, R.layout.restaurant_list_rank_tag_publicize_item_layout, null)
            }
        }
    }

    override fun onBindView(view: View, position: Int) {
        val data = tagsList[position]
        when (data.rankTagType) {
            RestaurantRankTagType.IMAGE_RANKING -> {
                initImageTagView(view, data)
            }
            RestaurantRankTagType.ICON_IMAGE_RANKING -> {
                // A tag of this type that is not a RestaurantRankTagBean reaches the view's update
                // as null.
                initRankTagView(view, data as? RestaurantRankTagBean)
            }
            RestaurantRankTagType.STORE_RANKING -> {
                initStoreRankView(view, data as? RestaurantRankTagBean)
            }
            else -> {
                initNormalTagView(view, data)
            }
        }
    }

    private fun initStoreRankView(view: View, data: RestaurantRankTagBean?) {
        (view as? RestaurantRankStoreRankView)?.updateViewWithData(data)
    }

    /**
     * This is a direct cast, so a view that is not a GlideImageViewCompat throws
     * ClassCastException. The other init methods use safe casts and skip the update instead.
     */
    private fun initImageTagView(view: View, data: StyleTagsBean) {
        (view as GlideImageViewCompat).loadThumbnail(data.leftIcon)
    }

    private fun initRankTagView(view: View, data: RestaurantRankTagBean?) {
        if (view is RestaurantRankTagView) {
            view.updateViewWithData(data)
        }
    }

    /**
     * Wraps the tag in view data before the update. The method is open so that subclasses can
     * replace this step.
     */
    protected open fun initNormalTagView(view: View, data: StyleTagsBean) {
        val viewData = RestaurantRankPublicizeTagViewData(data)
        (view as? RestaurantRankPublicizeTagView)?.updateViewWithData(viewData)
    }

    /**
     * The count equals the list size, so an empty list produces no tags.
     */
    override fun getCount() = tagsList.size

    override fun onViewClicked(view: View, position: Int) {
        super.onViewClicked(view, position)
        // Only RestaurantRankTagBean tags do anything beyond the base click handling.
        when (val tag = tagsList[position]) {
            is RestaurantRankTagBean -> {
                // The link opens on the click itself.
                // A blank link skips both navigation and the analytics event.
                if (tag.alertLink.isNullOrEmptyOrBlank()) return
                // Takes the first FeatureMainProvider found. If none is registered, navigation is
                // skipped, but the analytics event below still fires.
                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                    .toList()
                    .firstOrNull()
                    ?.startLinkSkip(view.context, tag.alertLink.orEmpty())
                AnalyticsManager.growingIOServer.event(AnalyticsEvent.create("RestListRankingTagClick", null))
            }
        }
    }
}
