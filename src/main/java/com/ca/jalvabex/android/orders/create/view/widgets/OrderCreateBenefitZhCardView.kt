/*
 * Gives the shared benefit card its own card background. As an IOrderRequestCreator, it copies the
 * card's two tri-state benefit selections into the order request.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ca.jalvabex.android.order.R
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 *
 * Description:  国内的权益包处理
 *
 */
class OrderCreateBenefitZhCardView : OrderCreateBenefitCardView, IOrderRequestCreator {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initViews() {
        super.initViews()

        // The base initViews only styles the inner content layout, so this drawable becomes the
        // outer card background.
        background = ContextCompat.getDrawable(context, R.drawable.order_create_group_card_bg_shape)
    }

    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        // Null means the benefit is absent or disabled. shippingType is not read here because the
        // per-type cached choice was already applied when the data was bound.
        request.setMobileProtectionSelected(isMobileProtectionSelected())
        request.setPrivacyPackagingSelected(isPrivacyPackagingSelected())
    }
}
