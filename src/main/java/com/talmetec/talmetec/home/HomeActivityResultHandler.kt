package com.talmetec.talmetec.home

import android.app.Activity
import android.content.Intent
import com.talmetec.talmetec.model.user.Address

/** Results to the main screen: an address chosen in the address picker (request code 7) loads the tabs for it. */
object HomeActivityResultHandler {
    fun onActivityResult(activity: HomeActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == HomeNavigator.REQUEST_SELECT_ADDRESS && resultCode == Activity.RESULT_OK) {
            activity.loadAddress(data?.getSerializableExtra("address") as Address?)
        }
    }
}
