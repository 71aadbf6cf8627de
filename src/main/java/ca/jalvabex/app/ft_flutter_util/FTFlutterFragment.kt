/*
 * FlutterFragment subclass that switches to EmbedModePlatformPlugin when the Dart entry point is
 * embeddingMain, and releases references that outlive the view and the engine. In embedding mode,
 * a fragment whose initialVisible is false reports the app as inactive as soon as it attaches. The
 * view's ViewTreeObserver is captured in onViewCreated and used once in onDestroyView to remove
 * the base fragment's window-focus listener, while the keyboard manager's view delegate is cleared
 * by reflection. When the engine is cleaned up, the localization plugin and the process-text
 * channel lose their handlers, context and package manager. Each reflective step catches and logs
 * its own failure, so a missing private field only skips that one release.
 */
package ca.jalvabex.app.ft_flutter_util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import io.flutter.Log
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.systemchannels.LocalizationChannel
import io.flutter.embedding.engine.systemchannels.ProcessTextChannel
import io.flutter.plugin.localization.LocalizationPlugin
import io.flutter.plugin.platform.PlatformPlugin

import java.lang.reflect.Field

/**
 * FTFlutterFragment
 * 这个类中可以重写 Flutter FlutterFragment 中的方法
 */
class FTFlutterFragment : FlutterFragment() {
    companion object {
        private const val TAG = "FTFlutterFragment"
    }

    /// 是否为嵌入模式（入口函数为 embeddingMain）
    private fun isEmbeddingMode(): Boolean {
        // Embedding mode depends only on the entry point name, so a fragment built with any other
        // entry point gets the standard plugin and no inactive signal.
        return dartEntrypointFunctionName == "embeddingMain"
    }

    private var viewTreeObserver: ViewTreeObserver? = null

    // visible 是否显示到用户面前
    internal var initialVisible: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Non-embedded fragments and visible ones keep the normal lifecycle; only a hidden
        // embedded fragment is marked inactive, right after super.onAttach.
        if (!isEmbeddingMode() || initialVisible) {
            return
        }
        // If no engine is available yet, nothing is sent.
        getFlutterEngine()?.lifecycleChannel?.appIsInactive()
    }

    /// 嵌入模式下提供 EmbedModePlatformPlugin 替代默认的 PlatformPlugin
    override fun providePlatformPlugin(
        activity: Activity?,
        flutterEngine: FlutterEngine
    ): PlatformPlugin? {
        // Without an activity no plugin is created at all.
        if (activity == null) {
            return null
        }
        if (isEmbeddingMode()) {
            // The fragment itself is passed as the delegate, so pops and framework-back flags from
            // the plugin reach FlutterFragment first.
            return EmbedModePlatformPlugin(
                activity, flutterEngine.platformChannel,
                this
            )
        }
        return super.providePlatformPlugin(activity, flutterEngine)
    }

    /// 在获取 FlutterEngine 时同时初始化运行环境缓存 （多 Flutter 场景下）
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // Only fragments tied to an engine group prepare FTFlutterUtil before the base class looks
        // up or creates the engine.
        if (cachedEngineGroupId != null) {
            FTFlutterUtil.initEngineGroupIfNeed(context)
        }
        return super.provideFlutterEngine(context)
    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        // The base cleanup runs first; each release then reads the engine through the
        // flutterEngine property and returns quietly if it is null.
        super.cleanUpFlutterEngine(flutterEngine)
        destroyLocalizationPlugin()
        destroyProcessTextChannel()
    }

    /// 获取 viewTreeObserver ，用于内存释放
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored for removeWindowFocusChangeListener, which runs after the view has been
        // destroyed.
        viewTreeObserver = view.viewTreeObserver
    }

    /**
     * 视图销毁后，通过反射释放残留的对 FlutterView 相关对象的引用
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Both run after super.onDestroyView: the keyboard manager first, then the focus listener,
        // whose finally block also drops the stored observer.
        destroyKeyboardManager()
        removeWindowFocusChangeListener()
    }

    /// 清除 FlutterView 的 OnWindowFocusChangeListener
    @SuppressLint("DiscouragedPrivateApi")
    private fun removeWindowFocusChangeListener() {
        try {
            val field: Field =
                javaClass.superclass.getDeclaredField("onWindowFocusChangeListener")
            field.isAccessible = true
            val listener: ViewTreeObserver.OnWindowFocusChangeListener? =
                field.get(this) as ViewTreeObserver.OnWindowFocusChangeListener?
            if (listener == null) {
                return
            }
            val viewTreeObserver: ViewTreeObserver? = this.viewTreeObserver
            if (viewTreeObserver == null) {
                return
            }
            // Removing a listener from an observer that is no longer alive throws, so a dead
            // observer is left alone.
            if (!viewTreeObserver.isAlive) {
                return
            }
            viewTreeObserver.removeOnWindowFocusChangeListener(listener)
        } catch (e: Exception) {
            Log.d(TAG, "destroyWindowFocusChangeListener error: ${e.message}")
        } finally {
            // Cleared on every path, including early returns and failures, so the observer is not
            // held past this call.
            this.viewTreeObserver = null
        }
    }

    /// 清空 FlutterView KeyboardManager 中对 viewDelegate（mPlatformPlugin）引用
    @SuppressLint("DiscouragedPrivateApi")
    private fun destroyKeyboardManager() {
        try {
            // Walks FlutterFragment's delegate, then its flutterView, then the view's
            // keyboardManager, stopping quietly at the first null link.
            val f1: Field = javaClass.superclass.getDeclaredField("delegate")
            f1.setAccessible(true)
            val delegate: Any? = f1.get(this)
            if (delegate == null) {
                return
            }
            val f2: Field = delegate.javaClass.getDeclaredField("flutterView")
            f2.setAccessible(true)
            val flutterView: FlutterView? = f2.get(delegate) as FlutterView?
            if (flutterView == null) {
                return
            }
            val f3: Field = flutterView.javaClass.getDeclaredField("keyboardManager")
            f3.setAccessible(true)
            val keyboardManager: KeyboardManager? = f3.get(flutterView) as KeyboardManager?
            if (keyboardManager == null) {
                return
            }
            val f4: Field = keyboardManager.javaClass.getDeclaredField("viewDelegate")
            f4.setAccessible(true)
            // Only the reference is cleared; the keyboard manager itself stays on the view.
            f4.set(keyboardManager, null)

        } catch (e: Exception) {
            Log.d(TAG, "destroyKeyboardManager error: ${e.message}")
        }
    }

    /// 释放 LocalizationPlugin LocalizationChannel 的 LocalizationMessageHandler 引用
    /// 释放 LocalizationPlugin context 的引用
    @SuppressLint("DiscouragedPrivateApi")
    private fun destroyLocalizationPlugin() {
        try {
            // Returns without doing anything when the fragment has no engine.
            val localizationPlugin: LocalizationPlugin = this.flutterEngine?.localizationPlugin ?: return
            val f1: Field = localizationPlugin.javaClass.getDeclaredField("localizationChannel")
            f1.setAccessible(true)
            val localizationChannel: LocalizationChannel? = f1.get(localizationPlugin) as LocalizationChannel?
            localizationChannel?.setLocalizationMessageHandler(null)
            val f2: Field = localizationPlugin.javaClass.getDeclaredField("context")
            f2.setAccessible(true)
            f2.set(localizationPlugin, null)

        } catch (e: Exception) {
            Log.d(TAG, "destroyLocalizationPlugin error: ${e.message}")
        }
    }

    /// 释放 ProcessTextChannel MethodChannel.Handler 的引用
    /// 释放 ProcessTextChannel MethodChannel.MethodCallHandler 的引用
    /// 释放 ProcessTextChannel packageManager 的引用
    @SuppressLint("DiscouragedPrivateApi")
    private fun destroyProcessTextChannel() {
        try {
            val processTextChannel: ProcessTextChannel = this.flutterEngine?.processTextChannel ?: return
            // Both the typed handler and the raw MethodChannel handler are cleared, and then the
            // package manager field.
            processTextChannel.setMethodHandler(null)
            processTextChannel.channel.setMethodCallHandler(null)
            val f1: Field = processTextChannel.javaClass.getDeclaredField("packageManager")
            f1.setAccessible(true)
            f1.set(processTextChannel, null)
        } catch (e: Exception) {
            Log.d(TAG, "destroyProcessTextChannel error: ${e.message}")
        }
    }
}
