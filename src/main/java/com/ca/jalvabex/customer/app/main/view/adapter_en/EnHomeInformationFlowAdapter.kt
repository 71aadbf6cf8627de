/*
 * Binds the home information feed, drawing each EnHomeInformationModuleBean with the item provider
 * registered for its type number from EnHomeInformationComponentType. Two providers receive
 * listeners from inner classes that edit this adapter's own items. The order-task card removes its
 * row after a short delay, and a normal restaurant row can be removed or have its dislike feedback
 * cleared.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en

import android.view.View
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnAdsBannerItemProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnCategoryItemProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnCollectOrderTaskItemProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnCollectOrderTaskListener
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnDineInGroupProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnDoubleBannerItemProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnDoubleThreeBannerItemProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnFlowTopBannerItemProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnMemberShipOrderItemProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnPageRestaurantProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnRecommendGoodsItemProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnRecommendRestaurantsItemProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnRestaurantNormalItemProvider
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapter

class EnHomeInformationFlowAdapter : FTBaseMultiItemAdapter<EnHomeInformationModuleBean>() {
    init {
        // The normal restaurant provider gets this listener, so its remove and cancel-feedback
        // actions change this adapter's list.
        addItemType(EnHomeInformationComponentType.NORMAL_RESTAURANT.type, EnRestaurantNormalItemProvider().apply {
            setSimilarMerchantAdapterListener(ISimilarMerchantAdapterListener())
        }) //普通常规商家列表
            .addItemType(EnHomeInformationComponentType.RECOMMEND_RESTAURANT.type, EnRecommendRestaurantsItemProvider()) //Recommend for you
            .addItemType(EnHomeInformationComponentType.RECOMMEND_GOODS.type, EnRecommendGoodsItemProvider()) //Browse Popular Items
            .addItemType(EnHomeInformationComponentType.DINE_IN_GROUP.type, EnDineInGroupProvider()) //Check what these restaurants offer
            .addItemType(EnHomeInformationComponentType.RECOMMEND_CATEGORY.type, EnCategoryItemProvider()) //Browse by category
            .addItemType(EnHomeInformationComponentType.DOUBLE_BANNER.type, EnDoubleBannerItemProvider()) //两个banner广告
            .addItemType(EnHomeInformationComponentType.DOUBLE_THREE_BANNER.type, EnDoubleThreeBannerItemProvider()) //上面一个banner下面一个广告  一个广告二个banner
            .addItemType(EnHomeInformationComponentType.PAGER_RESTAURANT.type, EnPageRestaurantProvider()) //张贴餐厅列表   左右滑动    支援标题
            .addItemType(EnHomeInformationComponentType.ORDER_TASK.type, EnCollectOrderTaskItemProvider().apply {
                // The order-task card gets the listener that removes its own row after a delay.
                setEnCollectOrderTaskListener(IEnCollectOrderTaskListener())
            }) //收货小组件 -- 统计信息卡片
            .addItemType(EnHomeInformationComponentType.VIP_TASK.type, EnMemberShipOrderItemProvider()) //收货小组件 -- 会员或者未领取优惠卡片 都是一个订单
            .addItemType(EnHomeInformationComponentType.MIDDLE_AD_WARE_BANNER2.type, EnAdsBannerItemProvider())
            .addItemType(EnHomeInformationComponentType.EN_FLOW_TOP_BANNER.type, EnFlowTopBannerItemProvider())
            .onItemViewType { position, list ->
                list[position].type
            }
    }

    /**
     * @param position 根据 position 来删除 view
     */
    inner class IEnCollectOrderTaskListener : EnCollectOrderTaskListener {
        /**
         * The removal waits 500ms. The item's index is looked up again when it runs, because the list may
         * have changed in the meantime and the stored position could then point at another item.
         */
        override fun onRemoveOrderTaskStatusView(view: View, position: Int) {
            // An out-of-range position ends here without scheduling anything; otherwise the bean
            // itself is captured rather than its index.
            val item = items.getOrNull(position) ?: return
            view.postDelayed({
                // The comparison is by identity, so only that exact bean instance is removed,
                // never an equal copy. If the bean has already left the list, nothing happens.
                val index = items.indexOfFirst { it === item }
                if (index >= 0) {
                    removeAt(index)
                }
            }, 500)
        }
    }

    /**
     * Handles actions from normal restaurant rows; both methods do nothing for a position outside
     * 0 until items.size.
     */
    inner class ISimilarMerchantAdapterListener : SimilarMerchantAdapterListener<RestaurantListItemBean> {
        /* 移除这个餐厅Item */
        override fun removeRestaurantItem(view: View?, position: Int) {
            if (position >= 0 && position < items.size) {
                (items as MutableList<EnHomeInformationModuleBean>).removeAt(position)
                // Every row is rebound after the removal, so rows below the removed one are
                // redrawn at their shifted positions.
                notifyDataSetChanged()
            }
        }

        /* 取消反馈 */
        override fun cancelRestaurantDislike(data: RestaurantListItemBean?, position: Int) {
            if (position >= 0 && position < items.size) {
                val homeInfo = items[position]
                // Both copies of the reason are emptied, so the row stops showing the dislike
                // whichever copy its provider reads. A null model or missing original data is
                // simply skipped.
                homeInfo.enRestaurantNormalModel?.feedBackUnlikeReason = ""//删除enRestaurantNormalModel里的信息
                homeInfo.originalData?.restaurantData?.userUnlikeReason = ""//删除originalData里的信息
                // Only this row is rebound, since the list length has not changed.
                notifyItemChanged(position)//刷新界面
            }
        }

    }

}
