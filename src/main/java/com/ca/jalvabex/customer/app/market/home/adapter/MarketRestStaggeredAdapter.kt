/*
 * Feeds a staggered, multi-type RecyclerView in which each bean's type field selects the provider
 * that renders it. One goods provider and one banner provider are created once, registered, and
 * reused for every row of their type. Click listeners and the order-commit flag are passed down to
 * those providers. Banner auto-play follows each holder's attachment to the window.
 */
package com.ca.jalvabex.customer.app.market.home.adapter

import ca.jalvabex.android.widgets.bgabanner.BGABanner

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.adapter.provider.MarketRestStaggeredBannerProvider
import com.ca.jalvabex.customer.app.market.home.adapter.provider.MarketRestStaggeredGoodsProvider
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class MarketRestStaggeredAdapter(data: List<MarketRestStaggeredGoodsTypeBean>) :
    MultipleItemRvAdapterWrapper<MarketRestStaggeredGoodsTypeBean>(data) {

    private var goodsProvider: MarketRestStaggeredGoodsProvider = MarketRestStaggeredGoodsProvider()
    private var bannerProvider: MarketRestStaggeredBannerProvider = MarketRestStaggeredBannerProvider()

    /**
     * The type value is used directly as the view type, so it has to match a type handled by one
     * of the registered providers.
     */
    override fun getViewType(typeBean: MarketRestStaggeredGoodsTypeBean): Int = typeBean.type

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(goodsProvider)
        mProviderDelegate.registerProvider(bannerProvider)
    }

    fun setListener(
        goodsViewClickListener: OnGoodsViewClickListener,
        bannerViewClickListener: MarketRestStaggeredBannerProvider.RestWaterfallBannerListener
    ) {
        goodsProvider.setListener(goodsViewClickListener)
        bannerProvider.setListener(bannerViewClickListener)
    }

    /**
     * Only the goods provider receives this flag; banner rows are not affected.
     */
    fun setProviderCouldCommitOrder(couldCommitOrder: Boolean) {
        goodsProvider.setCouldCommitOrder(couldCommitOrder)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders whose layout has no category_banner view return null here, and the ?. skips
        // them.
        holder.getView<BGABanner>(R.id.category_banner)?.startAutoPlay()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stopping on detach pairs with the start in onViewAttachedToWindow, so a banner that has
        // left the screen stops cycling.
        holder.getView<BGABanner>(R.id.category_banner)?.stopAutoPlay()
    }
}
