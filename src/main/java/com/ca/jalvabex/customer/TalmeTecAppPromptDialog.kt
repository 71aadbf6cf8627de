/*
 * A centered popup that shows the downloaded prompt bitmap. Tapping the image follows the action
 * link when one is present, marks the prompt as displayed and dismisses the popup. The close
 * button marks the prompt and dismisses without following the link. configXPopup turns off
 * dragging, back-press dismissal and outside-tap dismissal, so these two taps are how the user
 * closes it.
 */
package com.ca.jalvabex.customer

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.lxj.xpopup.XPopup
import org.jetbrains.anko.sdk27.coroutines.onClick

internal class TalmeTecAppPromptDialog(
    context: Context,
    private val picBitmap: Bitmap,
    private val cbBannerPicActionLink: String?,
) : CustomCenterDialog(context) {
    override fun getLayoutId(): Int = R.layout.cb_alert_prompt_dialog_layout

    override fun initView() {
        val alertImageIV = findViewById<ImageView>(R.id.alert_image)
        alertImageIV.setImageBitmap(picBitmap)
        alertImageIV.onClick {
            skipClick(cbBannerPicActionLink)
            // Uses the image view's context to write the same flag the close button writes.
            AppAlertPromptManager.setAlertPromptDisplayed(alertImageIV.context)
            dismissDialog()
        }


        val closeIV = findViewById<View>(R.id.close_iv)
        closeIV.onClick {
            AppAlertPromptManager.setAlertPromptDisplayed(context)
            dismissDialog()
        }
    }

    private fun skipClick(link: String?) {
        // A null, empty or blank link makes an image tap behave like the close button.
        if (link.isNullOrEmptyOrBlank()) {
            return
        }
        LinkSkipActivityManager.skipActivity(context, link)
    }

    override fun onShow() {
        super.onShow()
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // If the builder is null, these settings are skipped and null is passed to super.
        builder?.enableDrag(false)
        builder?.dismissOnBackPressed(false)
        builder?.dismissOnTouchOutside(false)
        return super.configXPopup(builder)
    }

}
