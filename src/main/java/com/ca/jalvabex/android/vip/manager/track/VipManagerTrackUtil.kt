package com.ca.jalvabex.android.vip.manager.track

import ca.jalvabex.android.tracker.FTTracker

/**
 * Both close-subscribe events carry the same single vipBuyType parameter, so they share one param
 * builder.
 */
object VipManagerTrackUtil {

    private const val REPORT_EVENT_VIP_CLOSE_SUBSCRIBE_BTN_CLICK = "VIP_CLOSE_SUBSCRIBE_BTN_CLICK"
    private const val REPORT_EVENT_VIP_CLOSE_SUBSCRIBE_DIALOG_CONFIRM =
        "VIP_CLOSE_SUBSCRIBE_DIALOG_CONFIRM"

    private const val REPORT_KEY_VIP_BUY_TYPE = "vipBuyType"

    /* desc: 关闭订阅按钮手动点击上报*/
    fun reportCloseSubscribeClick(vipType: String?) {
        val map = createReportParams(vipType)
        FTTracker.instance.trackEvent(REPORT_EVENT_VIP_CLOSE_SUBSCRIBE_BTN_CLICK, map)
    }

    /* desc: 关闭订阅弹窗确认上报*/
    fun reportCloseSubscribeDialogConfirm(vipType: String?) {
        val map = createReportParams(vipType)
        FTTracker.instance.trackEvent(REPORT_EVENT_VIP_CLOSE_SUBSCRIBE_DIALOG_CONFIRM, map)
    }

    /**
     * Builds a fresh map per event so one report's params never leak into another; a null vipType
     * is still sent under the vipBuyType key, as an empty string.
     */
    private fun createReportParams(vipType: String?): MutableMap<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        map[REPORT_KEY_VIP_BUY_TYPE] = vipType.orEmpty()
        return map
    }

}
