/*
 * Inflates the floating address bar layout into this ConstraintLayout; this class holds no data or
 * behavior of its own.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ca.jalvabex.customer.databinding.OrderCreateAddressFloatingLayoutBinding

/**
 * 确认订单页顶部悬浮的地址条
 */
class AddressFloatingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        OrderCreateAddressFloatingLayoutBinding.inflate(LayoutInflater.from(context), this)
    }
}
