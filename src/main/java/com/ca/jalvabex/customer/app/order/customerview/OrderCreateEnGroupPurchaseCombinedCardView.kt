/*
 * Restyles the group-purchase voucher card on the order confirmation page and converts its
 * selected products into groupon product requests. initViews applies a white background with 4 dp
 * rounded corners on top of the parent's setup. toRequestParams reads the model cached in
 * mDataCache under the current shipping type and builds one GrouponProductsRequest for each usable
 * product line.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateGroupPurchaseCombinedCardView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.model.order.create.OrderCreateGroupPurchaseCombinedOrderModel
import com.ca.jalvabex.model.order.create.request.GrouponProductsRequest

/***
 * description: 订单确认页 团购卡券 自定义ui和请求参数
 */
class OrderCreateEnGroupPurchaseCombinedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrderCreateGroupPurchaseCombinedCardView(context, attrs, defStyleAttr),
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

        // A card that is not VISIBLE, including INVISIBLE, contributes nothing and returns the
        // builder as given. This check runs before the null check, so a hidden card returns even a
        // null builder unchanged.
        if (visibility != View.VISIBLE) return builder

        if (builder == null) return null

        val viewData = this.viewData
        if (viewData == null) {
            return builder
        }
        // The cache is keyed by shipping type, so switching delivery mode reads a different model.
        // A missing or mistyped entry clears the groupon products rather than leaving earlier
        // ones.
        val dataModel = mDataCache[viewData.shippingType] as? OrderCreateGroupPurchaseCombinedOrderModel

        if (dataModel == null) {
            builder.setGrouponProducts(null)
            return builder
        }

        // A product is sent only with a positive countCompat and non-blank productId and
        // groupMerchantId. For example, two lines with counts 1 and 0 produce a one-element list,
        // and a null product list sends null.
        builder.setGrouponProducts(dataModel.productList?.filter {
            it.countCompat > 0 && it.productId.isNotNullOrEmptyOrBlank() && it.groupMerchantId.isNotNullOrEmptyOrBlank()
        }?.map {
            GrouponProductsRequest(it.groupMerchantId!!, it.productId!!, it.countCompat)
        })

        return builder
    }
}
