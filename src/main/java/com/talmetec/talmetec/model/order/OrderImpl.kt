/*
 * Wraps either an order or a voucher so that lists and screens can show both the same way, and
 * most accessors read the order first and fall back to the voucher. Building the wrapper from an
 * upcoming order starts a timer that requests the assigned driver's location every 10 seconds.
 * Each result is posted to currentDriverLocation with a bearing from the previous fix, and
 * observers watch that value. The timer task reaches the wrapper only through a weak reference,
 * cancels itself once the wrapper is gone, and cancelTimer stops polling explicitly.
 */
package com.talmetec.talmetec.model.order

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.talmetec.talmetec.api.request.order.GetLocationRequest
import com.talmetec.talmetec.api.response.order.GetLocationResponse
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.voucher.Voucher
import com.talmetec.talmetec.util.PriceFormatter.formatAmount as formatPrice
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * OrderImpl
 * Wrapper of Order and Voucher, use @member order variable first, @member order is pick up first.
 */
class OrderImpl : Serializable {

    var order: Order? = null
    var voucher: Voucher? = null

    /**
     * The transient fields are runtime-only tracking state and are left out of Java serialization.
     */
    @Transient
    var lastDriverLocation: Location? = null

    /**
     * This field is posted from the timer thread and from request callbacks, which is why every
     * update uses postValue; null means there is no location to show.
     */
    @Transient
    val currentDriverLocation = MutableLiveData<Location>()

    @Transient
    private var timer: Timer? = null

    /**
     * Only this constructor starts location polling, and only when the order is upcoming.
     */
    constructor(order: Order) {
        this.order = order
        startUpdatingLocation()
    }

    constructor(voucher: Voucher) {
        this.voucher = voucher
        // The voucher's QR code is generated once, when the wrapper is built.
        this.voucher?.generateQRCode()
    }


    /**
     * Two wrappers are equal when both the order and the voucher are equal, and hashCode combines
     * the same two fields so it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is OrderImpl -> false
            order != other.order -> false
            else -> voucher == other.voucher
        }
    }

    override fun hashCode(): Int {
        var result = order?.hashCode() ?: 0
        result = 31 * result + (voucher?.hashCode() ?: 0)
        return result
    }

    fun paymentUri(): String? {
        order?.let { return it.payment_uri }
        return voucher?.paymentUrl
    }

    fun getEstimateDeliveryStartAt(): String? {
        return order?.est_delivery_start_at
    }

    fun isVoucher() = voucher != null

    fun isUpcomingOrder(): Boolean {
        // An order counts as upcoming if it is upcoming or unauthorized; otherwise the voucher
        // decides, and false is the result when neither is present.
        return if (order?.isUpcomingOrder() == true) {
            true
        } else if (order?.isUnauthorized() == true) {
            true
        } else {
            voucher?.isUpcoming() == true
        }
    }

    fun getFormattedCreatedAt(): String {
        order?.let { return it.formattedCreatedAt }
        voucher?.let { return it.formattedCreatedAt() }
        return ""
    }

    fun getOrderNumber(): String? {
        order?.let { return it.number }
        return voucher?.orderNumber
    }


    fun canAddressOrderStatus(): Boolean? = order?.canAddressOrderStatus() ?: null

    fun canAddressMissingItems(): Boolean? = order?.canAddressMissingItems() ?: null

    /**
     * When the order is absent, this falls back to whether the voucher is upcoming.
     */
    fun canBeCancelled(): Boolean? = order?.canBeCancelled() ?: voucher?.isUpcoming()

    fun getRestaurantNames(): String =
        order?.restaurantLineItemsMap?.map { it.key.name }?.joinToString(", ") ?: ""

    fun getTotalPriceString(): String {
        order?.let { return formatPrice(it.getAmountWithName("total")) }
        voucher?.let { return formatPrice(it.totalPrice()) }
        return ""
    }

    fun getDateStringForSort(): String? {
        order?.let { return it.created_at }
        return voucher?.createdAt
    }

    fun isUnpaidAlipay(): Boolean = order?.isUnpaidAlipay() == true || voucher?.isUnpaidAlipay() == true

    /**
     * The result joins the end of the delivery estimate, an item count, the formatted total and
     * the order number with " · ". The count is the size of the last restaurant's line-item list
     * in map iteration order.
     */
    fun subDetailsForOrder() = arrayOf(
        order?.est_delivery_end_at,
        "${order?.restaurantLineItemsMap?.map { it.value.size }?.lastOrNull()} items",
        getTotalPriceString(),
        order?.number
    ).joinToString(" · ")

    private fun startUpdatingLocation() {
        if (order?.isUpcomingOrder() == true) {
            timer = Timer()
            // The first run happens immediately, then every REFRESH_TIME * 1000 = 10000 ms on the
            // Timer's own background thread.
            timer?.scheduleAtFixedRate(locationTask(WeakReference(this)), 0, REFRESH_TIME * 1000L)
        }
    }

    private fun getDriverLocation() {

        val driver = order?.deliveryAssignment?.driver

                // Without a driver the timer stops for good, but a missing id or a non-delivering
                // order only clears the location and keeps polling.
                if (driver == null) {
                    cancelTimer()
                    currentDriverLocation.postValue(null)
                } else {
                    val driverId = driver.getIntegerId()
                    if (driverId == -1) {
                        currentDriverLocation.postValue(null)
                    } else if (!order!!.isDelivering()) {
                        currentDriverLocation.postValue(null)
                    } else {
                        val request = GetLocationRequest(driverId,
                            Response.Listener<GetLocationResponse> { response ->
                                if (response == null) {
                                    currentDriverLocation.postValue(null)
                                } else {
                                    val location = android.location.Location("current_location").apply {
                                        latitude = response.latitude
                                        longitude = response.longitude
                                    }
                                    // The previous fix is read before the new one is posted, so
                                    // the bearing points from the old position to the new one; the
                                    // first fix gets bearing 0.
                                    lastDriverLocation = currentDriverLocation.value
                                    if (lastDriverLocation != null) {
                                        location.bearing = lastDriverLocation!!.bearingTo(location)
                                    } else {
                                        location.bearing = 0F
                                    }
                                    currentDriverLocation.postValue(location)
                                }
                            },
                            Response.ErrorListener { currentDriverLocation.postValue(null) })

                        // The request runs asynchronously, and both the success and the error
                        // listener post the outcome.
                        TalmetecApplication.getRequestQueue().add(request)
                    }
                }
    }

    /**
     * Setting timer to null makes later calls harmless, including the one from finalize.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Stops the timer if this wrapper is collected; the timer task only holds a weak
     * reference to it.
     */
    protected fun finalize() {
        cancelTimer()
    }

    companion object {
        private const val REFRESH_TIME = 10

        /**
         * Holding only a weak reference keeps the Timer thread from keeping the wrapper alive.
         * Once the wrapper is collected, the next run cancels the task.
         */
        private fun locationTask(ref: WeakReference<OrderImpl>) = object : TimerTask() {
            override fun run() {
                val impl = ref.get()
                if (impl == null) cancel() else impl.getDriverLocation()
            }
        }
    }
}
