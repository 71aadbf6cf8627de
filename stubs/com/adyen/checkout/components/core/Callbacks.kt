// Stand-in for Adyen components-core (not served): the callbacks through which the components answer. The
// components of these stand-ins answer unpaid: onError (not available), never onSubmit or onAdditionalDetails.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.PermissionHandlerCallback
import com.adyen.checkout.core.exception.CheckoutException

class ComponentError(val exception: CheckoutException) {
    val errorMessage: String get() = exception.message.orEmpty()
}

interface ActionComponentCallback {
    fun onAdditionalDetails(actionComponentData: ActionComponentData)
    fun onError(componentError: ComponentError)
}

interface ComponentCallback<T> {
    fun onSubmit(state: T)
    fun onAdditionalDetails(actionComponentData: ActionComponentData)
    fun onError(componentError: ComponentError)
    fun onStateChanged(state: T) {}
    fun onPermissionRequest(requiredPermission: String, permissionCallback: PermissionHandlerCallback) {}
}

interface ComponentAvailableCallback {
    fun onAvailabilityResult(isAvailable: Boolean, paymentMethod: PaymentMethod)
}

interface AddressLookupCallback {
    fun onQueryChanged(query: String)
}
