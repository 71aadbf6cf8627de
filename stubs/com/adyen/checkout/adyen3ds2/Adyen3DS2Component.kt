// Stand-in for Adyen's 3-D Secure 2 action component (com.adyen.checkout:adyen3ds2 5, not served). The card
// issuer's challenge can't be reached, so it ANSWERS UNPAID: handleAction tells the callback that 3-D Secure
// is not available (onError); it never hands back authentication details.
package com.adyen.checkout.adyen3ds2

import android.app.Activity
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.core.Environment
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.ui.core.internal.ui.ViewableComponent

class Adyen3DS2Component private constructor(
    val configuration: Adyen3DS2Configuration,
    private val callback: ActionComponentCallback,
) : ViewableComponent {

    fun handleAction(action: Action, activity: Activity) {
        callback.onError(ComponentError(CheckoutException("3-D Secure is not available")))
    }

    class Provider {
        fun get(
            activity: ComponentActivity,
            configuration: Adyen3DS2Configuration,
            callback: ActionComponentCallback,
        ): Adyen3DS2Component = Adyen3DS2Component(configuration, callback)
    }

    companion object {
        @JvmField val PROVIDER = Provider()
    }
}

class Adyen3DS2Configuration private constructor(val environment: Environment, val clientKey: String) {
    class Builder(private val environment: Environment, private val clientKey: String) {
        fun build() = Adyen3DS2Configuration(environment, clientKey)
    }
}
