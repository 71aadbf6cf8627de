package com.talmetec.talmetec.activity.checkout

import com.talmetec.talmetec.model.user.Address

/**
 * Updates the delivery address through the service region manager. The [onSuccess] function will
 * be invoked if an updated address is returned.
 *
 * @param deliveryAddress the address to update.
 * @param onSuccess the function to invoke if the address is updated successfully.
 */
private suspend fun CheckoutViewModel.updateAddress(
    deliveryAddress: Address,
    onSuccess: (Address) -> Unit
) {
    // A null result from the manager means no update, so onSuccess is skipped and no error is
    // raised.
    serviceRegionManager.updateAddress(deliveryAddress)?.let(onSuccess)
}
