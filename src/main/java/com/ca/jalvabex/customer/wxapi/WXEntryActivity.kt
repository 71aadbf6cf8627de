/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent hand each incoming intent to
 * IWXAPI.handleIntent with this activity as the handler, which routes requests to onReq and
 * responses to onResp. Requests open the splash screen, and when WeChat asks to show a message,
 * the message's extra data goes along as the intent URI. Login results from SendAuth are passed to
 * WxLoginResultManager. Every callback ends by finishing the activity.
 */
package com.ca.jalvabex.customer.wxapi

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ca.jalvabex.android.thirdlogin.impl.wechat.handevent.WxLoginResultManager
import com.ca.jalvabex.customer.app.splash.EnSplashActivityCompat
import com.ca.jalvabex.customer.base.BuildConfigCompat
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, BuildConfigCompat.getWxAppId(), false)
        api?.handleIntent(intent,this)
    }

    /**
     * Needed when the existing instance is reused for a new WeChat callback.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        api?.handleIntent(intent,this)
    }

    override fun onReq(req: BaseReq?) {
        if (req!=null && req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req is ShowMessageFromWX.Req){
            handleShowMessageFromWechat(req)
        } else {
            val intent = Intent(this,EnSplashActivityCompat::class.java)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Opens the splash screen with the message's extra data as the intent URI
     */
    private fun handleShowMessageFromWechat(req: ShowMessageFromWX.Req){
        val wxMediaMessage = req.message
        // A missing message or extra becomes an empty string before parsing.
        val url = wxMediaMessage?.messageExt ?: ""
        val intent = Intent()
        intent.data = Uri.parse(url)
        intent.setClass(this,EnSplashActivityCompat::class.java)
        startActivity(intent)
    }

    override fun onResp(resp: BaseResp?) {
        // Other response types are dropped without notice.
        if (resp is SendAuth.Resp){
            WxLoginResultManager.instance().notifyLoginResult(resp)
        }
        finish()
    }
}
