/*
 * Holds the after-sale detail response and drives the rating popup: whether to show it, whether
 * every question has a pick, and the request map built from the picks. Each pick lives in an
 * option's isSelected flag, which is left out of the Parcel, so picks made before parcelling are
 * gone afterwards.
 */
package com.ca.jalvabex.model.order.aftersale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 请求售后详情返回对象
 *
 * 1. 是否展示评论弹窗 : showForm = 1
 * 2. 申请退款 : refundNo
 * 3. 三表情弹窗选择题目 : chooseTipsList
 */
@Parcelize
data class AfterSaleApplyModel(
    val refundNo: String?,
    val showForm: String?,
    val chooseTipsList: MutableList<AfterSaleJudgeTipModel>?
) : Parcelable {

    /**
     * 现在是否显示评论弹窗
     */
    fun isShowJudgeInfoForm(): Boolean{
        // Shows only when showForm is exactly "1" and there is at least one question; a null
        // showForm or null list hides it.
        return showForm == AfterSaleJudgeInfoSwitch.SHOW.type &&
                !chooseTipsList.isNullOrEmpty()
    }

    /**
     * 是否全部题目都做了选择
     */
    fun isAllOptionSelected(): Boolean{
        chooseTipsList?.let { tips ->
            if (tips.isEmpty()) {
                return true
            }
            tips.forEach { tip ->
                if (!tip.isOptionSelected()){
                    return false
                }
            }
            return true
        }
        // A null list counts as not all selected, while an empty list counts as done.
        return false
    }

    /**
     * 创建评论弹窗请求参数
     */
    fun createJudgeInfoRequest(): Map<String, String?> {
        val result = mutableMapOf<String, String?>()
        result["refundNo"] = refundNo
        chooseTipsList?.let { tips ->
            tips.forEach { tip ->
                tip.optionList?.firstOrNull { it.isSelected }?.let { info ->
                    val key = tip.columnName ?: ""
                    // Only the first selected option of each question is sent; a null columnName
                    // is stored under an empty-string key.
                    result[key] = info.optionType
                }
            }
        }
        return result
    }
}
