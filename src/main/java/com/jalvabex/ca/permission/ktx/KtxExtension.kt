/*
 * Helpers for Fragment-based permission and activity-result flows. One checks whether every listed
 * permission is already held. The other wraps the AndroidX activity-result API so callers get a
 * plain (resultCode, data) lambda.
 */
package com.jalvabex.ca.permission.ktx

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * @description: ktx拓展函数
 */
fun isAllowPermission(context: Context, vararg permissions: String): Boolean {
    // Stops at the first denied permission, so an empty vararg returns true.
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_DENIED
        ) {
            return false
        }
    }
    return true
}

/**
 * 可以指定回调result的注册方法
 */
public fun Fragment.registerStartActivityLauncher(
    callback: ((resultCode: Int, data: Intent?) -> Unit) = { _: Int, _: Intent? -> }
): ActivityResultLauncher<Intent> {
    // registerForActivityResult must run before the Fragment reaches STARTED, for example as a
    // field initializer; the returned launcher is then given an Intent to start.
    return this.registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                // 结果为空时不回调
                if (result == null) {
                    return
                }
                callback.invoke(result.resultCode, result.data)
            }
        })
}
