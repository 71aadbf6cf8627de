/*
 * Shows a list of recommended goods where every row is drawn by a single purchased-goods provider.
 * When the provider is registered, the adapter creates it and hands it a wrapper listener and the
 * current could-commit flag. Each click the provider reports goes through that wrapper to
 * whichever outside listener is set at the moment of the click. Because the flag is copied into
 * the provider only at registration, setCouldCommitOrder has to be called before registration.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.view.View

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.AlreadyPurchaseGoodsProvider
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class RecommendGoodsAdapter(data: MutableList<GoodsListViewTypeBean>) :
    MultipleItemRvAdapterWrapper<GoodsListViewTypeBean>(data) {

    /**
     * Created in registerItemProvider, so reading it before registration throws an
     * uninitialized-property error.
     */
    private lateinit var alreadyPurchaseGoodsProvider: AlreadyPurchaseGoodsProvider
    /**
     * A single instance is handed to the provider, so the outside listener can be swapped later
     * without re-registering.
     */
    private val goodsItemViewClickListener = GoodsItemViewClickListenerWrapper()
    private var goodsViewClickListener: OnGoodsViewClickListener? = null
    private var couldCommitOrder = true//是否可以提交订单

    override fun registerItemProvider() {
        // The wrapper is passed here instead of the outside listener, which may still be null or
        // be replaced later.
        alreadyPurchaseGoodsProvider =
            AlreadyPurchaseGoodsProvider(goodsItemViewClickListener, true)
        alreadyPurchaseGoodsProvider.setCouldCommitOrder(couldCommitOrder)
        mProviderDelegate.registerProvider(alreadyPurchaseGoodsProvider)
    }

    /**
     * Only updates the field; a provider that is already registered keeps the value it was given.
     */
    fun setCouldCommitOrder(couldCommitOrder: Boolean) {
        this.couldCommitOrder = couldCommitOrder
    }

    //视图点击事件监听
    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener?) {
        this.goodsViewClickListener = listener
    }

    // 商品viewType
    override fun getViewType(goodsListBean: GoodsListViewTypeBean): Int {
        // Every item gets the same type, 4, regardless of its contents.
        return 4;
    }

    // GoodsItem视图点击事件包装类
    inner class GoodsItemViewClickListenerWrapper : OnGoodsViewClickListener {
        override fun onGoodsItemViewClick(
            view: View,
            data: GoodsDetailsBean,
            position: Int,
            location: IntArray
        ) {
            goodsViewClickListener?.onGoodsItemViewClick(view, data, position, location)
        }

        override fun onGoodsAddClick(
            view: View,
            data: GoodsDetailsBean,
            position: Int,
            location: IntArray
        ) {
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

    }
}
