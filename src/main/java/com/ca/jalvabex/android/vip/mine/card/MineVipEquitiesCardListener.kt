package com.ca.jalvabex.android.vip.mine.card

/**
 * 个人资料页面VIP权益卡片点击事件回调
 */
interface MineVipEquitiesCardListener {

    /**
     * 点击 VIP 权益卡片
     */
    fun onViewClick()
}
