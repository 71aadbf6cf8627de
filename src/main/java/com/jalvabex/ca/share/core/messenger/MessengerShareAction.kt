/*
 * Shares a URL as plain text through the Messenger app. doShare first checks that the app is
 * installed and then rejects a null or blank url. It then launches an ACTION_SEND intent pinned to
 * that package and reports the outcome through the ShareAction dispatch methods.
 */
package com.jalvabex.ca.share.core.messenger

import android.content.Intent
import com.jalvabex.ca.share.core.ShareAction
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.model.ShareResult
import com.jalvabex.ca.share.utils.Utils

class MessengerShareAction(requestManager: ShareRequestManager) : ShareAction<MessengerShareData>(requestManager) {
    override fun doShare(data: MessengerShareData) {
        //check Messenger apk is exist
        val isApkExist = Utils.checkApkExist(context!!, "com.facebook.orca")
        if (!isApkExist) {
            dispatchShareFailed(data, ShareResult.APP_UNINSTALL)
            return
        }
        val url = data.url
        // isBlank also catches empty and whitespace-only text once the null check has passed.
        if (url.isNullOrEmpty() || url.isBlank()) {
            dispatchShareFailed(data, ShareResult.PARAMS_ERROR)
            return
        }
        //start messenger share ui
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, data.url)
        // This flag lets startActivity launch from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.facebook.orca")
        // If no activity in the package accepts the intent, the failure is reported as
        // PARAMS_ERROR. Success is reported once the screen launches, not when the user sends.
        if (intent.resolveActivity(context!!.packageManager) != null) {
            context!!.startActivity(intent)
            dispatchShareSuccess(data)
        } else {
            dispatchShareFailed(
                data,
                ShareResult.PARAMS_ERROR
            )
        }
    }
}
