/*
 * One rating question with its options and request key; it counts as answered once any option's
 * isSelected flag is true.
 */
package com.ca.jalvabex.model.order.aftersale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param title 题目
 * @param optionList 选项
 * @param columnName 請求參數鍵
 */
@Parcelize
data class AfterSaleJudgeTipModel(
    val title: String?,
    val columnName: String?,
    val optionList: List<AfterSaleJudgeCollectionInfoModel>?
) : Parcelable {

    /**
     * 判断此题是否选择了某个项
     */
    fun isOptionSelected(): Boolean{
        optionList?.let {
            it.forEach { info ->
                if (info.isSelected){
                    return true
                }
            }
        }
        // A null or empty option list never counts as answered.
        return false
    }
}
