package com.ca.jalvabex.android.vip.manager.view

import com.ca.jalvabex.model.vip.CloseReasonResult

/**
 * Every callback is followed by the dialog closing, so implementations should not expect to refer
 * back to it.
 */
interface VipCloseSubscribeClickListener {
    /**
     * 当用户选择不进行挽留的权益
     * 并点击了确认按钮时回调
     * @param closeReasonResult 用户选择的原因
     */
    fun onSkipRewardTipsDialog(closeReasonResult: CloseReasonResult?)

    /**
     * 已关闭会员订阅
     * @param msg 返回服务器的文本提示。
     */
    fun onClosedVipSubscribe(msg: String)

    /**
     * 当用户在权益挽留弹窗时点击了继续使用
     */
    fun onContinueToUse()
}
