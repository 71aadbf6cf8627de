/*
 * Runs the voucher screen and turns the outcome of a card payment into either a cancel
 * confirmation or an error alert. onCreate reads the deal or voucher from the intent into the view
 * model, inflates the layout, wires the toolbar to the navigation host and subscribes to the view
 * model's two events. When a payment flow returns, onActivityResult passes the data to the view
 * model's Stripe instance. Success leads to showCancelConfirmation, while cancellation or failure
 * goes through the view model, whose errorMessage event comes back here as an alert.
 */
package com.talmetec.talmetec.fragment.voucher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.databinding.ActivityVoucherBinding
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.model.voucher.Voucher
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.StripeIntentResult
import io.embrace.android.embracesdk.ViewSwazzledHooks

class VoucherActivity : BaseActivity() {
    private lateinit var binding: ActivityVoucherBinding
    /**
     * Reads the lateinit binding, so it throws if used before onCreate has inflated the layout.
     */
    override val anchorView: View
        get() = binding.root
    private val viewModel: VoucherActivityViewModel by viewModels()
    /**
     * Nothing happens when viewModel.stripe is null. Each callback below also returns early when
     * viewModel.voucher is null, so such a result closes no dialog and shows nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            public override fun onSuccess(result: PaymentIntentResult) {
                if (viewModel.voucher == null) {
                    return
                }
                when (result.outcome) {
                    StripeIntentResult.Outcome.SUCCEEDED -> {
                        // Closes the dialog held by the alert service, then shows the confirmation
                        // whose button finishes the activity with RESULT_OK.
                        TalmetecApplication.getInstance().serviceManager.alertService.hideDialog()
                        showCancelConfirmation()
                    }
                    // A null message makes the view model emit null on errorMessage, which the
                    // observer skips, so a cancelled payment closes the dialog without an alert.
                    StripeIntentResult.Outcome.CANCELED -> viewModel.cancelVoucherAndShowErrorMessageIfNeeded(null)
                    else -> {
                        val intent = result.intent
                        val error = intent.lastPaymentError
                        // Uses the last payment error's message when it has text, otherwise the
                        // fixed fallback; the voucher is cancelled either way.
                        val errorMessage = if (error != null && !TextUtils.isEmpty(error.message)) error.message else "Failed to payment"
                        viewModel.cancelVoucherAndShowErrorMessageIfNeeded(errorMessage)
                    }
                }
            }

            public override fun onError(e: Exception) {
                if (viewModel.voucher == null) {
                    return
                }
                // An exception also cancels the voucher; a null localized message gives no alert.
                viewModel.cancelVoucherAndShowErrorMessageIfNeeded(e.localizedMessage)
            }
        })
    }

    /**
     * Each factory sets only one of the two extras, under the keys readIntentExtras reads, so the
     * other one reads back as null there.
     */
    companion object IntentFactory {
        fun createDealIntent(context: Context, deal: Deal): Intent {
            val intent = Intent(context, VoucherActivity::class.java)
            intent.putExtra("deal", deal)
            return intent
        }

        fun createVoucherIntent(context: Context, voucher: Voucher): Intent {
            val intent = Intent(context, VoucherActivity::class.java)
            intent.putExtra("voucher", voucher)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first, so the view model holds the deal and voucher before the layout and its
        // navigation host are set up.
        readIntentExtras()
        binding = ActivityVoucherBinding.inflate(layoutInflater)
        // The content view must be set before setupToolbar, since findNavController looks up
        // R.id.nav_host_fragment in this activity's views.
        setContentView(binding.root)
        setupToolbar()
        observeViewModel()
    }

    private fun readIntentExtras() {
        val extras = intent
        // The safe casts turn a missing or mismatched extra into null instead of an exception.
        viewModel.deal = extras.getSerializableExtra("deal") as? Deal
        viewModel.originalVoucher = extras.getSerializableExtra("voucher") as? Voucher
        // True only when the voucher extra was present.
        viewModel.voucherPresent = viewModel.originalVoucher != null
    }

    private fun setupToolbar() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Built with no top-level destinations, so the toolbar shows the Up icon on every
        // destination.
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        NavigationUI.setupWithNavController(binding.toolbar, navController, appBarConfiguration)
        // Replaces the Up handling set by setupWithNavController, so the toolbar icon acts as the
        // back action.
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
                goBack(v)
            }

            private fun goBack(view: View) {
                onBackPressed()
            }
        })
    }

    private fun showCancelConfirmation() {
        // One listener for the single confirm label set below.
        val confirmDialogClicks = ArrayList<View.OnClickListener>()
        confirmDialogClicks.add(object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
                confirmCancel(v)
            }

            private fun confirmCancel(view: View) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        TalmetecAlertDialogFragment.AlertDialogBuilder(this)
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.canceling_voucher))
                .setButtonLabels(arrayOf(getString(R.string.confirm)))
                .setIconResIds(arrayOf(R.drawable.icon_error_red))
                .setAlertType(1)
                .setButtonClickListeners(confirmDialogClicks)
                .setCancelable(false)
                .show()
        // Runs right after show, so the voucher is tracked before the user has confirmed.
        AnalyticsManager.trackVoucher(viewModel.voucher)
    }

    private fun observeViewModel() {
        // Each finishSignal event leads to the same confirmation as a succeeded payment.
        viewModel.finishSignal.observe(this, object : Observer<Void?> {
            override fun onChanged(unused: Void?) {
                showCancelConfirmation()
            }
        })
        viewModel.errorMessage.observe(this, object : Observer<Any?> {
            override fun onChanged(message: Any?) {
                if (message != null) {
                    TalmetecApplication.getInstance().serviceManager.alertService.showAlert(
                        this@VoucherActivity,
                        getString(R.string.oops),
                        message.toString(),
                        getString(R.string.got_it),
                        null
                    )
                }
            }
        })
    }
}
