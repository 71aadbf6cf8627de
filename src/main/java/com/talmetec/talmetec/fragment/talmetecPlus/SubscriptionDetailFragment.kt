/*
 * Shows one subscription passed in through navigation arguments and lets the user cancel it.
 * onViewCreated takes the argument's subscription, wires the cancel and terms buttons, then calls
 * fetchSubscription, which reloads the subscription from the user profile service and hands it to
 * renderSubscription to fill the expiry line, card digits, price and payment rows. Cancelling is a
 * chain: the cancel dialog's first button loads cancellation options and opens a dialog with this
 * fragment as its listener, and onMembershipCancellationConfirmed sends the request, shows a
 * success dialog and fetches again. The subscription field is the shared state that each
 * successful fetch replaces.
 */
package com.talmetec.talmetec.fragment.talmetecPlus

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.android.volley.VolleyError
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.response.base.BaseResponse
import com.talmetec.talmetec.app.AppConstants
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.callbacks.OnCancelMembershipListener
import com.talmetec.talmetec.databinding.FragmentSubscriptionDetailBinding
import com.talmetec.talmetec.databinding.LiSubscriptionPaymentBinding
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptionItem
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptions
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.DateUtils2
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.ktExt.visible
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class SubscriptionDetailFragment : BaseFragment(R.layout.fragment_subscription_detail), OnCancelMembershipListener {

    @Inject
    lateinit var repository: Repository
    /**
     * Set in onViewCreated before the first fetch and replaced by each successful fetch; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var subscription: Subscription

    /**
     * Resolved from the application singleton when the fragment object is constructed, not by
     * injection.
     */
    private val userProfileService: UserProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService

    private val binding: FragmentSubscriptionDetailBinding by viewBinding(FragmentSubscriptionDetailBinding::bind)
    private val args: SubscriptionDetailFragmentArgs by navArgs()

    /**
     * An active subscription with a next billing date shows the renews prefix with that date and
     * keeps the cancel row visible. An active one without a next billing date, or an inactive one,
     * falls back to endAt with the expired prefix and hides the cancel row.
     */
    private fun renderSubscription() {
        var expirationDateStr: String?
        var textPrefix: String

        if (subscription.isActive) {
            expirationDateStr = subscription.nextBillingAt
            textPrefix = getString(R.string.txt_renews)
            binding.llCancelSubscription.visible()

            if (expirationDateStr == null) {
                expirationDateStr = subscription.endAt
                textPrefix = getString(R.string.txt_expired_small)
                binding.llCancelSubscription.gone()
            }
        } else {
            expirationDateStr = subscription.endAt
            textPrefix = getString(R.string.txt_expired_small)
            binding.llCancelSubscription.gone()
        }

        // When both dates are null, tvExpired is not touched and keeps its previous text; when the
        // date does not parse, the text is cleared.
        if (expirationDateStr != null) {
            val expirationSimpleDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
            val expirationDate = DateUtils2.parseDate(expirationDateStr)

            if (expirationDate != null) {
                binding.tvExpired.text = String.format(Locale.US, "%s %s", textPrefix, expirationSimpleDateFormat.format(expirationDate))
            } else {
                binding.tvExpired.text = ""
            }
        }

        // A null or empty cardLast4 becomes an empty string, so the format never prints "null".
        binding.tvEnding.text = String.format(Locale.US, getString(R.string.txt_card_ending_format), if (TextUtils.isEmpty(subscription.cardLast4)) "" else subscription.cardLast4)
        // The price is set only when a membership is present; a null cost is shown as 0.
        if (subscription.membership != null) binding.tvPrice.text = PriceFormatter.formatAmount(subscription.membership?.cost ?: 0f)

        // Fill payment history
        binding.llPayments.removeAllViews()
        subscription.payments.forEachIndexed { i, info ->
            val paymentViewBinding = LiSubscriptionPaymentBinding.inflate(LayoutInflater.from(context), binding.llPayments, false)
            val df = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            // A payment date that does not parse leaves the row's date text as inflated.
            val updatedDate = DateUtils2.parseDate(info.updatedAt)
            if (updatedDate != null) {
                paymentViewBinding.tvPaymentUpdated.text = df.format(updatedDate)
            }
            paymentViewBinding.tvPaymentState.text = info.state
            // The amount always gets a dollar sign prefix, whatever the app locale.
            paymentViewBinding.tvPrice.text = String.format(Locale.US, "$%s", info.amount)

            // The last row hides its divider, so three payments show dividers under rows 0 and 1
            // only.
            if (i == subscription.payments.size - 1) {
                paymentViewBinding.divider.gone()
            }

            // Rows are appended to llPayments, which is cleared before the loop, so each call of
            // renderSubscription shows the payment rows once.
            binding.llPayments.addView(paymentViewBinding.root)
        }
    }

    private fun fetchSubscription() {
        // Without an id, no spinner is shown and no request is made.
        val subscriptionId = subscription.id ?: return

        binding.pbLoading.visible()

        userProfileService.getSubscription(subscriptionId, true)
            .then(ThrowableCallback { fetchedSubscription: Subscription ->
                binding.pbLoading.gone()
                // The field is replaced before rendering so renderSubscription reads the fetched
                // data.
                subscription = fetchedSubscription
                renderSubscription()
            })
            .fail(ThrowableCallback { error: VolleyError ->
                binding.pbLoading.gone()
                showErrorMessage(ErrorMessages.fromError(error))
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onViewCreated, so repository is set before any click
        // handler can run.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onMembershipCancellationConfirmed(reason: CancellationOptionItem, additionalText: String) {
        // Called back from the cancellation dialog; does nothing when the subscription has no id.
        val subscriptionId = subscription.id ?: return

        userProfileService.cancelMembership(reason.value, additionalText, subscriptionId)
            .then(ThrowableCallback<BaseResponse, Any?> {
                val onClickListeners = ArrayList<View.OnClickListener>()
                onClickListeners.add(View.OnClickListener {
                    // The success dialog's single button posts true to the repository's
                    // cancellationResult.
                    repository.cancellationResult.postValue(true)
                })
                // Chinese locales get a year-month-day pattern with Chinese markers; all others
                // get the US month-name pattern.
                val simpleDateFormat = if (LocaleManager.isChinese()) {
                    SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
                } else {
                    SimpleDateFormat("MMM dd, yyyy", Locale.US)
                }
                // Uses nextBillingAt of the subscription held before the refetch below, since
                // fetchSubscription runs after the message is built; an unparseable date inserts
                // an empty string.
                val date = DateUtils2.parseDate(subscription.nextBillingAt)
                val endDateText = if (date != null) simpleDateFormat.format(date) else ""
                com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment.AlertDialogBuilder(requireActivity()).setTitle(R.string.member_cancel_dialog_title)
                    .setMessage(resources.getString(R.string.subscription_cancellation_message, endDateText))
                    .setType(com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_SUCCESS)
                    .setButtonCount(1)
                    .setButtonColors(arrayOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
                    .setButtonTexts(arrayOf(resources.getString(R.string.ok)))
                    .setButtonIcons(arrayOf(R.drawable.ic_check_gold))
                    .setButtons(onClickListeners)
                    .show()
                // Refetches after the cancel succeeds so the page renders the updated
                // subscription.
                fetchSubscription()
                // The callback is typed to return Any?, so it ends with null.
                null
            })
            .fail(ThrowableCallback<Any?, Unit> {
                // A fixed error string is shown here instead of text derived from the failure.
                showErrorMessage(getString(R.string.cancel_membership_error))
            })
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not just on first creation.
        AnalyticsManager.trackScreen("Subscription Detail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taken from the arguments before the first fetch, so fetchSubscription has an id to
        // request.
        subscription = args.subscription

        binding.btnCancel.setOnClickListener { showCancelDialog() }
        binding.tvTerms.setOnClickListener { showTerms() }

        fetchSubscription()
    }

    /**
     * The listeners are listed in the same order as the button texts and icons: the first starts
     * the cancellation flow, and the second, for keeping the membership, has an empty body.
     */
    fun showCancelDialog() {
        AnalyticsManager.trackEvent("Press cancel subscription button in subscription detail page")

        val onCancelClickListener = CancelClickListener()

        val onClickListeners = ArrayList<View.OnClickListener>()
        onClickListeners.add(onCancelClickListener)
        onClickListeners.add(View.OnClickListener {})

        com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment.AlertDialogBuilder(requireActivity()).setTitle(R.string.subscription_cancellation_title)
            .setMessage(R.string.subscription_cancellation_dialog_message)
            .setType(com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment.AlertDialogType.MEMBERSHIP_ALERT)
            .setButtonCount(1)
            .setButtonColors(arrayOf(Color.WHITE, Color.BLACK))
            .setButtonTexts(arrayOf(resources.getString(R.string.cancel), resources.getString(R.string.txt_keep_membership)))
            .setButtonIcons(arrayOf(R.drawable.ic_red_close_circle, R.drawable.ic_check_gold))
            .setButtons(onClickListeners).setCancelable(false)
            .show()
    }

    fun showTerms() {
        // Returns when the fragment is not attached, so requireActivity below does not throw.
        activity ?: return
        AnalyticsManager.trackEvent("user press terms button in subscription detail page")
        AppUtils.openLink(requireActivity(), AppConstants.TERMS_URL)
    }

    /**
     * Runs in two steps: load the cancellation options, then open the cancellation dialog or show
     * an error.
     */
    private inner class CancelClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            requestCancellation(v)
        }

        private fun requestCancellation(v: View) {
            userProfileService.cancellationOptions
                .then(CancellationOptionsCallback())
                .fail(CancellationErrorCallback())
        }

        private inner class CancellationOptionsCallback : ThrowableCallback<CancellationOptions, Unit> {
            override fun apply(cancellationOptions: CancellationOptions) {
                // Passes the outer fragment as listener, so a confirmed cancellation arrives in
                // onMembershipCancellationConfirmed.
                val fragment = MembershipCancellationDialogFragment.newInstance(cancellationOptions.data, this@SubscriptionDetailFragment)
                fragment.show(requireActivity().supportFragmentManager, "MembershipCancellationDialogFragment")
            }
        }

        private inner class CancellationErrorCallback : ThrowableCallback<VolleyError, Unit> {
            override fun apply(error: VolleyError) {
                // The message is derived from the Volley error.
                showErrorMessage(ErrorMessages.fromError(error))
            }
        }
    }

}
