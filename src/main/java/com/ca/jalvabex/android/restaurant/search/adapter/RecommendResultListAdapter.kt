/*
 * Shows a mixed recommendation list in a multi-item adapter. The init block registers one
 * view-holder listener per result UI type, and each row's view type is read from the type field of
 * its MultiTypeItemData. The banner listener is built from the source passed to the constructor,
 * so banner analytics depend on where the list is shown. Clicks go through onItemClickListener,
 * which looks up the tapped item and passes it to handleItemClick. There the type picks a callback
 * on OnRecommendItemClickListener, and the payload is cast to the matching bean.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import android.view.View
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendTakeAwayProductDataBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.fullspan.FullSpanAdapterType
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * 推荐结果列表适配器
 *
 */
class RecommendResultListAdapter(private val source: RecommendSource) :
    FTBaseMultiItemAdapterCompat(),
    FullSpanAdapterType {

    /**
     * 构造函数
     *
     * 初始化 RecommendResultListAdapter 的各个 itemType 对应的 ViewHolder 的 OnCreate 和 OnBind 逻辑
     */
    init {
        // Each registered type value must equal what onItemViewType returns for a row, since that
        // number selects the listener that creates and binds it.
        addItemType(
            ResultLocalLifeSearchUIType.LOCAL_LIFE_POST.type,
            localLifePostVHItemAdapterListener
        )
            .addItemType(
                ResultLocalLifeSearchUIType.GROUP_COMMODITY.type,
                groupCommodityVHItemAdapterListener
            )
            .addItemType(
                ResultLocalLifeSearchUIType.TAKE_AWAY_PRODUCT_CARD.type,
                recommendTakeAwayProductVHItemAdapterListener
            )
            .addItemType(
                ResultLocalLifeSearchUIType.TAKE_AWAY_MERCHANT_CARD.type,
                recommendTakeAwayMerchantVHItemAdapterListener
            )
            .addItemType(
                ResultLocalLifeSearchUIType.AD_BANNER_CARD.type,
                createRecommendBannerVHItemAdapterListener(source)
            )
            .addItemType(
                ResultLocalLifeSearchUIType.RECOMMEND_TITLE_CARD.type,
                recommendTopTitleVHItemAdapterListener
            )
            .onItemViewType { position, list ->
                list[position].type
            }
    }

    /**
     * 设置 RecommendResultListAdapter 的触屏点击监听器
     *
     * @param recommendItemClickListener 推荐页 UI item 被点击的监听器
     */
    fun onItemClickListener(recommendItemClickListener: OnRecommendItemClickListener) {
        // Clicks reach recommendItemClickListener only after this is called; the cast assumes
        // every entry in adapter.items is a MultiTypeItemData.
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val multiTypeItemData = adapter.items[position] as MultiTypeItemData<*>
            handleItemClick(multiTypeItemData, recommendItemClickListener)
        }
    }

    /**
     * 处理 RecommendResultListAdapter getItem 的点击事件
     *
     * @param multiTypeItemData getItem 的 item 多类型结构数据
     * @param recommendItemClickListener getItem 被点击的监听器
     */
    private fun handleItemClick(
        multiTypeItemData: MultiTypeItemData<*>,
        recommendItemClickListener: OnRecommendItemClickListener
    ) {
        // The type is compared to each UI type in turn. A payload of an unexpected class fails the
        // safe cast and the click is dropped. Banner cards, title cards and unknown types trigger
        // no callback.
        val type = multiTypeItemData.type
        when {
            // 本地生活帖子卡片
            type == ResultLocalLifeSearchUIType.LOCAL_LIFE_POST.type -> {
                (multiTypeItemData.data as? LocalLifePostDataBean)?.let {
                    recommendItemClickListener.onLocalLifePostClick(it)
                }
            }
            // 拼团商品卡片
            type == ResultLocalLifeSearchUIType.GROUP_COMMODITY.type -> {
                (multiTypeItemData.data as? RecommendGroupCommodityDataBean)?.let {
                    recommendItemClickListener.onGroupCommodityClick(it)
                }
            }
            // 外卖商品卡片
            type == ResultLocalLifeSearchUIType.TAKE_AWAY_PRODUCT_CARD.type -> {
                (multiTypeItemData.data as? RecommendTakeAwayProductDataBean)?.let {
                    recommendItemClickListener.onTakeAwayProductCardClick(it)
                }
            }
            // 外卖推荐餐厅卡片
            type == ResultLocalLifeSearchUIType.TAKE_AWAY_MERCHANT_CARD.type -> {
                (multiTypeItemData.data as? MiniRestaurantItemBean)?.let {
                    // Merchant cards carry MiniRestaurantItemBean, the same payload the merchant
                    // view holder binds from.
                    recommendItemClickListener.onTakeAwayMerchantCardClick(it)
                }
            }
            // 广告Banner
            type == ResultLocalLifeSearchUIType.AD_BANNER_CARD.type -> {
            }
            else -> {}
        }
    }
}
