/*
 * Shows recommended goods on the review page, with every item drawn by a single
 * NoRippleGoodsProvider. The couldCommitOrder value given to the constructor is passed to that
 * provider once, when it is registered. Item clicks go from the provider to an inner wrapper. The
 * wrapper reads the outside listener only when a click happens, so the listener can be set after
 * the adapter is built. The base adapter starts with null data.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.adapter

import android.view.View

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

/**
 * 用于评论页面，显示推荐的商品
 */
class EvaluateRecommendGoodsAdapter(
    val couldCommitOrder: Boolean
) : MultipleItemRvAdapterWrapper<GoodsListViewTypeBean>(null) {
    
    /** 商品ItemView点击事件处理类  */
    private val goodsItemViewClickListener = GoodsItemViewClickListenerWrapper()
    /** 商品Provider实体类  */
    private lateinit var goodsProvider: NoRippleGoodsProvider
    /** 外部设置的商品点击监听  */
    private var onGoodsViewClickListener: OnGoodsViewClickListener? = null

    /**
     * The provider is created and registered here. goodsProvider is lateinit, so reading it before
     * this runs throws.
     */
    override fun registerItemProvider() {
        goodsProvider = NoRippleGoodsProvider(goodsItemViewClickListener)
        goodsProvider.setCouldCommitOrder(couldCommitOrder)
        mProviderDelegate.registerProvider(goodsProvider)
    }

    /**
     * 设置监听
     */
    fun setOnGoodsViewClickListener(onGoodsViewClickListener: OnGoodsViewClickListener) {
        this.onGoodsViewClickListener = onGoodsViewClickListener
    }

    /**
     * Every item returns the same constant type, so all rows go through one provider.
     */
    override fun getViewType(t: GoodsListViewTypeBean): Int {
        //所有条目都是商品类型
        return 3
    }

    /**
     * 商品ItemView点击事件处理类
     */
    inner class GoodsItemViewClickListenerWrapper : OnGoodsViewClickListener {
        /**
         * The wrapper is built together with the adapter and given to the provider. Each override
         * forwards its call to onGoodsViewClickListener when one is set, and drops the click
         * otherwise.
         */
        override fun onGoodsItemViewClick(
            itemView: View,
            data: GoodsDetailsBean,
            position: Int,
            locations: IntArray
        ) {
            if (onGoodsViewClickListener != null) {
                onGoodsViewClickListener!!.onGoodsItemViewClick(itemView, data, position, locations)
            }
        }

        override fun onGoodsAddClick(
            clickView: View,
            data: GoodsDetailsBean,
            position: Int,
            locations: IntArray
        ) {
            if (onGoodsViewClickListener != null) {
                onGoodsViewClickListener!!.onGoodsAddClick(clickView, data, position, locations)
            }
        }

        override fun onGoodsReduceClick(clickView: View, data: GoodsDetailsBean, position: Int) {
            if (onGoodsViewClickListener != null) {
                onGoodsViewClickListener!!.onGoodsReduceClick(clickView, data, position)
            }
        }

        override fun onGoodsAttributesClick(
            clickView: View,
            data: GoodsDetailsBean,
            position: Int,
            locations: IntArray
        ) {
            if (onGoodsViewClickListener != null) {
                onGoodsViewClickListener!!
                    .onGoodsAttributesClick(clickView, data, position, locations)
            }
        }

        /**
         * Only the data is forwarded here, with no view or position.
         */
        override fun onGoodsAppointTimeClick(data: GoodsDetailsBean) {
            if (onGoodsViewClickListener != null) {
                onGoodsViewClickListener!!.onGoodsAppointTimeClick(data)
            }
        }

        /**
         * The list argument may be null and is passed on as it is.
         */
        override fun onNoOnSaleExpandItemClick(
            clickView: View,
            data: List<GoodsListViewTypeBean>?,
            position: Int,
            isExpand: Boolean
        ) {
            if (onGoodsViewClickListener != null) {
                onGoodsViewClickListener!!
                    .onNoOnSaleExpandItemClick(clickView, data, position, isExpand)
            }
        }

        /**
         * Both arguments may be null and are forwarded unchanged.
         */
        override fun onSkipToRankingListClick(styleType: String?, data: GoodsDetailsBean?) {
            if (onGoodsViewClickListener != null) {
                onGoodsViewClickListener!!.onSkipToRankingListClick(styleType, data)
            }
        }
    }
}
