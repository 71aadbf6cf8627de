// Stand-in for Adyen's redirect action component (com.adyen.checkout:redirect 5, not served). The issuer's
// page can't be reached, so it ANSWERS UNPAID: handleAction tells the callback that the redirect is not
// available (onError), and so does a return Intent; it never hands back details.
package com.adyen.checkout.redirect

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.core.Environment
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.ui.core.internal.ui.ViewableComponent

class RedirectComponent private constructor(
    val configuration: RedirectConfiguration,
    private val callback: ActionComponentCallback,
) : ViewableComponent {

    fun handleAction(action: Action, activity: Activity) {
        callback.onError(ComponentError(CheckoutException("Redirect payments are not available")))
    }

    fun handleIntent(intent: Intent) {
        callback.onError(ComponentError(CheckoutException("Redirect payments are not available")))
    }

    class Provider {
        fun get(
            activity: ComponentActivity,
            configuration: RedirectConfiguration,
            callback: ActionComponentCallback,
        ): RedirectComponent = RedirectComponent(configuration, callback)
    }

    companion object {
        @JvmField val PROVIDER = Provider()
    }
}

class RedirectConfiguration private constructor(val environment: Environment, val clientKey: String) {
    class Builder(private val environment: Environment, private val clientKey: String) {
        fun build() = RedirectConfiguration(environment, clientKey)
    }
}
