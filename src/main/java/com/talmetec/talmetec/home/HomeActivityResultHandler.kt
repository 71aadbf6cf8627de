package com.talmetec.talmetec.home

import android.app.Activity
import android.content.Intent
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.user.Address

/** Results to the main screen: an address chosen in the address picker (request code 7) is delivered to; the tabs load for it. */
object HomeActivityResultHandler {
    fun onActivityResult(activity: HomeActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == HomeNavigator.REQUEST_SELECT_ADDRESS && resultCode == Activity.RESULT_OK) {
            val address = data?.getSerializableExtra("address") as Address?
            // the address picked is the one delivered to (the tabs' header and the menus read it there)
            address?.let { TalmetecApplication.getInstance().serviceManager.dinnerMenuService.deliveryAddress = it }
            activity.loadAddress(address)
        }
    }
}
