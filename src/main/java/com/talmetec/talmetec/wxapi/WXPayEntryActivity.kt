package com.talmetec.talmetec.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The screen WeChat opens with a payment's outcome (WeChat looks it up as `<package>.wxapi.WXPayEntryActivity`):
 * the error code (0 = paid) goes to the listener the checkout set before sending its pay request.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        private var onPayListener: ((Int) -> Unit)? = null

        fun setOnPayListener(listener: (Int) -> Unit) {
            onPayListener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            onPayListener?.also { onPayListener = null }?.invoke(resp.errCode)
        }
        finish()
    }
}
