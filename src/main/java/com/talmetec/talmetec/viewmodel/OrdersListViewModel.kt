package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl

/**
 * The self-service entry's orders: the signed-in user's latest orders (the first page, pending payments left out). A guest is
 * asked to sign in: [loading] true, which its screen reads as "show the sign-in".
 */
class OrdersListViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val orders = MutableLiveData<List<OrderImpl>>()

    fun loadOrders() {
        val services = TalmetecApplication.getInstance().serviceManager
        if (!services.userProfileService.isLoggedIn) {
            loading.value = true
            return
        }
        services.orderListService.fetchOrders(1, false).then(ThrowableCallback<ArrayList<Order>?, Any?> { found ->
            orders.value = found.orEmpty().map { OrderImpl(it) }
            null
        })
    }
}
