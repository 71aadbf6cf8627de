/*
 * Parcelable data for the dialog shown after a review is submitted: texts, button labels and
 * types, a link, and a locally set rating.
 */
package com.ca.jalvabex.model.order.evaluate

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 评价提交后弹窗数据
 */
@Parcelize
data class AppEvaluateResultDialogInfo(
    val title: String?,
    val content: String?,
    val leftButton: String?,
    val leftButtonType: String?,
    val rightButton: String?,
    val rightButtonType: String?,
    val link: String?,

    ) : Parcelable {
    /**
     * Declared in the body, so it is neither parcelled nor part of equals or copy. It is null
     * after unparcelling.
     */
    @IgnoredOnParcel
    var rateNum: Int? = null
    /**
     * True only for a positive rateNum: 3 gives true, while null, 0 or negatives give false.
     */
    fun needShowRate(): Boolean {
        return rateNum?.let {
            it > 0
        }?:false
    }
}
