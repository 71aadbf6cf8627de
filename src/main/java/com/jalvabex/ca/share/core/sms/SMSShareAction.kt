/*
 * Opens the SMS composer with the text prefilled and no recipient, after rejecting null or blank
 * content.
 */
package com.jalvabex.ca.share.core.sms

import android.content.Intent
import android.net.Uri
import com.jalvabex.ca.share.core.ShareAction
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.model.ShareResult

class SMSShareAction(requestManager: ShareRequestManager) : ShareAction<SMSShareData>(requestManager) {
    override fun doShare(data: SMSShareData) {
        val content = data.content
        if (content.isNullOrEmpty() || content.isBlank()) {
            dispatchShareFailed(data, ShareResult.PARAMS_ERROR)
            return
        }
        try {
            // The bare smsto: URI leaves the recipient for the user to choose, and sms_body
            // carries the text.
            val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
            sendIntent.putExtra("sms_body", content)
            context!!.startActivity(sendIntent)
            dispatchShareSuccess(data)
        } catch (e: Exception) {
            dispatchShareFailed(data, ShareResult.APP_UNINSTALL)
        }
    }
}
