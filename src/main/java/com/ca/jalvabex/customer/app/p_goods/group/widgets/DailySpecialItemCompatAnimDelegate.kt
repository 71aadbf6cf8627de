package com.ca.jalvabex.customer.app.p_goods.group.widgets

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.databinding.DailySpecialCardItemCompatLayoutBinding

abstract class DailySpecialItemCompatAnimDelegate(open val viewBinding: DailySpecialCardItemCompatLayoutBinding) {

    abstract fun setProgress(progress: Float)

    abstract fun jumpToStartState()

    open val imageDiffValue: Int = dp2px(13)

    open val imageSize: Int = dp2px(69)

    // shrunk image size (69dp - 13dp) relative to the full 69dp image
    val imageScale: Float = (69f - 13f) / 69f
}
