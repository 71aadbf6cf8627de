/*
 * Maps each membership status to the drawable used as its status icon.
 */
package com.ca.jalvabex.android.vip.manager.constant

import ca.jalvabex.android.login.R

//会员状态类型
enum class VipStatueIconType(val resId:Int) {
    ENABLE(R.drawable.icon_vip_manager_status_effective),
    EXPIRED(R.drawable.icon_vip_manager_status_expired),
}
