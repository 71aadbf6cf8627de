/*
 * Opens this app's system notification settings screen and tells the hybrid caller whether a
 * settings screen could be started. executeInner turns the two lambdas of openNotificationSettings
 * into success or fail results sent through the same callback. The helper first tries the
 * notification-settings intent and, if starting it throws, falls back to the general app-details
 * screen.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 跳转app的通知设置界面
 */
@Plugin(isAsync = true, methods = ["startAppNotificationSetting"])
class GoAppNotificationSettingPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Both outcomes go through callback rather than error, so a failed jump arrives as a fail
        // result; nothing is sent when callback is null.
        openNotificationSettings(getActivity() as Context, success = {
            callback?.callback(handleCallback, HBResultEntity.success())
        }, fail = {
            callback?.callback(handleCallback, HBResultEntity.fail("跳转失败"))
        })
    }


    private fun openNotificationSettings(
        context: Context,
        success: () -> Unit,
        fail: () -> Unit
    ) {
        val intent = Intent()
        try {
            // On API 26 and later the framework constants are used; older versions send the same
            // action string with the "app_package" extra key instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
            }
            context.startActivity(intent)
            success.invoke()
        } catch (e: Exception) {
            // Reached when starting the first intent throws, for example when no activity handles
            // it; fail fires only if the app-details screen cannot be started either.
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${context.packageName}")
                context.startActivity(intent)
                success.invoke()
            } catch (e: Exception) {
                fail.invoke()
            }
        }
    }
}
