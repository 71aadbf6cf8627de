/*
 * Fills one restaurant row in search results with a rating, a VIP label, monthly sales, a delivery
 * fee or arrival time, and the spend per person. Binding a null module changes nothing, so the row
 * keeps whatever it showed before. For each item, bindData sets the text and then shows or hides
 * its group based on whether the source value has content. Every branch sets visibility both ways,
 * so a reused row never keeps a group left over from an earlier restaurant.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListSearchInformationViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.android.restaurant.list.enums.VipLabelTypeEnum
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule

/**
 * @annotation 搜索列表中餐厅列表项中列表信息自定义组件
 */
class SearchRestaurantItemInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantListSearchInformationViewBinding, RestaurantItemInformationModule>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): RestaurantListSearchInformationViewBinding {
        // The two-argument inflate adds the layout's children directly to this view as their
        // parent.
        return RestaurantListSearchInformationViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
    }

    /**
     * bindData is public, so callers can also bind a non-null module directly without going
     * through initData.
     */
    override fun initData(data: RestaurantItemInformationModule?) {
        data?.run {
            bindData(this)
        }
    }

    /**
     * 数据绑定
     * @param module
     */
    fun bindData(module: RestaurantItemInformationModule) {
        module.run {
            //设置评价星级分数
            showMark(restaurantRate)
            //设置vip数据
            initVipInfo(isVipRestaurant, vipLabelType)

            //月供销售量
            viewBinding.searchRestaurantItemMonthlySaleContent.text = monthSale
            // The label is set before the check, so a blank value hides the group but leaves its
            // stale text inside it.
            viewBinding.searchRestaurantItemMonthlySaleGroup.visibility =
                if(monthSale.isHaveValue()) View.VISIBLE else View.GONE

            //送餐费或者预计到达时间
            viewBinding.searchRestaurantItemDeliveryChargeContent.text = chargeOrEfficiencyWithPrefix.getFTHtmlFormatValue()
            // The content shown here is the HTML-formatted prefix string, but whether the title
            // reads "delivery charge" or "dinner" depends on shippingFeeNum instead.
            viewBinding.searchRestaurantItemDeliveryChargeGroup.visibility =
                if(chargeOrEfficiencyWithPrefix.isHaveValue()) View.VISIBLE else View.GONE

            //送餐费还是堂食
            viewBinding.searchRestaurantItemDeliveryChargeTitle.text = context.getString(
                if(shippingFeeNum.isHaveValue()) R.string.restaurant_list_delivery_charge else R.string.restaurant_list_dinner)

            //人均消费
            viewBinding.searchRestaurantItemPerCapitaContent.text = perCapitaNum
            viewBinding.searchRestaurantItemPerCapitaGroup.visibility =
                if(perCapitaNum.isHaveValue()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置评分星级数量
     * @param mark Double
     */
    private fun showMark(mark: Double) {
        viewBinding.searchRestaurantItemMarkQuantity.run {
            text = mark.toString()
            // A score of 3.9 gets the orange colour and the low-score star, while 4.0 and above
            // get the deeper colour and the regular star.
            if (mark < 4.0) {
                setTextColor(ContextCompat.getColor(context, R.color.common_color_FF9100))
                viewBinding.searchRestaurantItemMarkIcon.setImageResource(R.drawable.restaurant_list_start_brown_low_icon)
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.common_color_FF6600))
                viewBinding.searchRestaurantItemMarkIcon.setImageResource(R.drawable.restaurant_list_start_brown_icon)
            }
        }

        // Only a positive score shows the score group; a score of 0.0 or less swaps it for the "no
        // score" view, although the text has still been set.
        viewBinding.searchRestaurantItemMarkGroup.visibility = if(mark > 0.0) View.VISIBLE else View.GONE
        viewBinding.searchRestaurantItemMarkNoScore.visibility = if(mark > 0.0) View.GONE else View.VISIBLE
    }

    /**
     * 显示vip信息
     * @param isVipRestaurant Boolean?
     */
    private fun initVipInfo(isVipRestaurant: Boolean? = null, vipLabelType: String?) {
        // An explicit label type wins: cash-back maps to the cashback text and the normal type to
        // the exclusive text. An unknown or null type falls back to the VIP flag, so
        // isVipRestaurant true still shows the exclusive text.
        var vipContent: String? = when(vipLabelType) {
            VipLabelTypeEnum.VIP_CASH_BACK.type -> context.getString(R.string.restaurant_list_vip_cashback)
            VipLabelTypeEnum.VIP_NORMAL.type -> context.getString(R.string.restaurant_list_vip_exclusive)
            else -> if(isVipRestaurant == true) context.getString(R.string.restaurant_list_vip_exclusive) else null
        }

        // A null result means neither a known label type nor the VIP flag applies, and the whole
        // VIP group is hidden.
        if(vipContent != null) {
            viewBinding.searchRestaurantItemVipGroup.visibility = View.VISIBLE
            viewBinding.searchRestaurantItemVipContent.text = vipContent ?: ""
        } else {
            viewBinding.searchRestaurantItemVipGroup.visibility = View.GONE
        }
    }
}
