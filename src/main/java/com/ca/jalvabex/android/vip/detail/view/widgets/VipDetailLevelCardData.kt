/*
 * Per-page state that the grade pager adapter builds, holding the shared user flags plus the
 * single grade item shown on that card.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import com.ca.jalvabex.model.vip.VipGradeItemInfo

data class VipDetailLevelCardData(
    val vipGrade: Int?,
    val openVipGrade: Boolean?,
    val vipUser: Boolean?,
    val vipGradeInfo: VipGradeItemInfo,
    val vipManage: String?,
) {
    /**
     * 是否显示滑动页面的底部的ExpressEdition
     */
    fun isShowExpressEdition(): Boolean {
        return !(vipUser == true && openVipGrade == true)
    }
}
