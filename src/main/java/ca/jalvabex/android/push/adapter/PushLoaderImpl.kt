/*
 * Declares the push operations callers use through one interface. JPushLoader implements each one
 * by delegating to JPush, passing alias sequence numbers and message ids through unchanged.
 */
package ca.jalvabex.android.push.adapter

import android.content.Context

interface PushLoaderImpl {
    /**
     * When isDebug is omitted, initialization runs in non-debug mode.
     */
    fun initPush(context: Context, isDebug: Boolean = false)
    fun setAlias(context: Context, sequence: Int, alias: String?)
    fun delAlias(context: Context, sequence: Int)
    fun stopPush(context: Context)
    fun resumePush(context: Context)
    fun getRegistrationID(context: Context): String

    fun reportNotificationOpened(context: Context, msgId: String)

    fun reportMessageOpened(context: Context, msgId: String, whichPushSDK: Byte)

    fun isNotificationEnabled(context: Context): Int

    fun goToAppNotificationSettings(context: Context)

    fun isConnected(context: Context): Boolean
}
