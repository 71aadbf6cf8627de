package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Restaurant 商家分类
 * @property photo String?  商家分类 logo
 * @property link String?   商家分类下商家列表连接
 */
@Parcelize
data class EnCategoryBean(
    val photo: String?,
    val link: String?
) : Parcelable
