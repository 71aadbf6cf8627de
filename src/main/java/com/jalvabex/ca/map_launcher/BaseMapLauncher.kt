/*
 * Base for launchers that open a map app. Subclasses build the Intent, and launch resolves it and
 * reports through optional callbacks set beforehand.
 */
package com.jalvabex.ca.map_launcher

import android.app.Activity
import android.content.Intent

abstract class BaseMapLauncher : MapAppLauncher {
    /**
     * Either callback may be null, and dispatching then does nothing.
     */
    private var launchFailed: ((errCode: Int, errMsg: String) -> Unit)? = null
    private var launchSuccess: (() -> Unit)? = null

    /**
     * 设置 直接跳转第三方Map失败回调
     */
    fun setLaunchFailedBlock(block: ((errCode: Int, errMsg: String) -> Unit)?) {
        launchFailed = block
    }

    /**
     * 设置 直接跳转第三方Map 成功回调
     */
    fun setLaunchSuccessBlock(block: (() -> Unit)?) {
        launchSuccess = block
    }

    /**
     * 分发失败回调信息
     */
    fun dispatchLaunchFailed(error: LaunchErrorEnum) {
        launchFailed?.invoke(error.code, error.msg)
    }

    /**
     * 分发成功回调信息
     */
    fun dispatchLaunchSuccess() {
        launchSuccess?.invoke()
    }

    /**
     * 创建需要打开第三方Map的Intent
     */
    abstract fun createLaunchIntent(): Intent?

    override fun launch(activity: Activity) {
        // A finishing activity reports CTX_ERROR before any intent is built.
        if (activity.isFinishing) {
            dispatchLaunchFailed(LaunchErrorEnum.CTX_ERROR)
            return
        }
        // A null intent ends launch with neither callback called.
        val intent = createLaunchIntent() ?: return
        // With no installed activity able to handle the intent, launch reports UN_INSTALL.
        if (intent.resolveActivity(activity.packageManager) != null) {
            // Success callback is dispatched once the activity has been started.
            activity.startActivity(intent)
            dispatchLaunchSuccess()
        } else {
            dispatchLaunchFailed(LaunchErrorEnum.UN_INSTALL)
        }
    }
}
