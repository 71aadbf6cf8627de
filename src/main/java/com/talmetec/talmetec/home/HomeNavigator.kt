package com.talmetec.talmetec.home

import android.content.Intent
import com.talmetec.talmetec.activity.CreditTransactionsActivity
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity
import com.talmetec.talmetec.activity.PickUpAddressActivity
import com.talmetec.talmetec.activity.UnavailableAddressActivity
import com.talmetec.talmetec.activity.review.OrderReviewActivity
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.talmetecPlus.ReEnrollAnotherFreeTrialBottomSheetDialogFragment
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.user.Address

/**
 * Where the main screen goes: the other screens it opens, and the tabs it switches to for its links and prompts.
 * The delivery address picker answers with request code 7 (HomeActivityResultHandler).
 */
object HomeNavigator {
    const val REQUEST_SELECT_ADDRESS = 7

    // the waitlist lives on the dine-in tab
    fun openWaitlist(activity: HomeActivity) = activity.navigateToMenu(MenuType.DINE_IN)

    fun openBenefits(activity: HomeActivity) = TalmetecPlusNavigator.start(activity, false)

    fun openBenefitsIntro(activity: HomeActivity) = TalmetecPlusNavigator.start(activity, true)

    fun openWalletCredit(activity: HomeActivity) =
        activity.startActivity(Intent(activity, CreditTransactionsActivity::class.java))

    // the wallet tab introduces the credit to a user without an account
    fun openWalletCreditIntro(activity: HomeActivity) = activity.navigateToMenu(MenuType.REWARD)

    // the free trial a user may take again
    fun showPendingPrompt(activity: HomeActivity) {
        ReEnrollAnotherFreeTrialBottomSheetDialogFragment.show(
            activity.supportFragmentManager,
            object : ReEnrollAnotherFreeTrialBottomSheetDialogFragment.OnReEnrollAnotherFreeTrialListener {
                override fun onClickGetFreeTrial() = TalmetecPlusNavigator.start(activity, true)
            },
        )
    }

    // the dine-in tutorial: the dine-in tab, shown once
    fun checkPendingPrompt(activity: HomeActivity) {
        activity.simplePreferences.putBoolean("key_showed_dine_in_intro", true)
        activity.navigateToMenu(MenuType.DINE_IN)
    }

    // the rewards intro: the wallet tab
    fun showOnboarding(activity: HomeActivity) = activity.navigateToMenu(MenuType.REWARD)

    fun selectPickupLocation(activity: HomeActivity) =
        activity.startActivity(Intent(activity, PickUpAddressActivity::class.java))

    fun selectDeliveryAddress(activity: HomeActivity) =
        activity.startActivityForResult(Intent(activity, DeliveryAddressSelectionActivity::class.java), REQUEST_SELECT_ADDRESS)

    // the address the home screen was loaded for is outside the areas served
    fun handleRedirect(activity: HomeActivity, address: Address) =
        activity.startActivity(Intent(activity, UnavailableAddressActivity::class.java).putExtra("address", address))

    fun refreshOrders(activity: HomeActivity) =
        TalmetecApplication.getInstance().serviceManager.orderUpdatesService.refreshOrders(null)

    // a delivered order not reviewed yet
    fun openOrder(activity: HomeActivity, order: Order) =
        activity.startActivity(Intent(activity, OrderReviewActivity::class.java).putExtra(OrderReviewActivity.EXTRA_ORDER, order))
}
