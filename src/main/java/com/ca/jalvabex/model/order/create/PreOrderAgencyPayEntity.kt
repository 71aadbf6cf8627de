package com.ca.jalvabex.model.order.create

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 代付提示信息
 */
@Parcelize
data class PreOrderAgencyPayEntity(
    /**
     * 标题
     */
    val title: String?,
    /**
     * 友情提示
     */
    val message: String?
) : Parcelable
