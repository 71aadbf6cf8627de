package com.ca.jalvabex.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 功能说明：首页跑马灯图标
 */
@Parcelize
data class HomeMarqueeBean(val name: String?, val source: String?, val appLink: String?) :
    Parcelable
