package com.ca.jalvabex.domain.hybrid

import android.os.Parcelable

import com.ca.jalvabex.model.hybrid.EvaluatePopupBean
import com.ca.jalvabex.model.hybrid.RedPacketBean

import kotlinx.parcelize.Parcelize

/**
 * 是否显示评价弹窗、是否显示红包
 */
@Parcelize
data class EvaluateRedPackageZipBean(
        val evaluateBean: EvaluatePopupBean?,
        val redPackageBean: RedPacketBean?
): Parcelable
