/*
 * Restyles the exchange-purchase card on the order confirmation page and turns its chosen goods
 * into the request's exchange offer. initViews gives the card a white background with 4 dp rounded
 * corners after the parent's setup. toRequestParams looks up the cached model for the current
 * shipping type in mDataCache and reduces its goods list to a map of goods id to count.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateExchangePurchaseCardView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.model.order.create.OrderCreateExchangePurchaseModel

/***
 * description: 订单确认页 换购选项卡 自定义ui和请求参数
 */
class OrderCreateEnExchangePurchaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrderCreateExchangePurchaseCardView(context, attrs, defStyleAttr),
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

    override fun toRequestParams(builder: OrderRequestEntity.Builder?): OrderRequestEntity.Builder? {
        // A null builder yields null. With no view data the builder is returned untouched, whereas
        // a missing or mistyped cached model explicitly clears the exchange offer.
        if (builder == null) return null

        val viewData = this.viewData

        if (viewData == null) {
            return builder
        }

        val dataModel = mDataCache[viewData.shippingType] as? OrderCreateExchangePurchaseModel

        if (dataModel == null) {
            builder.setExchangeOffer(null)
            return builder
        }

        // Only lines with a positive count and a non-null id survive: goods A×2, B×0 and a null-id
        // line ×1 give {A=2}. A null goods list sets a null offer, and a repeated id keeps its
        // last count.
        val exchangeOffer = dataModel.goodsList?.filter {
            it.getGoodsCount() > 0 && it.goodsId != null
        }?.associate {
            it.goodsId!! to it.getGoodsCount()
        }

        builder.setExchangeOffer(exchangeOffer)

        return builder
    }
}
