package com.ca.jalvabex.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 提示框内容项数据结构 **/
@Parcelize
data class PromptTipContentItem(
    val title: String?,
    val content: String?,
    val originAmount: String?,
    val icon: String?
) : Parcelable
