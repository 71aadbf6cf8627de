/*
 * Startup step that routes login and captcha error codes from BusinessErrorHunter to one shared
 * callback, and registers activity lifecycle callbacks that close the captcha dialog. When an
 * error arrives, the callback looks up the top activity from ActivityStackManager. A captcha code
 * opens the captcha dialog on that activity and runs the retry Runnable once the captcha succeeds.
 * Any other registered code logs the user out and then starts the login flow. If there is no top
 * activity, or it is finishing, the error is dropped.
 */
package com.ca.jalvabex.customer.base.startup.preload

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.captcha.CaptchaManager
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.common.net.BusinessErrorHunter
import ca.jalvabex.common.net.observer.ApiStatusCode

import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

class ErrorHunterStartupInitializer : BasicStartupInitializer<Boolean>() {
    override fun create(context: Context): Boolean {
        // Registers on FTApplication.getApp() rather than on the context argument, so this step
        // does not depend on what kind of Context it is given.
        FTApplication.getApp()
            .registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())
        // The eight login codes below go through registerErrorInterface, while the captcha code
        // uses registerBusinessErrorInterface. All nine share the same callback, which branches on
        // the code it receives.
        BusinessErrorHunter.getInstance().registerErrorInterface(ApiStatusCode.LOGIN_ERROR_RUBY.apiStatusCode, businessErrorInterface)
        BusinessErrorHunter.getInstance().registerErrorInterface(ApiStatusCode.LOGIN_ERROR_JAVA.apiStatusCode, businessErrorInterface)
        BusinessErrorHunter.getInstance().registerErrorInterface(ApiStatusCode.LOGIN_ERROR_JAVA_1220.apiStatusCode, businessErrorInterface)
        BusinessErrorHunter.getInstance().registerErrorInterface(ApiStatusCode.LOGIN_ERROR_JAVA_1311.apiStatusCode, businessErrorInterface)
        BusinessErrorHunter.getInstance().registerErrorInterface(ApiStatusCode.LOGIN_ERROR_JAVA_1312.apiStatusCode, businessErrorInterface)
        BusinessErrorHunter.getInstance().registerErrorInterface(ApiStatusCode.LOGIN_ERROR_JAVA_1340.apiStatusCode, businessErrorInterface)
        BusinessErrorHunter.getInstance().registerErrorInterface(ApiStatusCode.LOGIN_ERROR_JAVA_1154.apiStatusCode, businessErrorInterface)
        BusinessErrorHunter.getInstance().registerErrorInterface(ApiStatusCode.LOGIN_ERROR_JAVA_1155.apiStatusCode, businessErrorInterface)
        BusinessErrorHunter.getInstance().registerBusinessErrorInterface(ApiStatusCode.ERROR_CAPTCHA_CODE.apiStatusCode, businessErrorInterface)
        return true
    }

    override fun callCreateOnMainThread(): Boolean = true
    override fun waitOnMainThread(): Boolean = true

    /**
     * Although it is declared after create, this property is initialized when the object is
     * constructed, before create can be called, so it is never null when it is registered.
     */
    private val businessErrorInterface = object : BusinessErrorHunter.BusinessErrorCallbackInterface {
        @Deprecated("Deprecated in Java", ReplaceWith("0"))
        override fun errorCode(): Int {
            return 0
        }

        // Delegates with a null Runnable, so a captcha solved along this path triggers no retry.
        override fun onCatchError(code: Int, errorMsg: String?) {
            onCatchError(code, errorMsg, null)
        }

        override fun onCatchError(code: Int, errorMsg: String?, captchaSuccessCallback: Runnable?) {
            val topActivity = ActivityStackManager.getInstance().stackTopActivity
            // With no visible, unfinished activity there is nowhere to show UI, so the error is
            // ignored and any captcha callback never runs.
            if (topActivity != null && !topActivity.isFinishing) {
                when (code) {
                    ApiStatusCode.ERROR_CAPTCHA_CODE.apiStatusCode -> {
                        // The dialog needs a FragmentActivity; for any other top activity nothing
                        // is shown and captchaSuccessCallback is not run.
                        if (topActivity is FragmentActivity) {
                            CaptchaManager.getInstance().getCaptcha().showCaptchaDialog(topActivity, {
                                captchaSuccessCallback?.run()
                            }, null, null)
                        }
                    }
                    else -> {
                        //登录过期 或 未登录
                        LoginSubscription.getInstance().loginOut()
                        // Runs after loginOut, so the login screen opens with the old session
                        // already cleared.
                        FTLoginUnifyManager.getInstance().startLogin(topActivity)
                    }
                }
            }
        }
    }

    /**
     * Inner class so it can be created from create. Of its callbacks, only onActivityDestroyed
     * does any work.
     */
    private inner class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Runs when any activity is destroyed, not only the one that showed the dialog, so a
            // dialog that is still open is closed at that point.
            CaptchaManager.getInstance().getCaptcha().dismissCaptchaDialog()
        }

    }
}
