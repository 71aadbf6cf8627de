/*
 * Restyles the tip selection card on the order confirmation page and records the chosen tip and
 * its validation state in the order request. initViews applies a white background with 4 dp
 * rounded corners after the parent's setup. toRequestParams reads the selection from
 * tipSelectAdapter, sets error flags on the builder for a missing tip or an empty custom amount,
 * then copies the tip price, category and index.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateTipSelectCardView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity

/***
 * description: 订单确认页 小费选项卡 自定义ui和请求参数
 */
class OrderEnTipSelectCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrderCreateTipSelectCardView(context, attrs, defStyleAttr),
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

    override fun toRequestParams(builder: OrderRequestEntity.Builder): OrderRequestEntity.Builder {

        // A GONE card, or one without an adapter, leaves the builder untouched. INVISIBLE still
        // counts as shown.
        if (visibility == View.GONE) return builder

        val adapter = tipSelectAdapter ?: return builder

        //是否选择了小费
        val tipSelectItem = adapter.getSelectedTipItem()

        //判断是否选了小费
        if (tipSelectItem == null) {
            // Only the unselected flag is raised here; the card-error flag keeps whatever value
            // the builder already held.
            builder.setIsOrderTipUnSelectedError(true)
        }
        //判断自定义的小费输入合理性
        else if (tipSelectItem.isCustomCategory() && tipSelectItem.getTips().isNullOrEmptyOrBlank()) {
            builder.setIsOrderTipSelectedCardError(true)
        }
        else {
            builder.setIsOrderTipUnSelectedError(false)
            builder.setIsOrderTipSelectedCardError(false)
        }

        val index = adapter.getSelectedTipItemIndex()

        // These setters run in every branch, so with no selection the price and category are set
        // to null.
        builder.setTipPrice(tipSelectItem?.getTips())
        builder.setTipCategory(tipSelectItem?.getCategoryId())

        //负数索引不提交
        builder.setTipIndex(if (index >= 0) { index } else null)

        return builder
    }
}
