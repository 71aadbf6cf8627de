/*
 * Callback that receives a chosen delivery sub-option and its group's isHandToMe flag.
 */
package ca.jalvabex.common.ui.deliveryoptions

import com.ca.jalvabex.model.order.create.OrderDeliverySubOptionModel

/**
 * 选择了子集合
 */
fun interface OnDeliveryOptionSubItemSelectedListener {
    fun onSelected(item: OrderDeliverySubOptionModel, isHandMe: Boolean)
}
