package com.talmetec.talmetec.service

import android.app.Activity
import android.content.Intent
import com.talmetec.talmetec.activity.IntroActivity

/** Signing in and out as a screen asks for it: the intro's sign-in over the app (as the voucher detail opens it), the user's sign-out. */
class AuthManager(private val userProfileService: UserProfileService) {
    fun showLogin(activity: Activity) =
        activity.startActivity(Intent(activity, IntroActivity::class.java).putExtra("login_from_main_app", true))

    fun logout() = userProfileService.logout()
}
