/*
 * Holds what the grade pager binds: the grade list, the user's VIP flags and which page to open
 * first.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import com.ca.jalvabex.model.vip.VipGradeItemInfo

data class VipDetailGradePagerData(
    val vipGradeInfos: List<VipGradeItemInfo>?,
    val vipGrade: Int?,
    val openVipGrade: Boolean?,
    val vipUser: Boolean?,
    val currentIndex: Int,
    val vipManage: String?,
) {
    /**
     * 是否显示滑动页面的底部的ExpressEdition
     */
    fun isShowExpressEdition(): Boolean {
        // Null flags count as false, so only when vipUser and openVipGrade are both true does this
        // return false.
        return !(vipUser == true && openVipGrade == true)
    }

    /**
     * 当前VipGradeItemInfo列表是否有返现数据
     */
    fun hasCashInfo(): Boolean {
        // Stops at the first item with a non-null vipCashback; a null or empty list gives false.
        vipGradeInfos?.forEach {
            if (it.vipCashback != null) {
                return true
            }
        }
        return false
    }
}
