/*
 * Runs PaymentSDKManagerV2's payment configuration as a startup step, declared to come after the
 * cache and network initializers.
 */
package com.ca.jalvabex.customer.base.startup.preload

import android.content.Context

import com.ca.jalvabex.customer.app.payment.helper.PaymentSDKManagerV2
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

class PaymentSDKStartupInitializer : BasicStartupInitializer<Boolean>() {

    override fun create(context: Context): Boolean {
        PaymentSDKManagerV2.initPaymentConfig()
        return true
    }
    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = false

    /**
     * Both dependencies are class names in strings, so renames must be updated here by hand.
     */
    override fun dependenciesByName(): List<String> = listOf(
        "com.ca.jalvabex.customer.base.startup.preload.CacheLibStartupInitializer",
        "com.ca.jalvabex.customer.base.startup.preload.LibNetStartupInitializer"
    )
}
