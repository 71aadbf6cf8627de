/*
 * Second step of the missing-items flow: it loads a refund estimate, lets the user pick a refund
 * method and submits the request through the same view model that the item selection page uses.
 * Each LiveData from the view model drives one piece of the UI. A submission ends in one of two
 * dialogs that cannot be cancelled, one for success and one for failure. The success dialog,
 * Contact us and a duplicate's Back button all finish the host activity with RESULT_OK, while Back
 * after any other failure only pops the navigation back stack.
 */
package com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.helpSupport.missing.MissingItemsSelectionViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import io.intercom.android.sdk.Intercom
import java.util.Locale
import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable
import unnamed.FragmentRefundMethodSelectionBinding

class RefundMethodSelectionFragment : BaseFragment2(), OnItemClickListener<RefundMethodItem> {
    /**
     * Because the instance is scoped to the activity, it still holds the items selected on the
     * previous page.
     */
    private val viewModelDelegate: MissingItemsSelectionViewModel by activityViewModels()
    override val viewModel: MissingItemsSelectionViewModel get() = viewModelDelegate
    private var _binding: FragmentRefundMethodSelectionBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: RefundMethodsAdapter
    /**
     * This flag belongs to the fragment and not to its view, so a recreated view does not log the
     * page view a second time.
     */
    private var isFirstLoad = true

    override fun setupViews() {
        // The adapter's retry action reloads the estimate, the same call that view creation makes.
        adapter = RefundMethodsAdapter(this).apply {
            setOnRetryClick { retryRefund() }
        }
        binding.rvRefundMethods.also {
            it.adapter = adapter
            it.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        }
        binding.btnSubmit.setOnClickListener {
            AnalyticsManager.trackEvent("Refund Method Submit button tapped")
            // The button can only be tapped while it is enabled, and it is enabled by the
            // hasSingleRefundMethodSelected observer below.
            viewModelDelegate.requestRefund()
        }
        binding.pbProcess.indeterminateDrawable = IndeterminateHorizontalProgressDrawable(requireContext())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModelDelegate.refundAmountText.observe(viewLifecycleOwner) {
            binding.tvRefundTitle.text = it
        }
        viewModelDelegate.hasSingleRefundMethodSelected.observe(viewLifecycleOwner) {
            binding.btnSubmit.isEnabled = it
        }
        viewModelDelegate.networkState.observe(viewLifecycleOwner) {
            // The network state goes to the adapter, which also holds the retry callback set in
            // setupViews.
            adapter.setNetworkState(it)
        }
        viewModelDelegate.refundMethods.observe(viewLifecycleOwner) { items ->
            // The page view is logged once, when the first non-empty list arrives
            if (items.isNotEmpty() && isFirstLoad) {
                isFirstLoad = false
                AnalyticsManager.trackEventWithParams(
                    "Refund Method page viewed",
                    HashMap<String, Any>().also {
                        // Each method type's value is lowercased with the default locale, so two
                        // methods give a list of two lowercase strings.
                        it["refund_methods"] = items.map { item -> item.type.value.lowercase(Locale.getDefault()) }
                    }
                )
            }
            adapter.setItems(items)
        }
        viewModelDelegate.submitInProgress.observe(viewLifecycleOwner) {
            binding.pbProcess.isVisible = it
        }
        // Every message sent here is treated as a successful submission and becomes the text of
        // the success dialog.
        viewModelDelegate.toastMessage.observe(viewLifecycleOwner) { message ->
            val buttonListeners = arrayListOf<View.OnClickListener>()
            // There is one listener per button, matched by index to the texts and icons set below.
            buttonListeners.add(View.OnClickListener {
                AnalyticsManager.trackEvent("Refund Request Success Got It button tapped")
                finishWithResult()
            })
            AnalyticsManager.trackEvent("Refund Request successfully submitted")
            // The dialog cannot be cancelled, so the only way out is Got It, which finishes the
            // activity.
            TalmetecAlertDialogFragment.AlertDialogBuilder(requireActivity())
                    .setTitleRes(R.string.refund_request_successful)
                    .setMessage(message)
                    .setDialogType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_SUCCESS)
                    .setStyle(Typeface.BOLD)
                    .setTextColors(arrayOf(Color.WHITE))
                    .setButtonTexts(arrayOf(resources.getString(R.string.got_it_capitalized)))
                    .setButtonIcons(arrayOf(R.drawable.ic_check_white_24dp))
                    .setButtonListeners(buttonListeners)
                    .setCancelable(false)
                    .show()
        }
        // Each event carries a duplicate-request flag first and the message text second; the flag
        // decides what Back does and which label it shows.
        viewModelDelegate.dialogEvent.observe(viewLifecycleOwner) { pair ->
            val isDuplicateRequest = pair.first
            val messageText = pair.second
            val buttonListeners = arrayListOf<View.OnClickListener>()
            // Index 0 is Contact us and index 1 is Back, and the text, icon and color arrays below
            // follow the same order.
            buttonListeners.add(View.OnClickListener {
                AnalyticsManager.trackEvent("Refund Request Unsuccessful Contact Us button tapped")
                contactUsAndFinish()
            })
            buttonListeners.add(View.OnClickListener {
                // For a duplicate request, Back finishes the activity with RESULT_OK. For any
                // other failure it only pops the navigation back stack and leaves the activity
                // open.
                if (isDuplicateRequest) {
                    AnalyticsManager.trackEvent("Refund Request Unsuccessful Back button tapped")
                    finishWithResult()
                } else {
                    AnalyticsManager.trackEvent("Refund Request Unsuccessful Back to Refund Method button tapped")
                    findNavController().popBackStack()
                }
            })
            AnalyticsManager.trackEvent("Refund Request unsuccessfully submitted")
            TalmetecAlertDialogFragment.AlertDialogBuilder(requireActivity())
                    .setTitleRes(R.string.refund_request_unsuccessful)
                    .setMessage(messageText)
                    .setDialogType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_ALERT)
                    .setStyle(Typeface.BOLD)
                    .setTextColors(arrayOf(Color.WHITE, ResourcesCompat.getColor(resources, R.color.colorPrimary, requireActivity().theme)))
                    .setButtonTexts(arrayOf(resources.getString(R.string.contact_us), resources.getString(if (isDuplicateRequest) R.string.back_capitalized else R.string.back)))
                    .setButtonIcons(arrayOf(R.drawable.ic_intercom_white_24dp, R.drawable.ic_arrow_back_24dp))
                    .setButtonListeners(buttonListeners)
                    .setCancelable(false)
                    .show()
        }
    }

    override fun onItemClicked(position: Int, item: RefundMethodItem?) {}

    override fun onItemClicked(item: RefundMethodItem?) {
        item?.let {
            // A null click is ignored, and the selection itself is left to the view model.
            viewModelDelegate.selectRefundMethod(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRefundMethodSelectionBinding.inflate(inflater, container, false)
        // A fresh refund estimate is requested each time this view is created.
        retryRefund()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Both the adapter's retry and view creation end up in loadRefundEstimate.
     */
    private fun retryRefund() = resubmitRefund()

    private fun resubmitRefund() {
        viewModelDelegate.loadRefundEstimate()
    }

    private fun showIntercomComposer() {
        // Opens Intercom's message composer with the view model's summary text already filled in.
        Intercom.client().displayMessageComposer(viewModelDelegate.buildSummaryMessage())
    }

    private fun finishWithResult() {
        // If the fragment is no longer attached, activity is null and nothing happens.
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun contactUsAndFinish() {
        // The failure dialog's Contact us button calls this for both duplicate and other failed
        // requests.
        showIntercomComposer()
        finishWithResult()
    }
}
