package com.ca.jalvabex.model.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 下单选券页分组标题：标题与说明（如可用券张数）
 */
@Parcelize
data class VoucherOrderTitleBean(val title: String?, val desc: String?) : Parcelable
