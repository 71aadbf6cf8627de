package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * Goods rows are the same item when their goods ids match, and show the same content when the
 * beans are equal.
 */
fun getGoodsDiffCallbackImpl(): DiffUtil.ItemCallback<GoodsDetailsBean> =
    object : DiffUtil.ItemCallback<GoodsDetailsBean>() {
        override fun areItemsTheSame(oldItem: GoodsDetailsBean, newItem: GoodsDetailsBean): Boolean =
            oldItem.goodsId == newItem.goodsId

        override fun areContentsTheSame(oldItem: GoodsDetailsBean, newItem: GoodsDetailsBean): Boolean =
            oldItem == newItem
    }
