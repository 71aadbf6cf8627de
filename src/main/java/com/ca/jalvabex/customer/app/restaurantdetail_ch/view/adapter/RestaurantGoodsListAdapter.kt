/*
 * Shows a restaurant's goods list as a multi-type RecyclerView. Each GoodsListViewTypeBean's type
 * picks one of ten registered item providers, and that provider inflates and binds the row. Clicks
 * from the goods, not-on-sale, coupon and banner rows go to one shared wrapper listener. The
 * wrapper forwards them to whatever OnGoodsViewClickListener the screen set last, so the screen
 * can attach its listener after the providers exist. The commit-order flag is copied into three
 * providers only when registerItemProvider runs, so setCouldCommitOrder must be called before that
 * to affect them. Banner rows start auto-play when attached to the window and stop it when
 * detached.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.view.View

import ca.jalvabex.android.widgets.bgabanner.BGABanner

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.AlreadyPurchaseGoodsProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.CategoryEmptyChProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.CategorySubTitleProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.CategoryTitleProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.GoodsActivityBannerProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.GoodsProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.NoOnSaleExpandProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.NoOnSaleGoodsProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.ProductCouponProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.WeComProductProvider
import com.ca.jalvabex.model.restaurant.detail.RestaurantBannerActivityItemModel
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class RestaurantGoodsListAdapter : MultipleItemRvAdapterWrapper<GoodsListViewTypeBean>(null) {
    private val categoryTitleProvider = CategoryTitleProvider()
    private val categorySubTitleProvider = CategorySubTitleProvider()
    private val categoryEmptyProvider = CategoryEmptyChProvider()
    /**
     * One instance is shared by every provider that takes a listener. It has no target of its own
     * and reads goodsViewClickListener at click time.
     */
    private val goodsItemViewClickListener = GoodsItemViewClickListenerWrapper()
    /**
     * Null until setOnGoodsViewClickListener runs; while it is null every forwarded click is
     * dropped.
     */
    private var goodsViewClickListener: OnGoodsViewClickListener? = null
    /**
     * Defaults to true and is read only inside registerItemProvider.
     */
    private var couldCommitOrder = true

    /**
     * These providers are built in registerItemProvider, not at construction, so touching them
     * before it runs throws UninitializedPropertyAccessException.
     */
    private lateinit var goodsProvider: GoodsProvider
    private lateinit var alreadyPurchaseGoodsProvider: AlreadyPurchaseGoodsProvider
    private lateinit var noOnSaleGoodsProvider: NoOnSaleGoodsProvider
    private lateinit var noOnSaleExpandProvider: NoOnSaleExpandProvider
    private lateinit var productCouponProvider: ProductCouponProvider
    private lateinit var goodsActivityBannerProvider: GoodsActivityBannerProvider
    private lateinit var weComProductDataProvider: WeComProductProvider

    /**
     * This value is the key used to pick which registered provider binds the row.
     */
    override fun getViewType(goodsListBean: GoodsListViewTypeBean): Int {
        return goodsListBean.type
    }

    override fun registerItemProvider() {
        // The banner provider gets the listener through a setter rather than its constructor.
        // WeComProductProvider gets no listener from this adapter.
        goodsActivityBannerProvider = GoodsActivityBannerProvider()
        goodsActivityBannerProvider.setBannerItemClickListener(goodsItemViewClickListener)
        goodsProvider = GoodsProvider(goodsItemViewClickListener)
        // couldCommitOrder is copied here as a snapshot, so a later setCouldCommitOrder call does
        // not reach goodsProvider, alreadyPurchaseGoodsProvider or productCouponProvider.
        goodsProvider.setCouldCommitOrder(couldCommitOrder)
        noOnSaleGoodsProvider = NoOnSaleGoodsProvider(goodsItemViewClickListener)
        noOnSaleExpandProvider = NoOnSaleExpandProvider(goodsItemViewClickListener)
        alreadyPurchaseGoodsProvider = AlreadyPurchaseGoodsProvider(goodsItemViewClickListener)
        alreadyPurchaseGoodsProvider.setCouldCommitOrder(couldCommitOrder)
        productCouponProvider = ProductCouponProvider(goodsItemViewClickListener)
        productCouponProvider.setCouldCommitOrder(couldCommitOrder)
        weComProductDataProvider = WeComProductProvider()

        // Ten providers are registered here. A new row type needs its provider added here as well
        // as a matching type value in the data.
        mProviderDelegate.registerProvider(categoryTitleProvider)
        mProviderDelegate.registerProvider(categorySubTitleProvider)
        mProviderDelegate.registerProvider(categoryEmptyProvider)
        mProviderDelegate.registerProvider(goodsProvider)
        mProviderDelegate.registerProvider(alreadyPurchaseGoodsProvider)
        mProviderDelegate.registerProvider(noOnSaleGoodsProvider)
        mProviderDelegate.registerProvider(noOnSaleExpandProvider)
        mProviderDelegate.registerProvider(productCouponProvider)
        mProviderDelegate.registerProvider(weComProductDataProvider)
        mProviderDelegate.registerProvider(goodsActivityBannerProvider)
    }

    /**
     * Only updates the field, so it affects the providers only if called before
     * registerItemProvider.
     */
    fun setCouldCommitOrder(couldCommitOrder: Boolean) {
        this.couldCommitOrder = couldCommitOrder
    }

    /**
     * Can be called at any time, because the wrapper looks up this listener on each click.
     */
    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener) {
        goodsViewClickListener = listener
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Rows without an iv_banner view return null and are skipped, so auto-play runs only while
        // a banner row is attached.
        holder.getView<BGABanner>(R.id.iv_banner)?.startAutoPlay()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the banner timer when the row is detached, so detached banners do not keep
        // cycling.
        holder.getView<BGABanner>(R.id.iv_banner)?.stopAutoPlay()
    }

    /**
     * Each callback passes its arguments unchanged to goodsViewClickListener, or does nothing when
     * that is null.
     */
    inner class GoodsItemViewClickListenerWrapper : OnGoodsViewClickListener {
        override fun onGoodsItemViewClick(
            view: View,
            data: GoodsDetailsBean,
            position: Int,
            location: IntArray
        ) {
            goodsViewClickListener?.onGoodsItemViewClick(view, data, position, location)
        }

        override fun onGoodsAddClick(view: View, data: GoodsDetailsBean, position: Int, location: IntArray) {
            goodsViewClickListener?.onGoodsAddClick(view, data, position, location)
        }

        override fun onGoodsReduceClick(view: View, data: GoodsDetailsBean, position: Int) {
            goodsViewClickListener?.onGoodsReduceClick(view, data, position)
        }

        override fun onGoodsAttributesClick(
            view: View,
            data: GoodsDetailsBean,
            position: Int,
            location: IntArray
        ) {
            goodsViewClickListener?.onGoodsAttributesClick(view, data, position, location)
        }

        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean) {
            goodsViewClickListener?.onGoodsAppointTimeClick(data)
        }

        override fun onNoOnSaleExpandItemClick(view: View, data: MutableList<GoodsListViewTypeBean>?, position: Int, isExpand: Boolean) {
            goodsViewClickListener?.onNoOnSaleExpandItemClick(view, data, position, isExpand)
        }

        override fun onSkipToRankingListClick(styleType: String?, data: GoodsDetailsBean?) {
            goodsViewClickListener?.onSkipToRankingListClick(styleType, data)
        }

        override fun onProductCouponClick(
            view: View?,
            data: ProductCouponBean?,
            position: Int,
            location: IntArray?
        ) {
            // The interface's default implementation runs first, then the screen's listener.
            super.onProductCouponClick(view, data, position, location)
            goodsViewClickListener?.onProductCouponClick(view, data, position, location)
        }

        override fun onGoodsActivityDetailBannerClick(view: View?, data: RestaurantBannerActivityItemModel?) {
            super.onGoodsActivityDetailBannerClick(view, data)
            goodsViewClickListener?.onGoodsActivityDetailBannerClick(view, data)
        }

        override fun onGoodsActivityLinkBannerClick(view: View?, data: RestaurantBannerActivityItemModel?) {
            super.onGoodsActivityLinkBannerClick(view, data)
            goodsViewClickListener?.onGoodsActivityLinkBannerClick(view, data)
        }

        override fun onSingleGoodsActivityBannerClick(view: View?, data: RestaurantBannerActivityItemModel?) {
            super.onSingleGoodsActivityBannerClick(view, data)
            goodsViewClickListener?.onSingleGoodsActivityBannerClick(view, data)
        }
    }
}
