/*
 * Shows self-service help for one order. It reads the order from navigation args, fills the
 * header, and lists only the options that the order's state allows. Each tap is routed to one of
 * these: a cancel event on the shared view model, the missing-items activity, subscription
 * screens, order-status navigation, or an Intercom composer. Several routes go through the
 * grandparent fragment cast to BaseSelfServiceBottomSheetParentFragment and do nothing if that
 * cast fails. onCreate must inject and build the view model before onViewCreated runs setupViews,
 * because the click handlers use viewModel.
 */
package com.talmetec.talmetec.fragment.selfService

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.databinding.FragmentSelfServiceBaseBinding
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.helpSupport.BaseSelfServiceBottomSheetParentFragment
import com.talmetec.talmetec.fragment.helpSupport.SelfServiceAdapter
import com.talmetec.talmetec.fragment.helpSupport.missing.MissingItemsActivity
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.service.optimizely.helpers.OptimizelyTalmetecPlusHelper
import com.talmetec.talmetec.util.ktExt.prepareRecycler
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.viewmodel.OrderStatusViewModel
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import io.intercom.android.sdk.Intercom
import javax.inject.Inject

class SelfServiceFragment : BaseFragment(R.layout.fragment_self_service_base) {
    val binding by viewBinding(FragmentSelfServiceBaseBinding::bind)
    val args: SelfServiceFragmentArgs by navArgs()
    /**
     * Filled only in setupViews from the navigation args, so it stays null until onViewCreated;
     * outside callers can read it but not assign it.
     */
    var orderImpl: OrderImpl? = null
        private set

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onCreate, scoped to the grandparent when one exists, so a cancel event fired
     * here reaches observers that share that owner.
     */
    lateinit var viewModel: OrderStatusViewModel

    private fun setupViews() {
        orderImpl = args.orderImpl

        binding.header.text = resources.getString(R.string.self_service_order_number, orderImpl?.getOrderNumber())
        binding.subheader.text = orderImpl?.getFormattedCreatedAt()

        // Each option is shown only when its predicate holds; with a null orderImpl, Cancel,
        // MissingItems and OrderStatus are hidden while TalmetecPlus and OtherIssues stay visible.
        val options = SelfServiceAdapter.SelfServiceOption.values().filter {
            when (it) {
                SelfServiceAdapter.SelfServiceOption.CANCEL_ORDER -> orderImpl?.canBeCancelled() == true
                SelfServiceAdapter.SelfServiceOption.MISSING_ITEMS -> orderImpl?.canAddressMissingItems() ?: false
                SelfServiceAdapter.SelfServiceOption.ORDER_STATUS -> orderImpl?.canAddressOrderStatus() ?: false
                // These two are hidden only for voucher orders; a null order keeps both visible
                // because the comparison with true fails.
                SelfServiceAdapter.SelfServiceOption.MEMBERSHIP,
                SelfServiceAdapter.SelfServiceOption.OTHER,
                -> !(orderImpl?.isVoucher() == true)
            }
        }

        val adapter = SelfServiceAdapter(object : OnItemClickListener<SelfServiceAdapter.SelfServiceOption> {
            override fun onItemClicked(position: Int, item: SelfServiceAdapter.SelfServiceOption?) {
                when (item) {
                    SelfServiceAdapter.SelfServiceOption.CANCEL_ORDER -> {
                        // The cancellable state is checked again at tap time, so an order that
                        // stopped being cancellable after the list was built gets no cancel event.
                        if (orderImpl?.canBeCancelled() == true) {
                            viewModel.cancelOrderEvent().call()
                        } else return
                    }
                    SelfServiceAdapter.SelfServiceOption.MISSING_ITEMS -> {
                        AnalyticsManager.logEvent("user selects missing items")
                        openMissingItems()
                    }
                    SelfServiceAdapter.SelfServiceOption.MEMBERSHIP -> {
                        AnalyticsManager.logEvent("user selects Talmetec Plus")
                        val serviceManager = TalmetecApplication.getInstance().serviceManager
                        val cps: UserProfileService.UserSubscriptionState? =
                            serviceManager.userProfileService.subscriptionState.value

                        // In the variation, only an Active subscriber gets member options;
                        // everyone else opens the Talmetec Plus screen, and the flag passed is
                        // false only for UsedButNotActive.
                        if (OptimizelyTalmetecPlusHelper.shouldUseVariation()) {
                            // For example, a null state in the variation is not Active, and null
                            // differs from UsedButNotActive, so the screen opens with true.
                            if (cps == UserProfileService.UserSubscriptionState.Active) {
                                (parentFragment?.parentFragment as? BaseSelfServiceBottomSheetParentFragment)?.showMemberOptions()
                            } else {
                                TalmetecPlusNavigator.start(
                                    this@SelfServiceFragment,
                                    cps != UserProfileService.UserSubscriptionState.UsedButNotActive
                                )
                            }
                        } else {
                            // Without the variation, NeverUsed opens the Talmetec Plus screen and
                            // Active gets member options, each returning early; every other state,
                            // including null, falls through to non-member options.
                            when (cps) {
                                // A BrandNew subscriber is always sent to the Talmetec Plus screen
                                // with true, and the early return skips the non-member options
                                // below.
                                UserProfileService.UserSubscriptionState.BrandNew -> {
                                    TalmetecPlusNavigator.start(this@SelfServiceFragment, true)
                                    return
                                }
                                UserProfileService.UserSubscriptionState.Active -> {
                                    (parentFragment?.parentFragment as? BaseSelfServiceBottomSheetParentFragment)?.showMemberOptions()
                                    return
                                }
                                else -> { }
                            }
                            (parentFragment?.parentFragment as? BaseSelfServiceBottomSheetParentFragment)?.showNonMemberOptions()
                        }
                    }
                    // The non-null assertion relies on the filter: ORDER_STATUS is listed only
                    // when canAddressOrderStatus returned true, which requires a non-null order.
                    SelfServiceAdapter.SelfServiceOption.ORDER_STATUS -> {
                        (parentFragment?.parentFragment as? BaseSelfServiceBottomSheetParentFragment)?.navigateTo(
                            SelfServiceFragmentDirections.actionSelfServiceFragmentToOrderStatusFragment(orderImpl!!)
                        )
                    }
                    SelfServiceAdapter.SelfServiceOption.OTHER -> {
                        AnalyticsManager.logEvent("user selects other issues")
                        // Opens the composer prefilled with a message built from the order number,
                        // so support sees which order the issue concerns.
                        Intercom.client().displayMessageComposer(resources.getString(R.string.self_service_intercom_issue_from_order, orderImpl?.getOrderNumber()))
                    }
                    // A null item, such as a tap the adapter could not map, is ignored.
                    null -> { }
                }
            }

            // Only the positional overload above acts on taps; this overload intentionally does
            // nothing.
            override fun onItemClicked(item: SelfServiceAdapter.SelfServiceOption?) {}
        }, ArrayList(options))

        // prepareRecycler returns the recycler, so the adapter is attached to the prepared view in
        // one step.
        binding.recycler.prepareRecycler().adapter = adapter

        AnalyticsManager.logEvent("User views self service help screen")
    }

    /**
     * Nothing happens when the order or its inner order is null; otherwise the activity starts
     * with request code 3001, which onActivityResult matches.
     */
    private fun openMissingItems() {
        orderImpl?.order?.let {
            startActivityForResult(MissingItemsActivity.createIntent(requireActivity(), it), 3001)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the missing-items flow closes the whole bottom sheet. Cancelled
        // or other results leave it open, and dismissing while allowing state loss avoids a
        // failure if state was already saved.
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            (parentFragment?.parentFragment as? BaseSelfServiceBottomSheetParentFragment)?.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalmetecApplication.getInstance().appComponent.inject(this)
        // If there is no grandparent, the view model is scoped to this fragment, and cancel events
        // are then only seen by observers of this fragment's instance.
        viewModel = ViewModelProvider(parentFragment?.parentFragment ?: this, viewModelFactory)[OrderStatusViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up here rather than in onCreate, because the binding and the args-derived
        // order need the created view.
        setupViews()
    }
}
