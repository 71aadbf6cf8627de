package com.ca.jalvabex.domain.hybrid

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 本地请埋点
 * 非 requestBody4BuryPoint
 */
@Parcelize
data class LocalServiceBehaviorRequest(
        val advertisementId: String?,
        val contactType: String?,
        val entranceSource: String?,
        val actionStage: String?
) : Parcelable
