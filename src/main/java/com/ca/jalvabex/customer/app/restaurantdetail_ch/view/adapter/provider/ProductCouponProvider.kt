/*
 * Renders a product coupon row with an image, name, description, stock count, footer text and an
 * exchange button, and reacts to taps on it. convert decides whether the button is active. onClick
 * reads that selected state back instead of working it out again, so an exchange goes ahead only
 * as the row was bound, and otherwise a toast explains the refusal. couldCommitOrder is shared by
 * both steps and is set from outside through setCouldCommitOrder.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import ca.jalvabex.android.widgets.image.loadThumbnail
import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.GlideImageViewCompat

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

import jalvabex.common.android.prompt.toast.FTToast

class ProductCouponProvider(
    private val goodsViewClickListener: OnGoodsViewClickListener? = null
) : BaseItemProvider<GoodsListViewTypeBean, BaseViewHolder>() {
    override fun layout(): Int = R.layout.restaurant_ch_product_coupon_layout

    override fun viewType(): Int {
        return 8
    }

    override fun convert(helper: BaseViewHolder, data: GoodsListViewTypeBean, position: Int) {
        data.productCouponData?.let { couponData ->
            helper.getView<GlideImageViewCompat>(R.id.iv_product_coupon_photo)?.run {
                this.loadThumbnail(
                    couponData.url,
                    errorDrawableId = R.mipmap.ph_goods,
                    loadingDrawableId = R.mipmap.ph_goods
                )
            }
            helper.setText(R.id.tv_product_coupon_name, couponData.name)
            helper.setText(R.id.tv_product_coupon_desc, couponData.desc)
            helper.getView<AppCompatTextView>(R.id.tv_product_coupon_exchange)?.run {
                // The button is active only when all three conditions hold; for example, a coupon
                // that is enabled and in stock but has couldCommitOrder false stays unselected.
                this.isSelected = couponData.isEnable() && couldCommitOrder && !couponData.isSoldOut()
                this.text = if (couponData.isSoldOut()) {
                    helper.itemView.context.getString(R.string.restaurant_product_coupon_sold_out)
                } else {
                    helper.itemView.context.getString(R.string.restaurant_product_coupon_exchange)
                }
            }
            helper.setText(R.id.tv_product_coupon_count, couponData.skuCount.toString())
            // Here setGone shows the view when the flag is true, and a null skuCount counts as 0,
            // so the "null" text set just above stays hidden.
            helper.setGone(R.id.tv_product_coupon_count, (couponData.skuCount ?: 0) > 0)
            helper.setText(R.id.tv_product_coupon_info, couponData.bottomInfo)
            // The footer line is shown only when bottomInfo has some non-blank text.
            helper.setGone(
                R.id.tv_product_coupon_info,
                couponData.bottomInfo.isNotNullOrEmptyOrBlank()
            )
        }
    }

    override fun createViewHolder(view: View): BaseViewHolder = BaseViewHolder(view)

    /**
     * Defaults to true. A new value changes buttons only when rows are bound again, because
     * onClick relies on the selected state stored at bind time.
     */
    private var couldCommitOrder: Boolean = true
    fun setCouldCommitOrder(couldCommitOrder: Boolean) {
        this.couldCommitOrder = couldCommitOrder
    }

    override fun onClick(helper: BaseViewHolder, data: GoodsListViewTypeBean?, position: Int) {
        super.onClick(helper, data, position)
        data?.productCouponData?.let { couponData ->
            helper.getView<AppCompatTextView>(R.id.tv_product_coupon_exchange)?.let {
                if (it.isSelected) {
                    // The button's start location from getStartLocation goes to the listener
                    // together with the row view, the coupon and the position.
                    val startLocation = it.getStartLocation(helper.itemView.context)
                    goodsViewClickListener?.onProductCouponClick(
                        helper.itemView,
                        couponData,
                        position,
                        startLocation
                    )
                } else {
                    // Disabled takes precedence over sold out when both apply; an enabled,
                    // in-stock coupon blocked only by couldCommitOrder shows no toast at all.
                    if (!couponData.isEnable()) {
                        FTToast.showToast(
                            helper.itemView.context,
                            R.string.restaurant_product_coupon_exchange_limit
                        )
                    } else if (couponData.isSoldOut()) {
                        FTToast.showToast(
                            helper.itemView.context,
                            R.string.restaurant_product_coupon_exchange_no_goods
                        )
                    }
                }
            }
        }
    }

}
