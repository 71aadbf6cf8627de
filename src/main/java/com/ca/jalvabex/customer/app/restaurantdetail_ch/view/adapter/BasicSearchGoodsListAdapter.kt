/*
 * Base for multi-type goods search lists, where each row's view type is the bean's own type field
 * and appended lists are added only when they are not empty. Row click callbacks go through one
 * wrapper instance that forwards to whatever listener is set at the moment of the click. This lets
 * the listener be set or replaced after the wrapper has been handed to rows. Factory declares a
 * single create method that returns an instance of this type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.view.View
import ca.jalvabex.android.utils.CollectionUtils
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

abstract class BasicSearchGoodsListAdapter(data: MutableList<GoodsListViewTypeBean>) :
    MultipleItemRvAdapterWrapper<GoodsListViewTypeBean>(data) {

    var goodsViewClickListener: OnGoodsViewClickListener? = null

    override fun getViewType(goodsListViewTypeBean: GoodsListViewTypeBean): Int {
        return goodsListViewTypeBean.type
    }

    fun appendGoodsList(goodsItemBeanList: MutableList<out GoodsListViewTypeBean>?) {
        // Returns early when CollectionUtils.checkCollectionEmpty reports the list empty; the
        // non-null assertion below relies on that check also covering null.
        if (CollectionUtils.checkCollectionEmpty(goodsItemBeanList)) return
        addData(goodsItemBeanList!!)
    }

    interface Factory {
        fun create(): com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.BasicSearchGoodsListAdapter
    }

    /**
     * Created once per adapter, so every row shares the same forwarding object.
     */
    val goodsItemViewClickListener = GoodsItemViewClickListenerWrapper()

    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener?) {
        goodsViewClickListener = listener
    }

    /**
     * Each callback uses a safe call, so clicks are dropped silently while goodsViewClickListener
     * is null.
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

        override fun onSkipToRankingListClick(styleType: String?, data: GoodsDetailsBean?) {
            goodsViewClickListener?.onSkipToRankingListClick(styleType, data)
        }
    }

    /**
     * Returns the listener that was set, not the forwarding wrapper.
     */
    fun getSearchGoodsViewClickListener() = goodsViewClickListener
}
