/*
 * Handles the web page's closeApp bridge call. It reads "type" from the request params, replies
 * success to the JavaScript callback, then finishes the session Activity. For "online" it first
 * asks customMethodsProvider to show the service icon. Missing params, a missing type or an
 * unknown type are treated like "close".
 */
package ca.jalvabex.android.udesk.core.plugins

import android.webkit.WebView

import ca.jalvabex.android.udesk.ListenerWrapper
import ca.jalvabex.android.udesk.UDeskManager
import ca.jalvabex.android.udesk.core.BridgeRequest
import ca.jalvabex.android.udesk.core.BridgeResult
import ca.jalvabex.android.udesk.core.BridgetPluginImpl
import ca.jalvabex.android.udesk.core.UDeskSessionActivity

import kotlin.Result

/**
 * js的回退按钮点击处理
 */
class UDeskCloseAppBridgePlugin: BridgetPluginImpl() {

    override fun onExecute(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        // Null params or no "type" key give null, which falls to the else branch.
        val type = getType(request.params)

        UDeskManager.getInstance().log(null, "回退操作执行:type:$type")

        //默认返回成功
        callback(Result.success(BridgeResult.success()))

        when(type){
            TYPE_CLOSE ->{
                //单聊直接关闭当前页面
                singleCloseUDesk(activity)
            }
            TYPE_ONLINE ->{
                //单聊显示小组件
                singleOnlineUDesk(activity)
            }
            else ->{
                //其他，默认关闭
                singleCloseUDesk(activity)
            }
        }
    }

    /**
     * 单聊，直接关闭udesk页面
     */
    private fun singleCloseUDesk(activity: UDeskSessionActivity){
        activity.finish()
    }

    /**
     * 单聊，显示小组件
     */
    private fun singleOnlineUDesk(activity: UDeskSessionActivity){
        // If no customMethodsProvider is set, no icon is requested, but the Activity still
        // finishes.
        ListenerWrapper.getInstance().customMethodsProvider?.showUDeskServiceIcon(true)

        activity.finish()
    }

    private fun getType(params: Map<String, String>?): String?{
        return params?.get(KEY_TYPE)
    }

    companion object{
        const val PLUGIN_NAME = "closeApp"
        private const val KEY_TYPE = "type"


        private const val TYPE_CLOSE = "close"
        private const val TYPE_ONLINE = "online"
    }
}
