/*
 * Restyles the value-added service card on the order confirmation page and copies its selections
 * into the order request. initViews keeps the parent's setup, then replaces the background with a
 * white rectangle with 4 dp rounded corners. toRequestParams writes the mobile-protection and
 * privacy-packaging flags, read from the parent view, onto the builder.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateBenefitCardView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity

/***
 * description: 订单确认页 增值服务选项卡 自定义ui和请求参数
 */
class OrderCreateEnBenefitCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrderCreateBenefitCardView(context, attrs, defStyleAttr),
    ParamsInterface {

    override fun initViews() {
        super.initViews()

        val rectShapeCorners = dp2px(4f)
        background = shapeDrawable {
            //默认是矩形
            shape = GradientDrawable.RECTANGLE
            //默认白色 #ffffff
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            cornerRadius = rectShapeCorners
        }
    }

    /**
     * A null builder passes straight through as null. Otherwise the same builder is returned after
     * both flags are set, so calls can be chained.
     */
    override fun toRequestParams(builder: OrderRequestEntity.Builder?): OrderRequestEntity.Builder? {
        builder?.apply {
            setIsMobileProtectionSelected(this@OrderCreateEnBenefitCardView.isMobileProtectionSelected())
            setIsPrivacyPackagingSelected(this@OrderCreateEnBenefitCardView.isPrivacyPackagingSelected())
        }

        return builder
    }
}
