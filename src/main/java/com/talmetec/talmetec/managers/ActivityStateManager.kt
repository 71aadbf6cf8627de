package com.talmetec.talmetec.managers

import android.app.Activity
import com.braze.Braze
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.user.User

/**
 * The signed-in user as Braze knows it ("diner_" + id, as the splash screen names it) and the Braze trigger of the main
 * screen. Showing an in-app message is Braze's UI library, which is not in the build: the trigger only sends what Braze
 * has queued, so its server can answer with the messages the user is due.
 */
object ActivityStateManager {
    @JvmStatic
    fun setCurrentUser(user: User) {
        Braze.getInstance(TalmetecApplication.getInstance()).changeUser("diner_" + user.id)
    }

    @JvmStatic
    fun showBrazeInAppMessage(activity: Activity) {
        Braze.getInstance(activity).requestImmediateDataFlush()
    }
}
