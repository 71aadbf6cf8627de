/*
 * Display data for one share entry: a title and a drawable resource icon, both nullable.
 */
package com.jalvabex.ca.share.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareItemUiBean(
        var title: CharSequence? = null,
        @DrawableRes
        var icon: Int? = null
) : Parcelable
