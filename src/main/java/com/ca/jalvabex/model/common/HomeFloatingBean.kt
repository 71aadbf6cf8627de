package com.ca.jalvabex.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 功能说明：首页悬浮图标
 */
@Parcelize
data class HomeFloatingBean(val link: String?, val icon: String?, val title: String?,val floatingType: String?) :
        Parcelable
