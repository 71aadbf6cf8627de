/*
 * Rebuilds a vertical list of VIP benefits each time data arrives. initData only checks that its
 * argument is non-null, and the list itself is read from viewData, so the view relies on viewData
 * already holding the same model. Each rebuild clears every child and then appends, in fixed
 * order, a divider, the optional title, one coupon package row per coupon, and one rights item per
 * privilege with dividers between them. Every row is full width with a 10dp top margin.
 */
package com.ca.jalvabex.customer.app.p_vip.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.getCompatColor
import com.ca.jalvabex.android.vip.common.widgets.VipCouponPackageView
import com.ca.jalvabex.android.vip.common.widgets.VipRightsItemView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.VipOrderVipAllRightsViewLayoutBinding
import com.ca.jalvabex.model.vip.VipCouponInfoData
import com.ca.jalvabex.model.vip.VipRightsData
import com.ca.jalvabex.model.vip.VipRightsInfoData
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import org.jetbrains.anko.setTextColor

/**
 * 订单页面的VIP权益view
 */

class OrderVipAllRightsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<VipOrderVipAllRightsViewLayoutBinding, VipRightsInfoData>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): VipOrderVipAllRightsViewLayoutBinding {
        // Inflates the bound layout with this view as parent. removeAllViews in
        // initVipRightsLayout clears everything in this layout, including views inflated here, so
        // the rendered list comes only from code.
        return VipOrderVipAllRightsViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Vertical, so rows stack in the order they are added.
        orientation = VERTICAL
    }

    override fun initData(data: VipRightsInfoData?) {
        // A null model returns early and leaves the previously built rows in place.
        data?.let {
            initVipRightsLayout()
        }
    }

    private fun initVipRightsLayout() {
        // Reads viewData rather than the argument; with null viewData nothing is cleared or added.
        viewData?.let { data ->
            // 重置 LL
            removeAllViews()

            // 添加初始分割
            addDividerView()
            // 添加说明描述
            data.title?.let {
                addAreaInstructionsView(it)
            }
            // 添加 优惠券包
            data.couponPackagePrivilege?.couponList?.run {
                for (couponData in this) {
                    addVipCouponPackageView(couponData)
                }
            }
            // 添加权益部分
            data.privilegeDetail?.run {
                for ((index, value) in this.withIndex()) {
                    addVipRightsItemView(value)
                    // Dividers go only between items. With 3 privileges, indices 0 and 1 each add
                    // one, giving item, divider, item, divider, item.
                    if (index < data.privilegeDetail!!.size - 1) {
                        addDividerView()
                    }
                }
            }
        }
    }

    // 添加福利详情
    private fun addVipRightsItemView(vipRightsData: VipRightsData) {
        val vipRightsItemView = VipRightsItemView(context)
        vipRightsItemView.updateViewWithData(vipRightsData)
        vipRightsItemView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, 
                LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp2px(10)
        }
        addView(vipRightsItemView)
    }

    // 添加 文字 描述
    private fun addAreaInstructionsView(title: String) {
        val textView = AppCompatTextView(context)
        textView.text = title
        textView.textSize = 11f
        textView.setTextColor(context.getCompatColor(R.color.color_818181))
        textView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, 
                LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp2px(10)
        }
        addView(textView)
    }

    // 添加优惠券包
    private fun addVipCouponPackageView(vipCouponInfoData: VipCouponInfoData) {
        val vipCouponPackageView = VipCouponPackageView(context)
        vipCouponPackageView.updateViewWithData(vipCouponInfoData)
        vipCouponPackageView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, 
            dp2px(62)).apply {
            topMargin = dp2px(10)
        }
        addView(vipCouponPackageView)
    }

    // 添加分割
    private fun addDividerView() {
        val dividerView = View(context)
        // A color resource loaded as a drawable gives a solid 1dp line.
        dividerView.background = ContextCompat.getDrawable(context, R.color.color_F6F6F6)
        dividerView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, 
                dp2px(1)).apply {
            topMargin = dp2px(10)
        }
        addView(dividerView)
    }
}
