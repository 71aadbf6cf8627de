/*
 * Answers a hybrid call reporting whether storage write permission is already held, without
 * prompting. On Android 10 and later it always reports success. Below that it checks
 * WRITE_EXTERNAL_STORAGE and reports either success or a failure with an empty message.
 */
package ca.jalvabex.android.hybrid.plugin.permission_storage

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

/**
 * Plugin for check storage permission
 */
@Plugin(methods = ["checkStoragePermission"])
class CheckStoragePermissionPlugin: HBAsyncPluginImpl() {

    /**
     * Unlike the apply plugin, the result carries no code field; success itself means granted.
     */
    override fun executeInner(protocol: String, method: String, params: Map<String, Any>, extras: ByteArray?, handleCallback: String, callback: OnHybridInvokeCallback?, error: OnHybridInvokeErrorCallback?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android 10 及以上直接视为已授权
            callback?.callback(handleCallback, HBResultEntity.success())
            return
        }
        if (isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //有权限
            callback?.callback(handleCallback, HBResultEntity.success())
        } else {
            //没有权限
            callback?.callback(handleCallback, HBResultEntity.fail(""))
        }
    }

    private fun isHavePermissions(permissions: String): Boolean {
        // Requires a non-null activity; the !! throws otherwise, and no callback is sent.
        val perm = ContextCompat.checkSelfPermission(activity!!, permissions)
        return perm == PackageManager.PERMISSION_GRANTED
    }

}
