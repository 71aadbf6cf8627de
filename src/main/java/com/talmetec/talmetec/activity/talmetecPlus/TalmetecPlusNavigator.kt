package com.talmetec.talmetec.activity.talmetecPlus

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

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
}
