/*
 * Holds the inputs that LocalLifeImageWidget reads; imageRatioNum defaults to 1.0 and projectType
 * defaults to LOCAL_LIFE.
 */
package com.ca.jalvabex.android.restaurant.search.views.widgets

data class LocalLifeImageWidgetModule(
    val photoUrl: String?,
    val imageRatioNum: Double = 1.0,//原图比例大小
    val project: String?,
    val projectDesc: String?,
    val projectType: Int = LocalLifeImageWidget.LOCAL_LIFE
)
