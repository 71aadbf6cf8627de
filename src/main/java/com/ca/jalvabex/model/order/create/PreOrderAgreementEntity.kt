package com.ca.jalvabex.model.order.create

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 协议
 */
@Parcelize
data class PreOrderAgreementEntity(
    /**
     *协议地址
     */
    val url: String?,
    /**
     * 选中状态
     */
    val is_selected: Boolean?,
    /**
     * 已阅读并同意xxx
     */
    val labelConsent: String?,
    /**
     * 协议名称: xxx协议
     */
    val labelAgreement: String?
) : Parcelable
