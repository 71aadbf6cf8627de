/*
 * Drives the voucher checkout screen. It seeds its view model with the deal from the navigation
 * arguments and requests a checkout each time the view is created. It then renders the deal, the
 * checked-out voucher and the place-order button from the view model's live data. The button shows
 * a formatted total only when both a payment method and a checked-out voucher exist. Pressing it
 * hands a Stripe instance to the shared activity view model and calls silentCheckout. Success
 * signals the activity to finish, and failure shows a non-cancelable exit dialog.
 */
package com.talmetec.talmetec.fragment.voucher.checkout

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.voucher.VoucherActivityViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.model.voucher.Voucher
import com.talmetec.talmetec.util.PriceFormatter.formatAmount as formatPrice
import com.talmetec.talmetec.view.checkout.DealView
import com.talmetec.talmetec.view.checkout.PaymentMethodView
import unnamed.FragmentVoucherCheckoutBinding

class VoucherCheckoutFragment : BaseFragment2() {
    private val navArgs by navArgs<VoucherCheckoutFragmentArgs>()
    private val activityViewModel by activityViewModels<VoucherActivityViewModel>()
    override val viewModel: VoucherCheckoutViewModel by viewModels()
    private val dialogHelper = TalmetecApplication.getInstance().serviceManager.alertService
    private var _binding: FragmentVoucherCheckoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !! operator.
     */
    private val binding: FragmentVoucherCheckoutBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // Runs once per fragment instance, so a recreated view keeps using the deal already
            // held by the view model.
            dealData.value = navArgs.deal
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoucherCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; later binding access throws until
        // onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.btrack("voucher checkout page")

        // Runs on every view creation, so returning to this screen issues another checkout
        // request.
        fetchVoucher()
    }

    private fun fetchVoucher() {
        viewModel.checkout(true)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // bind deal view
        viewModel.dealData.observe(
            viewLifecycleOwner
        ) { deal: Deal? ->
            binding.dealContainer.removeAllViews()
            // The container is cleared first, so each new deal emission replaces the old DealView
            // instead of stacking another one.
            val v = DealView(requireContext())
            // A null deal throws here, so dealData must be set before any emission reaches this
            // observer.
            v.bind(deal!!)
            binding.dealContainer.addView(v)
        }

        // bind place order button
        viewModel.paymentMethodData.observe(
            viewLifecycleOwner
        ) { method: TalmetecPaymentMethod? ->
            binding.btnPlaceOrder.text =
                if (method != null) {
                    // With a method but no checked-out voucher yet, the label falls back to the
                    // plain text; the voucher observer below adds the price when the voucher
                    // arrives.
                    viewModel.checkedOutVoucherData.value?.let {
                        getString(
                            R.string.place_order_with_price,
                            formatPrice(it.totalPrice())
                        )
                    } ?: getString(R.string.place_order)
                } else {
                    getString(R.string.place_order)
                }
        }

        // Update the voucher view and the place order button with the checked out voucher
        viewModel.checkedOutVoucherData.observe(
            viewLifecycleOwner,
        ) { voucher: Voucher? ->
            if (voucher != null) {
                binding.voucherView.bind(
                    voucher,
                    true
                )
                // Update Place Order button with price from checked out price
                if (viewModel.paymentMethodData.value != null) {
                    // Mirrors the payment-method observer, because either value may arrive last
                    // and the label must show the price once both exist.
                    binding.btnPlaceOrder.text = getString(
                        R.string.place_order_with_price,
                        formatPrice(voucher.totalPrice())
                    )
                }
            }
        }

        // Copies the voucher into the activity-scoped view model, where it outlives this
        // fragment's view.
        viewModel.voucherData.observe(
            viewLifecycleOwner,
        ) { voucher: Voucher? ->
            activityViewModel.voucher = voucher
        }

        viewModel.loading.observe(
            viewLifecycleOwner,
        ) { loading: Boolean ->
            if (loading) {
                dialogHelper.showLoading(requireActivity())
            } else {
                dialogHelper.hideLoading()
            }
        }
        // The payload is cast to String, so this event must carry message text.
        viewModel.errorEvent().observe(
            viewLifecycleOwner,
        ) { error ->
            dialogHelper.showAlert(
                activity,
                getString(R.string.error_title), error as String, getString(R.string.got_it),
                null
            )
        }

        viewModel.paymentSuccessEvent
            .observe(
                viewLifecycleOwner,
            ) {
                // Loading is hidden directly here rather than waiting for the loading observer,
                // before the activity is signalled to finish.
                dialogHelper.hideLoading()
                activityViewModel.finishSignal.call()
            }
        viewModel.paymentFailureEvent
            .observe(
                viewLifecycleOwner,
            ) { showExitDialog() }
    }

    private fun showExitDialog() {
        val buttonListeners = ArrayList<View.OnClickListener>()
        // The single listener pairs with the single item passed to setItems below.
        buttonListeners.add(object : View.OnClickListener {
            override fun onClick(v: View) {
                val activity: Activity? = activity
                // The activity is null once the fragment is detached, and then the click does
                // nothing.
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        })
        TalmetecAlertDialogFragment.AlertDialogBuilder(
            requireActivity()
        )
            .setTitle(
                R.string.checkout_fail_title
            )
            .setMessage(
                getString(R.string.checkout_fail_message)
            )
            .setItems(
                arrayOf(getString(R.string.exit_checkout_confirm))
            )
            .setIcons(
                arrayOf(
                    R.drawable.check_normal
                )
            )
            .setButtonListeners(buttonListeners)
            .setCancelable(false)
            .show()
    }

    override fun bindListeners() {
        binding.btnPlaceOrder.setOnClickListener {
            // get current payment information
            val method = viewModel.paymentMethodData.value
            // The method stays null until the payment view reports that loading has finished, so
            // an early press shows the error instead.
            if (method != null) {
                val stripe = TalmetecApplication.getInstance().serviceManager.paymentService.getStripe()
                activityViewModel.stripe = stripe
                viewModel.silentCheckout(stripe, requireActivity())

                AnalyticsManager.logEvent("user presses place order button in voucher checkout page")
            } else {
                showErrorMessage(getString(R.string.fail_to_load_payment_method))
            }
        }

        binding.viewPaymentMethod.setListener(object : PaymentMethodView.OnPaymentLoadingListener {
            override fun onPaymentLoadingFinished() {
                // This is the only place shown that sets paymentMethodData, and setting it also
                // refreshes the place-order label.
                viewModel.paymentMethodData.setValue(binding.viewPaymentMethod.paymentMethod)
            }
        })
    }
}
