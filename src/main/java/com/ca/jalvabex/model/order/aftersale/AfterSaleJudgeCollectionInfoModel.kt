package com.ca.jalvabex.model.order.aftersale

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * @param title 选项描述
 * @param optionType 选项 1-  3
 */
@Parcelize
data class AfterSaleJudgeCollectionInfoModel(
    val title: String?,
    val optionType: String?
) : Parcelable {

    // 是否选择了此项
    @IgnoredOnParcel
    var isSelected = false
}
