/*
 * Multi-type list adapter for orders awaiting evaluation, where each OrderListUIModel row is drawn
 * by one of three providers chosen by its orderUIType.type. The providers are kept as fields so
 * that registerItemProvider can hand them to mProviderDelegate and the setters can later pass the
 * host's callbacks to them. The order listener goes only to the single-restaurant and
 * restaurant-with-goods providers. The banner provider gets only the link block.
 */
package com.ca.jalvabex.android.orders.list.view.adapter

import com.ca.jalvabex.android.orders.list.view.adapter.provider.evaluate.OrderEvaluateMarketingAdsBannerProvider
import com.ca.jalvabex.android.orders.list.view.adapter.provider.evaluate.OrderEvaluateRestaurantAndGoodsProvider
import com.ca.jalvabex.android.orders.list.view.adapter.provider.evaluate.OrderEvaluateSingleRestaurantProvider
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * @Description 订单待评价Fragment中的列表适配器
 */
class OrderEvaluateAdapter(data: List<OrderListUIModel>) :
    MultipleItemRvAdapterWrapper<OrderListUIModel>(data) {

    //定义类型，返回对应的布局
    override fun getViewType(typeBean: OrderListUIModel): Int {
        // The provider whose view type matches this value draws the row.
        return typeBean.orderUIType.type
    }

    /**
     * Created once per adapter, so a listener set later reaches the same instance that is
     * registered.
     */
    private val singleRestaurantProvider = OrderEvaluateSingleRestaurantProvider()

    private val restaurantAndGoodsProvider = OrderEvaluateRestaurantAndGoodsProvider()

    private val marketingAdsBannerProvider = OrderEvaluateMarketingAdsBannerProvider()

    override fun registerItemProvider() {
        //绑定ViewType和Provider
        mProviderDelegate.registerProvider(singleRestaurantProvider as BaseItemProvider<*, *>)
        // Each provider is cast to the star-projected BaseItemProvider type that registerProvider
        // takes.
        mProviderDelegate.registerProvider(restaurantAndGoodsProvider as BaseItemProvider<*, *>)
        mProviderDelegate.registerProvider(marketingAdsBannerProvider as BaseItemProvider<*, *>)
    }

    /**
     * The banner provider is not given this listener; its link clicks go through
     * setBannerSkipLinkBlock instead.
     */
    fun setOrderAllListListener(listener: OrderEvaluateListener) {
        singleRestaurantProvider.setOrderEvaluateListener(listener)
        restaurantAndGoodsProvider.setOrderEvaluateListener(listener)
    }

    fun setBannerSkipLinkBlock(block: (link: String) -> Unit) {
        marketingAdsBannerProvider.setBannerSkipLinkBlock(block)
    }

}
