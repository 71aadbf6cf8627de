/*
 * Implements the push loader contract by forwarding each call to the static JPushInterface or
 * JCoreInterface APIs, passing the caller's Context through. The class holds no state of its own.
 * initPush is the only method that makes more than one SDK call.
 */
package ca.jalvabex.android.push.adapter

import android.content.Context
import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface

class JPushLoader : BasicPushLoaderAdapter() {
    /**
     * Debug mode is set before init is called, and only in debug builds is a test country code
     * passed to JCore after init.
     */
    override fun initPush(context: Context, isDebug: Boolean) {
        JPushInterface.setDebugMode(isDebug)
        JPushInterface.init(context)
        if (isDebug) {
            JCoreInterface.testCountryCode(context, "us")
        }
    }

    override fun setAlias(context: Context, sequence: Int, alias: String?) {
        JPushInterface.setAlias(context, sequence, alias)
    }

    override fun delAlias(context: Context, sequence: Int) {
        JPushInterface.deleteAlias(context, sequence)
    }

    override fun stopPush(context: Context) {
        JPushInterface.stopPush(context)
    }

    override fun resumePush(context: Context) {
        JPushInterface.resumePush(context)
    }

    override fun getRegistrationID(context: Context): String {
        return JPushInterface.getRegistrationID(context)
    }

    override fun reportNotificationOpened(context: Context, msgId: String) {
        JPushInterface.reportNotificationOpened(context, msgId)
    }

    override fun reportMessageOpened(context: Context, msgId: String, whichPushSDK: Byte) {
        JPushInterface.reportMessageOpened(context, msgId, whichPushSDK)
    }

    override fun isNotificationEnabled(context: Context): Int {
        return JPushInterface.isNotificationEnabled(context)
    }

    override fun goToAppNotificationSettings(context: Context) {
        JPushInterface.goToAppNotificationSettings(context)
    }

    /**
     * Connection state comes from JCore rather than from a JPush call.
     */
    override fun isConnected(context: Context): Boolean {
        return JCoreInterface.getConnectionState(context)
    }
}
