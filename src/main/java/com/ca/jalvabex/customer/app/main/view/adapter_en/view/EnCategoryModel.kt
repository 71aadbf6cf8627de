package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Restaurant 商家分类列表
 * @property title String?   分类标题
 * @property categoriesList List<EnCategoryBean>  分类列表
 */
@Parcelize
data class EnCategoryModel(
    val title: String?,
    val categoriesList: List<EnCategoryBean>
) : Parcelable
