package com.talmetec.talmetec.wxapi

import android.app.Activity
import android.os.Bundle
import com.talmetec.talmetec.managers.AnalyticsManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The screen WeChat opens with a share's outcome (WeChat looks it up as `<package>.wxapi.WXEntryActivity`): a finished
 * share is tracked with the channel and lottery flag the share dialog set before sending its request.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        var isTrackingEnabled = false
        var channelName = ""
        var isLotteryBox = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK && isTrackingEnabled) {
            isTrackingEnabled = false
            val paramMap = HashMap<String, String>()
            paramMap["channel"] = channelName
            paramMap["lottery_box"] = isLotteryBox.toString()
            AnalyticsManager.trackEventWithProperties("Social sharing page - user successfully finished social share", paramMap)
        }
        finish()
    }
}
