/*
 * Input for WhatsApp sharing: bitmap takes priority over imageUrl, and defRes is the fallback
 * image; content is the text.
 */
package com.jalvabex.ca.share.core.whatsapp

import android.graphics.Bitmap

import androidx.annotation.DrawableRes

import com.jalvabex.ca.share.R
import com.jalvabex.ca.share.model.ShareData

class WhatsAppShareData(
    var bitmap: Bitmap? = null,
    var content: String? = null,
    var imageUrl: String? = null,
    @DrawableRes var defRes: Int = R.mipmap.ic_share_logo_default
) : ShareData()
