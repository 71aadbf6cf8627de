/*
 * Renders a mixed goods list in which each GoodsListViewTypeBean's type picks one of four
 * registered providers: goods rows, category titles, subtitles and empty-category placeholders.
 * The goods provider receives a fixed wrapper listener that forwards each goods click to whichever
 * OnGoodsViewClickListener is set at click time. That lets the outer listener be set or replaced
 * after the providers exist. An order-enabled flag reaches the goods provider only when the
 * providers are registered.
 */
package com.ca.jalvabex.customer.app.school_meals.adapter

import android.view.View
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.CategoryEmptyChProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.CategorySubTitleProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.CategoryTitleProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.GoodsProvider
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class SchoolMealsGoodsListAdapter : MultipleItemRvAdapterWrapper<GoodsListViewTypeBean>(null) {

    private val categoryTitleProvider = CategoryTitleProvider()
    private val categorySubTitleProvider = CategorySubTitleProvider()
    private val categoryEmptyProvider = CategoryEmptyChProvider()
    private lateinit var goodsProvider: GoodsProvider
    private var goodsViewClickListener: OnGoodsViewClickListener? = null
    /**
     * This wrapper is handed to GoodsProvider once, in registerItemProvider. It reads
     * goodsViewClickListener on every click, so a later setOnGoodsViewClickListener still takes
     * effect.
     */
    private val goodsItemViewClickListener = GoodsItemViewClickListenerWrapper()

    /**
     * 商品是否可以点击下单
     */
    private var couldCommitOrder = true

    override fun getViewType(goodsListBean: GoodsListViewTypeBean): Int {
        return goodsListBean.type
    }

    override fun registerItemProvider() {
        goodsProvider = GoodsProvider(goodsItemViewClickListener)
        // This copies the flag's value at this moment. A later setCouldCommitOrder changes only
        // this adapter's field, and this class does not pass the new value on to goodsProvider.
        goodsProvider.setCouldCommitOrder(couldCommitOrder)
        mProviderDelegate.registerProvider(goodsProvider)
        mProviderDelegate.registerProvider(categoryTitleProvider)
        mProviderDelegate.registerProvider(categorySubTitleProvider)
        mProviderDelegate.registerProvider(categoryEmptyProvider)
    }

    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener) {
        goodsViewClickListener = listener
    }

    /**
     * 设置用户是否可以下单
     */
    fun setCouldCommitOrder(couldCommitOrder: Boolean) {
        // The value affects goods rows only if set before registerItemProvider runs, since that is
        // the only place it is handed to GoodsProvider.
        this.couldCommitOrder = couldCommitOrder
    }

    inner class GoodsItemViewClickListenerWrapper : OnGoodsViewClickListener {
        override fun onGoodsItemViewClick(
            view: View,
            data: GoodsDetailsBean,
            position: Int,
            location: IntArray
        ) {
            // With no listener set, the click is dropped silently; the same holds for the add,
            // reduce and attribute clicks below.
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
    }


}
