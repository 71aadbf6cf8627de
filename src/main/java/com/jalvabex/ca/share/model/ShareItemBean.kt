/*
 * One share entry: a platform, an optional share type, display data and a payload, together
 * parcelable.
 */
package com.jalvabex.ca.share.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareItemBean(
        @SharePlatform
        var platform: String,
        @ShareType
        var shareType: String?,
        var ui: ShareItemUiBean,
        var data: ShareData
) : Parcelable
