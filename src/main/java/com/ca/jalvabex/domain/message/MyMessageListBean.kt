/*
 * Parcelable holder for the section rows of the system message list.
 */
package com.ca.jalvabex.domain.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyMessageListBean (
        val systemMesList: List<SystemMessageViewTypeBean>
): Parcelable
