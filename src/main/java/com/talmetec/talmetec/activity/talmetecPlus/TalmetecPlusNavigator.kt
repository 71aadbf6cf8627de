package com.talmetec.talmetec.activity.talmetecPlus

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talmetec.talmetec.fragment.talmetecPlus.ReEnrollAnotherFreeTrialBottomSheetDialogFragment

/**
 * Opens the Talmetec Plus sign-up; `isNewUser` (the user may still start a free trial) has the screen offer the
 * trial. Callers name it after where they are: start, navigate, launch, open the membership page...
 */
object TalmetecPlusNavigator {

    @JvmStatic
    fun launch(context: Context, isNewUser: Boolean) {
        context.startActivity(
            Intent(context, TalmetecPlusSignUpActivity::class.java).putExtra("from_re_enroll_popup", isNewUser)
        )
    }

    @JvmStatic
    fun launch(fragment: Fragment, isNewUser: Boolean) = launch(fragment.requireContext(), isNewUser)

    @JvmStatic
    fun start(fragment: Fragment, isNewUser: Boolean) = launch(fragment.requireContext(), isNewUser)

    @JvmStatic
    fun start(context: Context, isNewUser: Boolean) = launch(context, isNewUser)

    @JvmStatic
    fun navigate(fragment: Fragment, isNewUser: Boolean) = start(fragment, isNewUser)

    @JvmStatic
    fun openTalmetecPlus(fragment: Fragment, isNewUser: Boolean) = start(fragment, isNewUser)

    @JvmStatic
    fun openMembershipPage(fragment: Fragment, isNewUser: Boolean) = start(fragment, isNewUser)

    @JvmStatic
    fun openMembershipSignup(fragment: Fragment, isNewUser: Boolean) = start(fragment, isNewUser)

    @JvmStatic
    fun startSignUp(fragment: Fragment, isNewUser: Boolean) = start(fragment, isNewUser)

    /**
     * For a user who may start another free trial.
     */
    @JvmStatic
    fun startFreeTrial(context: Context) = launch(context, true)

    @JvmStatic
    fun showSubscription(context: Context, isNewUser: Boolean) = start(context, isNewUser)

    /**
     * The offer of another free trial (a bottom sheet) to a user who may take one; its button starts the trial.
     */
    @JvmStatic
    fun showTrialOffer(activity: FragmentActivity) = ReEnrollAnotherFreeTrialBottomSheetDialogFragment.show(
        activity.supportFragmentManager,
        object : ReEnrollAnotherFreeTrialBottomSheetDialogFragment.OnReEnrollAnotherFreeTrialListener {
            override fun onClickGetFreeTrial() = startFreeTrial(activity)
        },
    )
}
