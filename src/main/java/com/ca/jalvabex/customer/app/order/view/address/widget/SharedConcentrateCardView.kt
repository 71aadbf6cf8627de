/*
 * Variant of the pick-up address card for bulk delivery. It keeps the parent's address binding,
 * replaces the staff line with a fixed bulk delivery label, and reports "bulk" as its address
 * type.
 */
package com.ca.jalvabex.customer.app.order.view.address.widget

import android.content.Context
import android.util.AttributeSet

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.view.address.inter.IAddressDataInfo
import com.ca.jalvabex.model.order.create.SuggestAddressEntity

open class SharedConcentrateCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PickUpAddressCardView(context, attrs, defStyleAttr) {

    override fun bindAddressData(
        addressData: IAddressDataInfo?,
        suggestAddress: SuggestAddressEntity?
    ) {
        super.bindAddressData(addressData, suggestAddress)
        // This runs after the parent call, so the fixed label replaces whatever the parent wrote
        // to this field.
        mViewBinding.confirmOrderDeliveryStaff.text =
            context.getString(R.string.confirmOrder_bulkDeliverAddress)
    }

    override val orderAddressType: String get() {
        return "bulk"
    }

}
