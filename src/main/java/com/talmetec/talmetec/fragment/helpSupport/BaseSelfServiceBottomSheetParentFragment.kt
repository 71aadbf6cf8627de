/*
 * Shows a self-service help flow as a bottom sheet that holds its own NavHostFragment.
 * initViewWithGraphId must run first: it inflates the given graph into that inner host, stores its
 * NavController in navController, and adds a listener that sets the title and back icon on each
 * destination change. navigateTo moves within that inner graph. navigateToNext and
 * navigateToPrevious instead use findNavController(), the controller that hosts this sheet. The
 * membership methods either open the Intercom messenger or offer a two-option selection sheet.
 */
package com.talmetec.talmetec.fragment.helpSupport

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.callbacks.FragmentLayout
import com.talmetec.talmetec.databinding.FragmentBottomSheetParentSelfServiceBinding
import com.talmetec.talmetec.fragment.base.BaseDialogFragment2
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.selfService.OrderStatusDirections
import com.talmetec.talmetec.fragment.selfService.SelfServiceDirections
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.RestaurantNavigator
import com.talmetec.talmetec.util.ktExt.BottomSheetHelper
import com.talmetec.talmetec.util.ktExt.viewBinding
import io.intercom.android.sdk.Intercom

open class BaseSelfServiceBottomSheetParentFragment : BaseDialogFragment2(), FragmentLayout {

    override fun getLayoutId(): Int = R.layout.fragment_bottom_sheet_parent_self_service

    override fun getHeightRatio(): Double = 0.9

    /** The sheet spans the screen's width (the theme's window wraps its content). */
    override fun getWidthRatio(): Double = 1.0

    private val binding by viewBinding(FragmentBottomSheetParentSelfServiceBinding::bind)

    /**
     * Set only by initViewWithGraphId, so calling navigateTo before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * The layout must contain selfServiceFragmentHost as a NavHostFragment, or the cast throws;
     * args become the arguments of the graph's start destination.
     */
    fun initViewWithGraphId(graphId: Int, args: Bundle? = null) {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.selfServiceFragmentHost) as NavHostFragment
        navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(graphId)
        navController.setGraph(graph, args)

        // Add the listener to the NavController
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            binding.titleView.setText(
                when (destination.id) {
                    R.id.selfServiceFragment -> R.string.order_status_header
                    R.id.orderStatusFragment -> R.string.help_and_support_order_status
                    R.id.selfServiceDetailFragment -> R.string.self_service_find_order_header
                    // Both add-to-account screens share one banner title.
                    R.id.help_support_add_to_account_fragment, R.id.help_support_add_to_account_confirmation_fragment -> R.string.help_ans_support_missing_item_add_to_account_banner
                    else -> 0
                }
            )
            // Only the root selfServiceFragment shows a close icon; every deeper screen shows a
            // back arrow.
            binding.navIcon.setImageResource(
                if (destination.id != R.id.selfServiceFragment) {
                    R.drawable.ic_arrow_left
                } else {
                    R.drawable.ic_close
                }
            )

            // The click listener is replaced on every destination change, so it always reflects
            // the destination shown last.
            binding.navIcon.setOnClickListener {
                // On the root, the outer controller navigates up, leaving the whole sheet;
                // elsewhere the inner controller pops one screen.
                if (destination.id == R.id.selfServiceFragment) {
                    AnalyticsManager.logEvent("User exits out of self serve")
                    findNavController().navigateUp()
                } else {
                    controller.navigateUp()
                }
            }
        }
    }

    /**
     * Routes through RestaurantNavigator on the inner controller, not the outer one.
     */
    fun navigateTo(direction: NavDirections) {
        RestaurantNavigator.navigate(navController, direction)
    }

    /**
     * Reads the outer controller's current destination; a null destination or any other id does
     * nothing.
     */
    fun navigateToNext() {
        findNavController().currentDestination?.let {
            when (it.id) {
                R.id.help_support_customer_service_fragment -> {
                    val direction = SelfServiceDirections.toOrderStatusFragment()
                    RestaurantNavigator.navigate(findNavController(), direction)
                }
                R.id.help_support_check_order_status_fragment -> {
                    val direction = OrderStatusDirections.toMissingItemsFragment()
                    RestaurantNavigator.navigate(findNavController(), direction)
                }
            }
        }
    }

    /**
     * Mirrors navigateToNext but steps back: customer service leads to the self-service detail,
     * and order status leads to customer service.
     */
    fun navigateToPrevious() {
        findNavController().currentDestination?.let {
            when (it.id) {
                R.id.help_support_customer_service_fragment -> {
                    val direction = SelfServiceDirections.toSelfServiceDetailFragment()
                    RestaurantNavigator.navigate(findNavController(), direction)
                }
                R.id.help_support_check_order_status_fragment -> {
                    val direction = OrderStatusDirections.toCustomerServiceFragment()
                    RestaurantNavigator.navigate(findNavController(), direction)
                }
            }
        }
    }

    /** An active member's Talmetec Plus issue: their membership is looked after in the support chat. */
    fun showMemberOptions() {
        Intercom.client().displayMessenger()
    }

    /** Anyone else's: rejoin Talmetec Plus (its sign-up as a returning user), or ask the support chat. */
    fun showNonMemberOptions() {
        // The first option starts the Talmetec Plus flow from this fragment, and the second opens
        // the support chat.
        BottomSheetHelper.showSelectionBottomSheet(
            baseFragment = this,
            title = getString(R.string.help_and_support_membership),
            bottomFragmentTag = "Membership options",
            bottomSelectionType = SelectOptionBottomSheetDialogFragment.BottomSelectionType.CANCEL_ORDER,
            firstPair = R.string.rejoin_plus_now to { TalmetecPlusNavigator.start(this, false) },
            secondPair = R.string.contact_us to { Intercom.client().displayMessenger() }
        )
    }
}
