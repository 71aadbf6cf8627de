/*
 * Binds member benefit goods into cards through BaseQuickAdapter, which holds the item list and
 * passes each item to onBindViewHolder. Each bind shows or hides the top tag and the
 * struck-through original price depending on whether their text is non-blank. It loads the photo,
 * passing the default icon for both drawable arguments, and formats the discounted price as a
 * spannable with two text sizes. The ViewHolder builds the tag and restaurant-name backgrounds
 * once at creation, so binds change only content and visibility.
 */
package com.ca.jalvabex.android.vip.detail.view.adapter

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailBenefitItemGoodsLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.search.getSpannableStringPrice
import com.ca.jalvabex.model.vip.MemberBenefitGoodInfo
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * 会员中心——权益商品
 */
class MemberDetailBenefitGoodsAdapter :
    BaseQuickAdapter<MemberBenefitGoodInfo, MemberDetailBenefitGoodsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(
            MemberDetailBenefitItemGoodsLayoutBinding.inflate(
                parent.context.inflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: MemberBenefitGoodInfo?) {
        // A null item binds nothing.
        if (item == null) {
            return
        }

        val viewBinding = holder.viewBinding

        //商品标签
        if (item.topTag.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvFreeChargeGoodTag.isVisible = true
            viewBinding.tvFreeChargeGoodTag.text = item.topTag
        } else {
            viewBinding.tvFreeChargeGoodTag.isVisible = false
        }

        viewBinding.ivFreeChargeGoodPhoto.load(
            item.image, R.drawable.common_icon_default, R.drawable.common_icon_default
        )

        viewBinding.tvFreeChargeRestaurantName.text = item.restaurantName
        viewBinding.tvFreeChargeGoodName.text = item.goodsName

        //商品优惠后的价格
        viewBinding.tvFreeChargeGoodPrice.text = getSpannableStringPrice(
            item.currency, item.price, dp2px(12), dp2px(18)
        )

        //商品划线价格
        if (item.dashPrice.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvFreeChargeGoodDashPrice.isVisible = true
            viewBinding.tvFreeChargeGoodDashPrice.text = "${item.currency}${item.dashPrice}"
            // The strike-through flag is OR'ed into the paint's existing flags, so the flags
            // already set on the paint are kept.
            viewBinding.tvFreeChargeGoodDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        } else {
            viewBinding.tvFreeChargeGoodDashPrice.isVisible = false
        }

    }

    inner class ViewHolder(viewBinding: MemberDetailBenefitItemGoodsLayoutBinding) :
        FTQuickViewHolderCompat<MemberDetailBenefitItemGoodsLayoutBinding>(viewBinding) {

        init {
            // Corner radii come in x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top-left and bottom-right corners are rounded by 10dp.
            viewBinding.tvFreeChargeGoodTag.background = shapeDrawable {
                setColor(ContextCompat.getColor(context, R.color.common_color_FE3810))
                setCornerRadii(
                    floatArrayOf(
                        dp2px(10f), dp2px(10f), 0f, 0f, dp2px(10f), dp2px(10f), 0f, 0f
                    )
                )
            }

            viewBinding.tvFreeChargeRestaurantName.background = shapeDrawable {
                // One radius rounds all four corners of the restaurant-name background by 9.5dp.
                cornerRadius = dp2px(9.5f)
                setColor(ContextCompat.getColor(context, R.color.common_color_80000000))
            }
        }
    }
}
