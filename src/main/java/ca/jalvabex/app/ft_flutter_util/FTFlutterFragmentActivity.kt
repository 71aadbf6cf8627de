/*
 * FlutterFragmentActivity subclass that hosts FTFlutterFragment for engine-group launches and
 * accepts in-app links for its running Flutter screen. pushLink compares the host of the
 * activity's initial route with the host of the path carried in a link's JSON query. Only on a
 * match does it send the link to Dart over a navigation MethodChannel created on first use.
 * createFlutterFragment builds FTFlutterFragment only when a cached engine group id is set, and
 * setContentView gives the content view the id of any fragment already found by tag.
 */
package ca.jalvabex.app.ft_flutter_util

import android.net.Uri
import android.view.View

import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

/**
 * FTFlutterFragmentActivity
 * 这个类中可以重写 Flutter FlutterFragmentActivity 中的方法
 */
class FTFlutterFragmentActivity : FlutterFragmentActivity() {
    companion object {
        // fragment tag
        private const val TAG_FLUTTER_FRAGMENT = "flutter_fragment"
    }

    /**
     * Created lazily from the engine of the first successful pushLink and reused for later calls.
     */
    private var navigationChannel: MethodChannel? = null

    /// pushLink
    /// 1. 若当前 Activity runtime 匹配 ftLink Host, 则通过 navigation channel 通知 Flutter 更新路由
    /// 2. 若不匹配，返回 false
    fun pushLink(ftLink: String): Boolean {
        val engine: FlutterEngine? = this.flutterEngine
        val initialRouteUriString: String? = this.initialRoute
        val runtimeHost: String? = if (initialRouteUriString != null) {
            val initialRouteUri: Uri = Uri.parse(initialRouteUriString)
            initialRouteUri.host
        } else {
            null
        }
        val targetHost: String? = this.parseTargetHost(ftLink)
        // Kotlin == treats two nulls as equal, so a link with no parseable host matches an
        // activity with no initial route; a finishing or destroyed activity never accepts the
        // link.
        if (engine != null && targetHost == runtimeHost && !isFinishing && !isDestroyed) {
            if (navigationChannel == null) {
                navigationChannel =
                    MethodChannel(engine.dartExecutor.binaryMessenger, "ca.jalvabex.app/navigation")
            }
            // The full link string, not just the path, is passed to the Dart pushLink method.
            navigationChannel?.invokeMethod("pushLink", ftLink)
            return true
        }
        return false
    }

    override fun createFlutterFragment(): FlutterFragment {
        val transparencyMode: TransparencyMode =
            if (backgroundMode === FlutterActivityLaunchConfigs.BackgroundMode.opaque) TransparencyMode.opaque else TransparencyMode.transparent
        // Delaying the first Android view draw is requested only for surface rendering.
        var shouldDelayFirstAndroidViewDraw: Boolean = renderMode == RenderMode.surface
        // Only engine-group launches get FTFlutterFragment; other launches keep the fragment built
        // by the base class.
        if (cachedEngineGroupId != null) {
            return FlutterFragment.NewEngineInGroupFragmentBuilder(
                FTFlutterFragment::class.java,
                cachedEngineGroupId!!
            )
                .dartEntrypoint(dartEntrypointFunctionName)
                .initialRoute(initialRoute)
                .renderMode(renderMode)
                .transparencyMode(transparencyMode)
                .shouldAttachEngineToActivity(true)
                .shouldDelayFirstAndroidViewDraw(shouldDelayFirstAndroidViewDraw)
                .shouldAutomaticallyHandleOnBackPressed(true)
                .build()
        }
        return super.createFlutterFragment()
    }

    /**
     * 若已存在 FlutterFragment，则将 view 的 id 设为与该 fragment 一致后再设置内容视图
     */
    override fun setContentView(view: View?) {
        val fragment: FlutterFragment? = findExistingFlutterFragment()
        // Copying the id lets a fragment found by tag, such as one restored after recreation, keep
        // a container id that matches the new content view.
        if (fragment != null && view != null && fragment.id != view.id) {
            view.id = fragment.id
        }
        super.setContentView(view)
    }

    /// 获取已存在的 FlutterFragment
    private fun findExistingFlutterFragment(): FlutterFragment? {
        return supportFragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT) as FlutterFragment?
    }

    //ft://flutter?query={%22path%22:%22fsh:///member_center/profile%22,%22animated%22:true}
    private fun parseTargetHost(ftLink: String): String? {
        val ftLinkUri = Uri.parse(ftLink)
        // A missing query parameter, invalid JSON, or a JSON object without a path string all
        // return null.
        val query = ftLinkUri.getQueryParameter("query") ?: return null
        //尝试以 JSON 方式解析 query
        val path = runCatching { JSONObject(query).getString("path") }.getOrNull() ?: return null
        val targetUri = Uri.parse(path)
        // In the sample link above, path is the value of the path key; the host of that URI is
        // what pushLink compares.
        return targetUri.host
    }
}
