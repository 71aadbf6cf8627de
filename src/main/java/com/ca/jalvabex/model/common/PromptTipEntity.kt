package com.ca.jalvabex.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 提示框数据 **/
@Parcelize
data class PromptTipEntity(
    val title: String?,
    val button: String?,
    val content: List<PromptTipContentItem>?
) : Parcelable
