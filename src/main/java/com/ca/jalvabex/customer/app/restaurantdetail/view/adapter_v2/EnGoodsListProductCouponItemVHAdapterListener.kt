/*
 * Builds and fills product-coupon rows for a multi-type adapter. onCreate inflates the row layout
 * into a new holder. onBind takes the GoodsListViewTypeBean, hides the row when it carries no
 * productCouponData, and otherwise hands the same ProductCouponBean to six helpers, each filling
 * one part of the row. couldCommitOrder is fixed when the listener is constructed and applies to
 * every row it binds.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListProductCouponItemLayoutEnBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * 产品兑换券商品，条目的 adapter listener
 */
class EnGoodsListProductCouponItemVHAdapterListener(val couldCommitOrder: Boolean) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodsListViewTypeBean, EnGoodsListProductCouponItemVH> {

    /**
     * itemView visibility is set on both paths because holders are recycled. A holder last hidden
     * for a null coupon must be shown again when it gets a real one.
     */
    override fun onBind(
        holder: EnGoodsListProductCouponItemVH,
        position: Int,
        item: GoodsListViewTypeBean?
    ) {
        val productCouponData = item?.productCouponData
        if (productCouponData == null) {
            holder.itemView.isVisible = false
            return
        }
        holder.itemView.isVisible = true
        initProductCouponName(holder, productCouponData)
        initProductCouponDesc(holder, productCouponData)
        initProductCouponPhoto(holder, productCouponData)
        initProductCouponExchange(holder, productCouponData)
        initProductCouponCount(holder, productCouponData)
        initProductCouponInfo(holder, productCouponData)
    }

    private fun initProductCouponName(
        holder: EnGoodsListProductCouponItemVH,
        productCouponBean: ProductCouponBean
    ) {
        holder.viewBinding.tvProductCouponName.text = productCouponBean.name
    }

    private fun initProductCouponDesc(
        holder: EnGoodsListProductCouponItemVH,
        productCouponBean: ProductCouponBean
    ) {
        holder.viewBinding.tvProductCouponDesc.text = productCouponBean.desc
    }

    private fun initProductCouponPhoto(
        holder: EnGoodsListProductCouponItemVH,
        productCouponBean: ProductCouponBean
    ) {
        // ph_goods serves as both the placeholder while loading and the image shown on error.
        holder.viewBinding.ivProductCouponPhoto.loadThumbnail(
            productCouponBean.url, placeHolder = R.mipmap.ph_goods,
            error = R.mipmap.ph_goods
        )
    }

    private fun initProductCouponExchange(
        holder: EnGoodsListProductCouponItemVH,
        productCouponBean: ProductCouponBean
    ) {
        // The mask shows when either condition blocks the coupon. For example, isEnable() true
        // with couldCommitOrder false still shows it, and it hides only when both allow the
        // coupon.
        holder.viewBinding.vProductCouponMask.isVisible =
            (!productCouponBean.isEnable() || !couldCommitOrder)
        // The label depends only on isSoldOut(), apart from the mask decision above.
        holder.viewBinding.tvProductCouponExchange.text =
            if (productCouponBean.isSoldOut()) holder.itemView.context.getString(R.string.restaurant_product_coupon_sold_out)
            else holder.itemView.context.getString(R.string.restaurant_product_coupon_exchange)
    }


    private fun initProductCouponCount(
        holder: EnGoodsListProductCouponItemVH,
        productCouponBean: ProductCouponBean
    ) {
        //兑换券数量不大于 0 不展示
        holder.viewBinding.tvProductCouponCount.run {
            // A null skuCount counts as 0 and hides the badge. A count of 3 shows "3". Text is
            // written only on the visible path, so a hidden badge keeps whatever text it last had.
            if ((productCouponBean.skuCount ?: 0) > 0) {
                isVisible = true
                text = productCouponBean.skuCount.toString()
            } else {
                isVisible = false
            }
        }
    }

    private fun initProductCouponInfo(
        holder: EnGoodsListProductCouponItemVH,
        productCouponBean: ProductCouponBean
    ) {
        holder.viewBinding.tvProductCouponInfo.run {
            // Text is set only when bottomInfo has non-blank content. Null, empty or blank values
            // just hide the view.
            if (productCouponBean.bottomInfo.isNotNullOrEmptyOrBlank()) {
                text = productCouponBean.bottomInfo
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    /**
     * The layout is inflated with attachToRoot false; the RecyclerView attaches the row itself.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnGoodsListProductCouponItemVH {
        return EnGoodsListProductCouponItemVH(
            RestaurantGoodsListProductCouponItemLayoutEnBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
}
