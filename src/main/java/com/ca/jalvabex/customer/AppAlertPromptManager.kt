/*
 * Shows a one-time image prompt. displayAlertPromptDialog ignores a null image URL. The inner
 * method then checks a boolean flag in its own shared-preferences file. If the flag is unset, it
 * downloads the image with Glide and shows TalmeTecAppPromptDialog once the bitmap is ready. The
 * dialog sets the flag through setAlertPromptDisplayed when the user taps the image or the close
 * button, so each call shows the prompt again until one of those taps happens.
 */
package com.ca.jalvabex.customer

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.edit
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.glide.compat.createRequestOption
import ca.jalvabex.common.ktx.getSharePreference
import com.bumptech.glide.request.transition.Transition

internal object AppAlertPromptManager {

    private const val CB_PROMPT_FILE = "cb_prompt_file"
    private const val CB_PROMPT_KEY = "cb_prompt_key"

    fun displayAlertPromptDialog(
        context: Context,
        cbBannerPicUrl: String?,
        cbBannerPicActionLink: String?
    ) {
        // A null URL shows nothing and leaves the flag unchanged, so a later call with a URL can
        // still show the prompt.
        if (cbBannerPicUrl != null) {
            displayAlertPromptDialogInner(context, cbBannerPicUrl, cbBannerPicActionLink)
        }
    }

    private fun displayAlertPromptDialogInner(
        context: Context,
        cbBannerPicUrl: String,
        cbBannerPicActionLink: String?
    ) {
        // 如果为true就不再显示这个弹窗应该了
        if (hasDisplayedAlertPrompt(context)) {
            return
        }
        GlideLoaderCompat.asDownload()
            .downloadThumbnailBitmap(
                context,
                cbBannerPicUrl,
                option = createRequestOption {
                    // Scales the download to 285 by 333 dp, converted to pixels for the current
                    // screen density.
                    override(285.dp2px(), 333.dp2px())
                },
                listener = object : OnImageLoaderListener<Bitmap> {
                    // The dialog is built only after the bitmap has loaded, so it never opens
                    // without its image.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        showAlertDialog(context, resource, cbBannerPicActionLink)
                    }
                }
            )
    }

    private fun showAlertDialog(
        context: Context,
        bitmap: Bitmap,
        cbBannerPicActionLink: String?
    ) {
        TalmeTecAppPromptDialog(context, bitmap, cbBannerPicActionLink).showDialog()
    }

    private fun hasDisplayedAlertPrompt(context: Context): Boolean {
        // The default is false, so the prompt shows until something writes true under this key.
        return context.getSharePreference(CB_PROMPT_FILE).getBoolean(CB_PROMPT_KEY, false)
    }

    fun setAlertPromptDisplayed(context: Context) {
        val sharedPreferences = context.getSharePreference(CB_PROMPT_FILE)
        // The androidx edit extension applies the change asynchronously by default.
        sharedPreferences.edit {
            putBoolean(CB_PROMPT_KEY, true)
        }
    }

}
