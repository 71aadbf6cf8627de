/*
 * Copies a CopyShareData's text to the system clipboard, reporting PARAMS_ERROR when the text is
 * null or empty and success otherwise.
 */
package com.jalvabex.ca.share.core.copy

import android.content.Context
import android.text.ClipboardManager
import androidx.fragment.app.FragmentActivity
import com.jalvabex.ca.share.core.ShareAction
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.model.ShareResult

/**
 * Description: 复制到系统剪切板
 */
class CopyShareAction(requestManager: ShareRequestManager) : ShareAction<CopyShareData>(requestManager) {
    override fun doShare(data: CopyShareData) {
        if (data.content.isNullOrEmpty()) {
            dispatchShareFailed(data, ShareResult.PARAMS_ERROR)
            return
        }
        (context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).also {
            it.text = data.content
            dispatchShareSuccess(data)
        }
    }
}
