/*
 * Contract for asynchronously getting the user's location as latitude and longitude.
 */
package com.ca.jalvabex.customer.app.p_order.errand.delegate

interface ErrandLocationInterface {
    /**
     * 获取用户定位
     */
    fun startLocation(successBlock: (Double, Double) -> Unit, failedBlock: () -> Unit)
}
