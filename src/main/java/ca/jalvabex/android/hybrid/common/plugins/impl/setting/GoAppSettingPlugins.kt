/*
 * A hybrid plugin for the goAppSetting method: it opens the system's details screen for this app's
 * package when the device has one, then reports success to the web caller.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.setting

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 打开App 设置页面 (the system's details screen of this app)
 */
@Plugin(methods = ["goAppSetting"])
class GoAppSettingPlugins : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: URI tells the settings screen which app to show.
        intent.data = Uri.fromParts("package", getActivity().packageName, null)
        // Checking resolveActivity first avoids ActivityNotFoundException on devices that have no
        // such screen.
        if (intent.resolveActivity(getActivity().packageManager) != null) {
            getActivity().startActivity(intent)
        }
        // Success is sent whether or not the screen opened.
        callback?.callback(handleCallback, HBResultEntity.success())
    }
}
