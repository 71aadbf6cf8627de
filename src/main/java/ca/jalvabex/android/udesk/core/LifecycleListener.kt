/*
 * Plugins implementing it hear of the session page's create and destroy; both do nothing by
 * default.
 */
package ca.jalvabex.android.udesk.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 插件跟随会话页面的生命周期
 */
interface LifecycleListener {

    fun onCreate(activity: AppCompatActivity, savedInstanceState: Bundle?) {}

    fun onDestroy() {}
}
