/*
 * Collects the parameters for creating an errand order through chained setters, each of which
 * wraps its arguments in a small request object and returns the same instance. Every field starts
 * null and is filled only by its own setter, so a later call for the same part replaces the
 * earlier value. createErrandOrderRequest builds one by running a block against it, and the
 * process id and payment parameter can then be read back through the two getters.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model.request

import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAddressData
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressType
import java.io.Serializable

/**
 * errand client -> server request param
 */
class ErrandCreateOrderRequest : ErrandCreateOrderRequestDsl, Serializable {
    /**
     * Stays null unless setConfirmOrderProcessId runs; getOrderProcessId returns it unchanged.
     */
    private var confirmOrderProcessId: String? = null
    private var pickupAddress: ErrandAddressRequest? = null
    private var dropOffAddress: ErrandAddressRequest? = null
    private var coupon: ErrandCouponRequest? = null
    private var itemInfo: ErrandItemInfoRequest? = null
    private var tip: ErrandTipRequest? = null
    private var pickupTime: ErrandPickupTimeRequest? = null
    /**
     * Set by setPaymentParam and read back through getClientSecret.
     */
    private var clientPaymentContextParameter: String? = null
    private var userRemark: String? = null


    fun getOrderProcessId() = confirmOrderProcessId

    fun getClientSecret() = clientPaymentContextParameter

    override fun setConfirmOrderProcessId(orderProcessId: String?): ErrandCreateOrderRequestDsl {
        confirmOrderProcessId = orderProcessId
        return this
    }

    /**
     * ErrandAddressRequest needs non-null values, so null coordinates fall back to 0.0 and a null
     * fullAddress to an empty string; for example, lat null and lng 2.5 give
     * ErrandAddressRequest(addressId, 0.0, 2.5, ...).
     */
    override fun setAddress(type: ErrandAddressType, address: ErrandAddressData): ErrandCreateOrderRequestDsl {
        val errandAddressRequest = ErrandAddressRequest(
                address.addressId,
                address.lat ?: 0.0,
                address.lng ?: 0.0,
                address.fullAddress ?: ""
        )
        // The type picks which end gets the new object: PICKUP_ADDRESS fills pickupAddress and
        // DELIVERY_ADDRESS fills dropOffAddress, replacing any earlier value.
        when (type) {
            ErrandAddressType.PICKUP_ADDRESS -> pickupAddress = errandAddressRequest
            ErrandAddressType.DELIVERY_ADDRESS -> dropOffAddress = errandAddressRequest
        }
        return this
    }

    override fun setCoupon(notUseDiscount: Int, couponId: String?): ErrandCreateOrderRequestDsl {
        coupon = ErrandCouponRequest(notUseDiscount, couponId)
        return this
    }

    override fun setItemInfo(itemType: String, itemWeight: Int): ErrandCreateOrderRequestDsl {
        itemInfo = ErrandItemInfoRequest(itemType, itemWeight)
        return this
    }

    override fun setTip(amount: String): ErrandCreateOrderRequestDsl {
        tip = ErrandTipRequest(amount)
        return this
    }

    override fun setPickupTime(pickupTime: String): ErrandCreateOrderRequestDsl {
        this.pickupTime = ErrandPickupTimeRequest(pickupTime)
        return this
    }

    override fun setRemark(userRemark: String?): ErrandCreateOrderRequestDsl {
        this.userRemark = userRemark
        return this
    }

    override fun setPaymentParam(paymentParam: String): ErrandCreateOrderRequestDsl {
        clientPaymentContextParameter = paymentParam
        return this
    }

    /**
     * Lists every field and prints null for parts that were never set.
     */
    override fun toString(): String = "ErrandCreateOrderRequest(confirmOrderProcessId=$confirmOrderProcessId, pickupAddress=$pickupAddress, dropOffAddress=$dropOffAddress, coupon=$coupon, itemInfo=$itemInfo, tip=$tip, pickupTime=$pickupTime, clientPaymentContextParameter=$clientPaymentContextParameter, userRemark=$userRemark)"

}
