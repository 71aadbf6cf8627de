/*
 * Sends the user to this app's permission settings, choosing a vendor-specific screen by the
 * lowercased device manufacturer and falling back to the standard app-details screen. Each vendor
 * method builds an intent for that vendor's permission manager and, if starting it throws, reports
 * an environment exception naming the manufacturer and then calls goAppSetting. The caller is sent
 * a success result after the dispatch returns, whether or not any screen actually opened.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.setting

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 跳转app的权限设置界面
 */
@Plugin(methods = ["goAppPermissionSetting"])
class GoAppPermissionSettingPlugins : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Build.MANUFACTURER is lowercased so matching ignores case; "Redmi" becomes "redmi" and
        // shares the branch of MANUFACTURER_XIAOMI. Unlisted manufacturers go straight to
        // goAppSetting with no error report.
        when (Build.MANUFACTURER.lowercase()) {
            MANUFACTURER_HUAWEI -> {
                huawei()
            }

            MANUFACTURER_XIAOMI,
            MANUFACTURER_REDMI -> {
                xiaomi()
            }

            MANUFACTURER_OPPO -> {
                oppo()
            }

            MANUFACTURER_MEIZU -> {
                meizu()
            }

            MANUFACTURER_VIVO -> {
                vivo()
            }

            else -> {
                goAppSetting()
            }
        }
        // Success is sent unconditionally, because every vendor method catches its own exception
        // and goAppSetting does nothing when no activity resolves.
        callback?.callback(handleCallback, HBResultEntity.success())
    }

    private fun huawei() {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", getActivity().applicationInfo.packageName)
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            getActivity().startActivity(intent)
        } catch (e: Exception) {
            // The report is sent before falling back, so each failed vendor jump is recorded even
            // when the app-details screen then opens.
            invokeErrorReport(MANUFACTURER_HUAWEI)
            goAppSetting()
        }
    }

    private fun xiaomi() {
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.putExtra("extra_pkgname", getActivity().packageName)
            intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            getActivity().startActivity(intent)
        } catch (e: Exception) {
            // Devices matched by MANUFACTURER_REDMI also report under MANUFACTURER_XIAOMI, since
            // both share this method.
            invokeErrorReport(MANUFACTURER_XIAOMI)
            goAppSetting()
        }
    }

    private fun oppo() {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", getActivity().packageName)
            intent.component = ComponentName(
                "com.coloros.securitypermission",
                "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"
            )
            getActivity().startActivity(intent)
        } catch (e: Exception) {
            invokeErrorReport(MANUFACTURER_OPPO)
            goAppSetting()
        }
    }

    private fun meizu() {
        try {
            // Unlike the other branches, this uses an implicit action with the default category
            // instead of an explicit component, so it needs some installed activity that declares
            // that action.
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", getActivity().packageName)
            getActivity().startActivity(intent)
        } catch (e: Exception) {
            invokeErrorReport(MANUFACTURER_MEIZU)
            goAppSetting()
        }
    }

    private fun vivo() {
        try {
            // && binds tighter than ||, so the tab screen is used when the model contains "Y85"
            // but not "Y85A", or contains "vivo Y53L"; a model "vivo Y85" takes this path while
            // "vivo Y85A" takes the else branch.
            if (Build.MODEL.contains("Y85") && !Build.MODEL.contains("Y85A") || Build.MODEL.contains("vivo Y53L")) {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.PurviewTabActivity"
                )
                intent.putExtra("packagename", getActivity().packageName)
                intent.putExtra("tabId", "1")
                getActivity().startActivity(intent)
            } else {
                val intent = Intent()
                intent.setClassName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                )
                intent.action = "secure.intent.action.softPermissionDetail"
                intent.putExtra("packagename", getActivity().packageName)
                getActivity().startActivity(intent)
            }
        } catch (e: Exception) {
            invokeErrorReport(MANUFACTURER_VIVO)
            goAppSetting()
        }
    }

    /**
     * 跳转设置应用详情界面
     */
    private fun goAppSetting() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", getActivity().packageName, null)
        // resolveActivity guards startActivity, so when no settings activity handles the intent
        // the method returns without opening anything or throwing.
        if (intent.resolveActivity(getActivity().packageManager) != null) {
            getActivity().startActivity(intent)
        }
    }

    /**
     * The message is the manufacturer constant followed by INVOKE_ERROR_REPORT_MESSAGE, which
     * starts with a space so the two read as one phrase; no cause exception is attached.
     */
    private fun invokeErrorReport(manufacturer: String) {
        reportPluginsException(
            HBEnvException.of(
                "$manufacturer$INVOKE_ERROR_REPORT_MESSAGE",
                null
            )
        )
    }

    /**
     * The manufacturer constants are lowercase to match the lowercased Build.MANUFACTURER in
     * executeInner.
     */
    companion object {
        private const val MANUFACTURER_HUAWEI = "huawei"
        private const val MANUFACTURER_XIAOMI = "xiaomi"
        private const val MANUFACTURER_REDMI = "redmi"
        private const val MANUFACTURER_OPPO = "oppo"
        private const val MANUFACTURER_MEIZU = "meizu"
        private const val MANUFACTURER_VIVO = "vivo"
        private const val INVOKE_ERROR_REPORT_MESSAGE = " skip permission setting failed"

    }
}
