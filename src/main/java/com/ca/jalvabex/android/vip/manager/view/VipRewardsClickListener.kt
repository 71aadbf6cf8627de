/*
 * Callbacks the reward dialog fires for continue, a successful claim, and a successful
 * subscription close.
 */
package com.ca.jalvabex.android.vip.manager.view

interface VipRewardsClickListener {
    /**
     * 继续使用
     */
    fun onContinueToUse()

    /**
     * 领取奖励成功
     */
    fun onReceiveAward()

    /**
     * 解约VIP成功
     */
    fun onClosedVipSubscribe(msg: String)

}
