/*
 * Runs an Adyen redirect or 3DS2 action passed in through the launch intent and returns the
 * outcome to the caller as an activity result. initData parses the action JSON, picks the
 * component by action type, attaches it to the layout's Adyen view and lets it handle the action.
 * Redirect returns come back through onNewIntent and are forwarded to the redirect component. Both
 * components report to one shared callback. Every outcome, including parse failures and unknown
 * action types, ends in finishWithData with a status string of either "adyen_3ds_success" or
 * "adyen_3ds_fail".
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.payment.business.pay.adyen.getAdyenEnvironment
import ca.jalvabex.android.payment.databinding.PaymentActivityAdyen3dsLayoutBinding
import ca.jalvabex.android.payment.paymentsdkui.base.view.PaymentBaseMVPActivity
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.redirect.RedirectConfiguration
import com.adyen.checkout.ui.core.internal.ui.ViewableComponent
import org.json.JSONException
import org.json.JSONObject

internal class PaymentAdyen3DSActivity :
    PaymentBaseMVPActivity<PaymentActivityAdyen3dsLayoutBinding, PaymentAdyen3DSContact.View, PaymentAdyen3DSPresenter>(),
    PaymentAdyen3DSContact.View {

    /**
     * Read from the same extra key that start() writes.
     */
    private val adyenParams: PaymentAdyen3DsVerityParams? by IntentParcelableProperty("key_payment_adyen_3ds_data")

    /**
     * Kept so that a success result can carry the action's paymentData.
     */
    private var actionParams: Action? = null
    private var redirectComponent: RedirectComponent? = null
    private var adyen3DS2Component: Adyen3DS2Component? = null

    override fun createFactory(): IPresenter.Factory<PaymentAdyen3DSContact.View, PaymentAdyen3DSPresenter> {
        return object : IPresenter.Factory<PaymentAdyen3DSContact.View, PaymentAdyen3DSPresenter> {
            override fun create(): PaymentAdyen3DSPresenter {
                return PaymentAdyen3DSPresenter()
            }
        }
    }

    override fun createViewBinding(): PaymentActivityAdyen3dsLayoutBinding {
        return PaymentActivityAdyen3dsLayoutBinding.inflate(layoutInflater)
    }

    override fun getBindView(): PaymentAdyen3DSContact.View {
        return this
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        handleAction()
    }

    /**
     * A redirect return arrives here when this activity instance is brought back, instead of
     * creating a new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        val returnUrl = intent?.data?.toString() ?: return

        // Only URIs with this scheme are forwarded. Others are ignored, and in a threeDS2 flow
        // redirectComponent is null, so nothing happens.
        if (returnUrl.startsWith("adyencheckout://")) {
            redirectComponent?.handleIntent(intent)
        }
    }


    /**
     * Shared by both the redirect and 3DS2 components, so either flow finishes through the same
     * two paths.
     */
    private val componentCallback = object : ActionComponentCallback {

        override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
            // The component data is serialized to JSON and returned as a string together with the
            // paymentData of the action that started the flow.
            val jsonData = ActionComponentData.SERIALIZER.serialize(actionComponentData)
            finishWithData(
                PaymentAdyenComponentResult(
                    "adyen_3ds_success",
                    jsonData.toString(),
                    paymentDataStr = actionParams?.paymentData
                )
            )
        }

        // Reports the component's error message with the same code used for an unknown action
        // type.
        override fun onError(componentError: ComponentError) {
            finishWithData(
                PaymentAdyenComponentResult(
                    "adyen_3ds_fail",
                    errorMsg = componentError.errorMessage,
                    errorCode = -21001
                )
            )
        }
    }

    /**
     * Success and failure both return RESULT_OK. The caller tells them apart by the status string
     * inside the result extra.
     */
    private fun finishWithData(result: PaymentAdyenComponentResult) {
        setResult(
            Activity.RESULT_OK,
            Intent(this, PaymentAdyen3DSActivity::class.java).createIntent(
                "key_payment_adyen_3ds_result_data" to result
            )
        )
        finish()
    }

    override fun onDestroy() {
        redirectComponent = null
        adyen3DS2Component = null
        super.onDestroy()
    }

    private fun handleAction() {
        val actionString = adyenParams?.actionData
        // With a null, empty or blank action string, this returns without setting a result or
        // finishing, so the activity stays open.
        if (actionString.isNotNullOrEmptyOrBlank().not()) return

        try {
            val json = JSONObject(adyenParams?.actionData!!)
            val action = Action.SERIALIZER.deserialize(json)
            actionParams = action
            // The action type chooses the component: "redirect" or "threeDS2". Any other type
            // fails immediately.
            if (action.type == "redirect") {
                val configuration = RedirectConfiguration.Builder(
                    environment = adyenParams?.adyenEnv.getAdyenEnvironment(),
                    clientKey = adyenParams?.clientKey ?: ""
                ).build()
                redirectComponent = RedirectComponent.PROVIDER.get(this, configuration, componentCallback)
                // The component is attached to the view before handleAction, so it has a place to
                // show its UI.
                redirectComponent?.let { viewBinding.adyenView.attach(it as ViewableComponent, this) }
                redirectComponent?.handleAction(action, this)
            } else if (action.type == "threeDS2") {
                val configuration = Adyen3DS2Configuration.Builder(
                    environment = adyenParams?.adyenEnv.getAdyenEnvironment(),
                    clientKey = adyenParams?.clientKey ?: ""
                ).build()
                adyen3DS2Component = Adyen3DS2Component.PROVIDER.get(this, configuration, componentCallback)
                adyen3DS2Component?.let { viewBinding.adyenView.attach(it as ViewableComponent, this) }
                adyen3DS2Component?.handleAction(action, this)
            } else {
                finishWithData(
                    PaymentAdyenComponentResult(
                        "adyen_3ds_fail",
                        errorMsg = "action type error",
                        errorCode = -21001
                    )
                )
            }
        } catch (e: JSONException) {
            finishWithData(
                PaymentAdyenComponentResult("adyen_3ds_fail", errorMsg = e.localizedMessage)
            )
        } catch (e: UnsupportedOperationException) {
            finishWithData(
                PaymentAdyenComponentResult("adyen_3ds_fail", errorMsg = e.localizedMessage)
            )
        } catch (e: CheckoutException) {
            finishWithData(
                PaymentAdyenComponentResult("adyen_3ds_fail", errorMsg = e.localizedMessage)
            )
        }
    }

    companion object {

        /**
         * Launches through the caller's result launcher, so the outcome comes back to that
         * launcher's callback.
         */
        fun start(
            context: Context,
            params: PaymentAdyen3DsVerityParams?,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            resultLauncher.launch(
                Intent(context, PaymentAdyen3DSActivity::class.java).createIntent(
                    "key_payment_adyen_3ds_data" to params
                )
            )
        }

    }

}
