package com.talmetec.talmetec.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The screen WeChat opens with a payment's result (<package>.wxapi.WXPayEntryActivity): it hands the result's
 * error code (0 = paid) to the listener CheckoutService set before sending the request, and closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        onPayListener?.invoke(resp.errCode)
        onPayListener = null
        finish()
    }

    companion object {
        private var onPayListener: ((Int) -> Unit)? = null

        fun setOnPayListener(listener: (Int) -> Unit) {
            onPayListener = listener
        }
    }
}
