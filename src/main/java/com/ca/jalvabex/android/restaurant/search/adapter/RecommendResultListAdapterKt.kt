/*
 * Defines the view-holder listeners that RecommendResultListAdapter registers for product,
 * merchant and banner cards. Each onCreate inflates a view-binding layout without attaching it and
 * wraps it in a holder. Each onBind safe-casts the item's data to the expected model and hands it
 * to the root view, doing nothing when the item or data is null or of another class. The merchant
 * and banner listeners take the first FeatureMainProvider from ServiceRegistry, to convert
 * restaurant data and to open banner links. The banner listener is created per RecommendSource,
 * which picks the analytics events for taps and impressions.
 */
@file:JvmName("RecommendResultListAdapterKt")

package com.ca.jalvabex.android.restaurant.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.restaurant.databinding.RecommendResultAdsBannerWaterFallItemViewBinding
import ca.jalvabex.android.restaurant.databinding.RecommendResultTakeAwayMerchantWaterFallItemViewBinding
import ca.jalvabex.android.restaurant.databinding.RecommendResultTakeAwayProductWaterFallItemLayoutBinding
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerViewModel
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.order.common.OrderEvent
import com.ca.jalvabex.model.restaurant.search.RecommendTakeAwayProductDataBean
import com.ca.jalvabex.model.user.UserCenterEvent
import com.ca.jalvabex.spi.ServiceRegistry
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

// *** ViewHolder ***  //

/** 外卖商品卡片 Adapter 内视图监听器 */
val recommendTakeAwayProductVHItemAdapterListener =
    object : OnMultiItemAdapterListener<MultiTypeItemData<*>, ResultRecommendTakeAwayProductViewHolder> {
        // Inflating with the parent but attachToRoot false gives the card the parent's layout
        // params; the RecyclerView attaches it later.
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ResultRecommendTakeAwayProductViewHolder {
            val binding = RecommendResultTakeAwayProductWaterFallItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return ResultRecommendTakeAwayProductViewHolder(binding)
        }

        // position is unused; the product card's root view draws itself from the bean alone.
        override fun onBind(
            holder: ResultRecommendTakeAwayProductViewHolder,
            position: Int,
            item: MultiTypeItemData<*>?
        ) {
            (item?.data as? RecommendTakeAwayProductDataBean)?.let {
                holder.viewBinding.root.updateViewWithData(it)
            }
        }
    }

/** 外卖商家卡片 Adapter 内视图监听器 */
val recommendTakeAwayMerchantVHItemAdapterListener =
    object : OnMultiItemAdapterListener<MultiTypeItemData<*>, ResultRecommendTakeAwayMerchantViewHolder> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ResultRecommendTakeAwayMerchantViewHolder {
            val binding =
                RecommendResultTakeAwayMerchantWaterFallItemViewBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            return ResultRecommendTakeAwayMerchantViewHolder(binding)
        }

        override fun onBind(
            holder: ResultRecommendTakeAwayMerchantViewHolder,
            position: Int,
            item: MultiTypeItemData<*>?
        ) {
            // A payload of another class rebinds nothing, so a recycled holder keeps whatever it
            // showed before.
            val bean = item?.data as? MiniRestaurantItemBean
            bean?.let {
                // The provider is looked up on every bind. If none is registered, module is null
                // and that null is still passed to updateViewWithData.
                val module =
                    ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                        .toList().toList().firstOrNull()?.convertRecommendRestaurantItemModule(
                        it
                    )
                holder.viewBinding.root.updateViewWithData(module)
            }
        }
    }

/** 推荐页 Banner 广告视图监听器 */
fun createRecommendBannerVHItemAdapterListener(source: RecommendSource) =
    object : OnMultiItemAdapterListener<MultiTypeItemData<*>, ResultRecommendBannerViewHolder> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ResultRecommendBannerViewHolder {
            val binding =
                RecommendResultAdsBannerWaterFallItemViewBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            return ResultRecommendBannerViewHolder(binding)
        }

        // Callbacks are set on every bind, before the banner data is applied. Both capture the
        // source given to createRecommendBannerVHItemAdapterListener.
        override fun onBind(
            holder: ResultRecommendBannerViewHolder,
            position: Int,
            item: MultiTypeItemData<*>?
        ) {
            (item?.data as? MarketingAdsBannerDataModel)?.let {
                with(holder.viewBinding.root) {
                    // On a banner tap, the link, or an empty string when it is null, is opened
                    // through the provider when one exists. The click is reported whether or not a
                    // provider was found.
                    setSkipLinkBlock { skipLink ->
                        ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                            .toList().toList().firstOrNull()?.startLinkSkip(
                                context = context,
                                link = skipLink.orEmpty()
                            )
                        reportBannerClickGioEvent(source, skipLink.orEmpty())
                    }
                    setBannerShowBlock { bannerModule ->
                        reportBannerShowGioEvent(source, bannerModule.skipLink ?: "")
                    }
                    // Every banner uses the USER_CENTER_RECOMMEND_BANNER view type, whatever the
                    // source.
                    updateViewWithData(
                        MarketingAdsBannerViewModel(
                            bannerList = it.adwareBannerList,
                            viewType = MarketingAdsViewType.USER_CENTER_RECOMMEND_BANNER
                        )
                    )
                }
            }
        }

        // USER_CENTER reports the account page event, while ORDER_DETAIL and MAX_SHOPPING_CART
        // both fall to the order detail event. For example, a tap from MAX_SHOPPING_CART with a
        // null skipLink sends ORDER_DETAIL_FEED_BANNER_CLICK with url set to an empty string.
        private fun reportBannerClickGioEvent(source: RecommendSource, link: String) {
            val gioEvent = if (source == RecommendSource.USER_CENTER) {
                UserCenterEvent.ACCOUNT_PAGE_FEED_BANNER_CLICK.mark
            } else {
                OrderEvent.ORDER_DETAIL_FEED_BANNER_CLICK.mark
            }
            AnalyticsManager.getGrowingIOServer().event(
                AnalyticsEvent.create(
                    gioEvent,
                    hashMapOf("url" to link)
                )
            )
        }

        // Mirrors the click report with the view events, using the same source rule and a single
        // url parameter.
        private fun reportBannerShowGioEvent(source: RecommendSource, link: String) {
            val gioEvent = if (source == RecommendSource.USER_CENTER) {
                UserCenterEvent.ACCOUNT_PAGE_FEED_BANNER_VIEW.mark
            } else {
                OrderEvent.ORDER_DETAIL_FEED_BANNER_VIEW.mark
            }
            AnalyticsManager.getGrowingIOServer().event(
                AnalyticsEvent.create(
                    gioEvent,
                    hashMapOf("url" to link)
                )
            )
        }
    }
