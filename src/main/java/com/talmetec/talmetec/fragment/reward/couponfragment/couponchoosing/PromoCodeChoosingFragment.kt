/*
 * Lets the user type a promo code, validates it through the promo code service and hands the
 * result to the dialog's callback. An empty entry reports null to the callback without a network
 * call. Otherwise a progress bar stays visible until the request either succeeds, which passes the
 * PromoCode on, or fails, which shows an alert.
 */
package com.talmetec.talmetec.fragment.reward.couponfragment.couponchoosing

import android.os.Bundle
import android.view.View
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.service.AlertService
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.view.awesomedialog.interfaces.Closure
import java.util.HashMap
import unnamed.FragmentPromocodeChoosingBinding

class PromoCodeChoosingFragment : BaseFragment(R.layout.fragment_promocode_choosing) {

    private val alertService : AlertService = TalmetecApplication.getInstance().serviceManager.alertService
    private val promoCodeService = TalmetecApplication.getInstance().serviceManager.promoCodePromoCodeService
    private var callback : CouponChoosingDialogFragment.Callback? = null

    private val binding: FragmentPromocodeChoosingBinding by viewBinding(FragmentPromocodeChoosingBinding::bind)

    /**
     * Only an exactly empty string counts as no code; any other text, including whitespace, is
     * logged and sent for validation as typed.
     */
    private fun submitPromoCode() {
        val params: HashMap<String, String?> = HashMap()
        val promoCode = binding.etInputCode.text?.toString()
        if (promoCode.equals("")) {
            callback?.onInputPromoCode(null)
        } else {
            params["code"] = promoCode

            AnalyticsManager.logEventWithParams("User apply coupon", params)
            binding.progressBar.visible()
            promoCodeService.validatePromoCode(promoCode)
                .then(ThrowableCallback<PromoCode, Any?> { result: PromoCode ->
                    if (!isAdded || view == null) return@ThrowableCallback null
                    binding.progressBar.gone()
                    callback?.onInputPromoCode(result)
                    null
                })
                .fail(ThrowableCallback<Any?, Any?> { throwable: Any? ->
                    if (!isAdded || view == null) return@ThrowableCallback null
                    binding.progressBar.gone()
                    AnalyticsManager.logEvent("Checkout - Promo Code - error promo code received in client")
                    alertService.showAlert(
                        activity, getString(R.string.promocode_alert_incorrect_promocode), "",
                        getString(R.string.ok),
                        object : Closure {
                            // Nothing runs on OK beyond what the alert service itself does.
                            override fun exec() {

                            }
                        })
                    null
                }
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener { submitPromoCode() }
    }

    companion object Factory {
        /**
         * The callback is kept only as a field set here and is not stored in the fragment's
         * arguments.
         */
        fun newInstance(callback: CouponChoosingDialogFragment.Callback?): PromoCodeChoosingFragment {
            val promoCodeFragment = PromoCodeChoosingFragment()
            promoCodeFragment.callback = callback
            return promoCodeFragment
        }
    }

}
