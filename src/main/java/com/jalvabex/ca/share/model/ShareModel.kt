/*
 * Parcelable share sheet content: a required title, a mutable list of entries, and an optional
 * description.
 */
package com.jalvabex.ca.share.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareModel(
        var title: CharSequence,
        var dataList: MutableList<ShareItemBean>,
        var desc: CharSequence? = null
) : Parcelable
