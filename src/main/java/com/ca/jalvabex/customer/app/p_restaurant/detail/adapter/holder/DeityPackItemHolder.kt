/*
 * Coupon row for the deity pack, built on BasicStoreCouponItemHolder. Creation sets two fixed
 * shapes: a pale rounded card with a white 1dp stroke, and a badge background for the count label.
 * Each bind runs the base binding first and then shows the stacked bottom background for
 * multi-quantity items. The initCouponLogo and initCouponItemStyle overrides supply the pack mark,
 * the count badge and line style 2. Quantity greater than 1 is the one threshold used throughout,
 * with a null quantity counted as 0.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantDetailCouponLineModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogCouponLayoutBinding

/*@Description  神券包
 */
class DeityPackItemHolder(
    private val viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
    couponClickBlock: ((item: StoreOffersBean) -> Unit)? = null
) : BasicStoreCouponItemHolder(viewBinding, couponClickBlock) {
    init {
        val drawable = shapeDrawable {
            color = ContextCompat.getColor(itemView.context, R.color.common_color_FEF3F2)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 12F.dp2px()
            setStroke(1F.dp2px().toInt(), ContextCompat.getColor(itemView.context, R.color.common_color_FFFFFF))
        }
        viewBinding.clRestaurantDetailCouponTopView.background = drawable
        //角标
        viewBinding.tvCouponNumber.background = shapeDrawable {
            color = ContextCompat.getColor(itemView.context, R.color.common_color_FFE0E0)
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable reads these as x/y radius pairs clockwise from the top-left corner:
            // top-left 0, top-right 2dp, bottom-right 10dp, bottom-left 0.
            cornerRadii = floatArrayOf(
                0f,
                0f,
                2F.dp2px(),
                2F.dp2px(),
                10F.dp2px(),
                10F.dp2px(),
                0f,
                0f
            )

        }

    }

    override fun onBindViewHolder(data: StoreOffersViewTypeBean) {
        super.onBindViewHolder(data)
        // Runs after the base binding; a null couponItem skips this, leaving the stacked
        // background at whatever visibility it already had.
        viewBinding.initSuperpositionAndLine(data.couponItem)
    }

    override fun initCouponLogo(viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding, data: StoreOffersBean) {
        viewBinding.apply {
            val logoWidth = root.context.resources.getDimension(R.dimen.coupon_super_coupon_deity_pack_logo_width).toInt()
            val param = ivCouponMark.layoutParams
            param.width = logoWidth
            // Reassigning the params object makes the view apply the new width.
            ivCouponMark.layoutParams = param
            ivCouponMark.setImageResource(R.drawable.ui_super_coupon_pack_tag_icon)
            ivCouponMark.visibility = View.VISIBLE
            // Example: quantity 3 shows the badge formatted with 3. Quantity 1 or null hides it; a
            // null quantity still formats as the text null, but behind the hidden badge.
            tvCouponNumber.isVisible = (data.quantity ?: 0) > 1
            tvCouponNumber.text = String.format(root.context.resources.getString(R.string.ui_deity_pack_number), data.quantity.toString())
        }
    }

    override fun initCouponItemStyle(holder: RecyclerView.ViewHolder, data: StoreOffersViewTypeBean) {
        // Passes line style 2 plus whether quantity exceeds 1, the same test that shows the badge
        // and the stacked background.
        viewBinding.couponLineView.updateViewWithData(
            RestaurantDetailCouponLineModel(
                2,
                (data.couponItem?.quantity ?: 0) > 1
            )
        )
    }


    private fun RestaurantDetailCouponListDialogCouponLayoutBinding.initSuperpositionAndLine(offerBean: StoreOffersBean?) {
        offerBean?.let { couponItem ->
            ivBottomSuperpositionBg.isVisible = (couponItem.quantity ?: 0) > 1
        }
    }
}
