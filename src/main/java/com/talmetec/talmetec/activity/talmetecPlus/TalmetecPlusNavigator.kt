package com.talmetec.talmetec.activity.talmetecPlus

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talmetec.talmetec.fragment.talmetecPlus.ReEnrollAnotherFreeTrialBottomSheetDialogFragment

/**
 * Opens the Talmetec Plus sign-up; `isNewUser` (the user may still start a free trial) has the screen offer the
 * trial.
 */
object TalmetecPlusNavigator {

    @JvmStatic
    fun start(context: Context, isNewUser: Boolean) {
        context.startActivity(
            Intent(context, TalmetecPlusSignUpActivity::class.java).putExtra("from_re_enroll_popup", isNewUser)
        )
    }

    @JvmStatic
    fun start(fragment: Fragment, isNewUser: Boolean) = start(fragment.requireContext(), isNewUser)

    @JvmStatic
    fun showSubscription(context: Context, isNewUser: Boolean) = start(context, isNewUser)

    /**
     * The offer of another free trial (a bottom sheet) to a user who may take one; its button starts the trial.
     */
    @JvmStatic
    fun showTrialOffer(activity: FragmentActivity) = ReEnrollAnotherFreeTrialBottomSheetDialogFragment.show(
        activity.supportFragmentManager,
        object : ReEnrollAnotherFreeTrialBottomSheetDialogFragment.OnReEnrollAnotherFreeTrialListener {
            override fun onClickGetFreeTrial() = start(activity, true)
        },
    )
}
