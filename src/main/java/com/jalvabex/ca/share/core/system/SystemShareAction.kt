/*
 * Shares plain text through the system chooser, titled with data.title, after rejecting null or
 * blank content. Any exception while launching becomes APP_UNINSTALL.
 */
package com.jalvabex.ca.share.core.system

import android.content.Intent
import com.jalvabex.ca.share.core.ShareAction
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.model.ShareResult

class SystemShareAction(requestManager: ShareRequestManager) : ShareAction<SystemShareData>(requestManager) {

    override fun doShare(data: SystemShareData) {
        val content = data.content
        if (content.isNullOrEmpty() || content.isBlank()) {
            dispatchShareFailed(data, ShareResult.PARAMS_ERROR)
            return
        }
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // the content to be shared
            intent.putExtra(Intent.EXTRA_TEXT, content)
            // plain text only
            intent.type = "text/plain"
            // The chooser lists every app that accepts ACTION_SEND text. With a null title the
            // platform's default heading is shown.
            val systemShareIntent = Intent.createChooser(intent, data.title)
            this.context!!.startActivity(systemShareIntent)
            // Success means the chooser opened, not that the user picked an app.
            dispatchShareSuccess(data)
        } catch (e: Exception) {
            dispatchShareFailed(data, ShareResult.APP_UNINSTALL)
        }
    }
}
