package com.jalvabex.ca.share.core.xhs

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.jalvabex.ca.share.core.ShareAction
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.model.ShareResult
import com.jalvabex.ca.share.utils.Utils

internal class XhsShareAction(requestManager: ShareRequestManager) : ShareAction<XhsShareData>(requestManager) {
    override fun doShare(data: XhsShareData) {
        if (!Utils.checkApkExist(context!!, "com.xingin.xhs")) {
            dispatchShareFailed(data, ShareResult.APP_UNINSTALL)
            return
        } else {

            val intent = Intent(Intent.ACTION_VIEW).apply {
                this.data=Uri.parse("xhsdiscover://post")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                `package` = "com.xingin.xhs"
            }

            // The app can be installed yet have no activity for this link, so this second check
            // reports a different result than the install check.
            if(intent.resolveActivity(context!!.packageManager) == null){
                dispatchShareFailed(data,ShareResult.OTHER_ERROR)
                return
            }
            context!!.startActivity(intent)
            dispatchShareSuccess(data)
        }
    }
}
