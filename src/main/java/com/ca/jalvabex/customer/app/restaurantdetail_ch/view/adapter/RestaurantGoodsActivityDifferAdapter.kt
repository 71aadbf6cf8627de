/*
 * A list adapter for a banner row (view type 0) and goods rows (view type 1) that diffs new lists
 * off the main thread. Its DiffUtil callback pairs banners with banners and goods by restaurant
 * and goods id. It treats a pair as unchanged when the url, or the cart count and estimate flag,
 * are equal, and otherwise emits GoodsUpdatePayload markers so the providers can rebind only the
 * changed part. The init block registers both providers and maps each element to its type. Goods
 * clicks from the item provider pass through an inner listener to the one given to
 * setOnGoodsViewClickListener.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.view.View

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.RestaurantGoodsActivityBannerProvider
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.RestaurantGoodsActivityItemProvider
import com.jalvabex.ca.dapter.differ.BaseMultiItemDifferAdapter

class RestaurantGoodsActivityDifferAdapter(private val couldCommitOrder: Boolean = true) :
    BaseMultiItemDifferAdapter<GoodsMultiTypeData>(
        AsyncDifferConfig.Builder<GoodsMultiTypeData>(object : DiffUtil.ItemCallback<GoodsMultiTypeData>() {
            override fun areItemsTheSame(
                oldItem: GoodsMultiTypeData,
                newItem: GoodsMultiTypeData
            ): Boolean {
                // Any banner matches any other banner, so a new url updates the row in place
                // instead of removing and reinserting it.
                if (oldItem is GoodsMultiTypeData.BannerData &&
                    newItem is GoodsMultiTypeData.BannerData) {
                    return true
                }

                // Mixed types, such as a banner against a goods row, never match.
                return oldItem is GoodsMultiTypeData.GoodsData &&
                    newItem is GoodsMultiTypeData.GoodsData &&
                    oldItem.data.restaurantId == newItem.data.restaurantId &&
                    oldItem.data.goodsId == newItem.data.goodsId
            }

            override fun areContentsTheSame(
                oldItem: GoodsMultiTypeData,
                newItem: GoodsMultiTypeData
            ): Boolean {
                // Only url, shopCartCount and isShowEstimated are compared, so a change to any
                // other goods field causes no rebind.
                if (oldItem is GoodsMultiTypeData.BannerData &&
                    newItem is GoodsMultiTypeData.BannerData) {
                    return oldItem.url == newItem.url
                }

                return oldItem is GoodsMultiTypeData.GoodsData &&
                    newItem is GoodsMultiTypeData.GoodsData &&
                    oldItem.data.shopCartCount == newItem.data.shopCartCount &&
                    oldItem.data.isShowEstimated == newItem.data.isShowEstimated
            }

            override fun getChangePayload(
                oldItem: GoodsMultiTypeData,
                newItem: GoodsMultiTypeData
            ): Any?{
                // Runs only for matched pairs whose contents differ. For example, a count going
                // from 2 to 3 with the estimate flag unchanged gives [ShopCartNumber].
                val payloads = arrayListOf<Any>()

                if (oldItem is GoodsMultiTypeData.BannerData &&
                    newItem is GoodsMultiTypeData.BannerData){
                    if (oldItem.url != newItem.url){
                        payloads.add(GoodsUpdatePayload.BannerUpdate)
                    }
                }else if (oldItem is GoodsMultiTypeData.GoodsData &&
                    newItem is GoodsMultiTypeData.GoodsData){
                    if (oldItem.data.shopCartCount != newItem.data.shopCartCount){
                        payloads.add(GoodsUpdatePayload.ShopCartNumber)
                    }
                    if (oldItem.data.isShowEstimated != newItem.data.isShowEstimated){
                        payloads.add(GoodsUpdatePayload.IsShowEstimated)
                    }
                }


                // The whole list reaches onBindViewHolder as one entry of its payloads list, so
                // providers must look inside it for the markers.
                return payloads
            }

        }).build(),
        emptyList()
    ) {

    // The outside target for goods clicks; while it is null, only the interface's default bodies
    // run.
    private var goodsClickListener: OnGoodsViewClickListener? = null
    init {
        // These ids must match the numbers returned by onItemViewType below.
        addItemType(0, RestaurantGoodsActivityBannerProvider())
        // couldCommitOrder is passed unchanged to the goods provider.
        addItemType(1, RestaurantGoodsActivityItemProvider(couldCommitOrder).apply {
            setOnGoodsViewClickListener(object : OnGoodsViewClickListener{
                override fun onGoodsAddClick(
                    view: View,
                    data: GoodsDetailsBean,
                    position: Int,
                    location: IntArray
                ) {
                    // Each override runs the interface's default body first, then forwards the
                    // same arguments to goodsClickListener.
                    super.onGoodsAddClick(view, data, position, location)
                    goodsClickListener?.onGoodsAddClick(view, data, position, location)
                }

                override fun onGoodsItemViewClick(
                    view: View,
                    data: GoodsDetailsBean,
                    position: Int,
                    location: IntArray
                ) {
                    super.onGoodsItemViewClick(view, data, position, location)
                    goodsClickListener?.onGoodsItemViewClick(view, data, position, location)
                }

                override fun onGoodsReduceClick(view: View, data: GoodsDetailsBean, position: Int) {
                    super.onGoodsReduceClick(view, data, position)
                    goodsClickListener?.onGoodsReduceClick(view, data, position)
                }

                override fun onGoodsAttributesClick(view: View, data: GoodsDetailsBean, position: Int, location: IntArray) {
                    super.onGoodsAttributesClick(view, data, position, location)
                    goodsClickListener?.onGoodsAttributesClick(view, data, position, location)
                }
            })
        })
        // The when has no else branch, so it compiles only while BannerData and GoodsData cover
        // every subtype.
        onItemViewType { position, list ->
            when(list[position]){
                is GoodsMultiTypeData.BannerData -> {
                    0
                }
                is GoodsMultiTypeData.GoodsData -> {
                    1
                }
            }
        }
    }
    // The field is read at click time, so a listener set after construction still receives clicks,
    // and passing null stops forwarding.
    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener?) {
        goodsClickListener = listener
    }
}
