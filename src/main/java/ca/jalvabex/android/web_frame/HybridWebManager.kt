/*
 * Holds process-wide settings for the hybrid web frame, which init sets: the debug flag, the
 * logger, the resource-cache config and the Application. init stores these before preparing the
 * WebView pool, because the pool setup reads the application and debug flag. It replaces the
 * default user-agent creator only when one is passed. Other classes read isDebug,
 * isOpenResourceCache and printLog from here.
 */
package ca.jalvabex.android.web_frame

import android.app.Application
import ca.jalvabex.android.web_frame.config.DefaultHybridWebSetting
import ca.jalvabex.android.web_frame.hybrid.resources.key.GeneralKey
import ca.jalvabex.android.web_frame.pool.WebViewPoolManager

object HybridWebManager {

    private const val TAG = "HybridWebFrame"
    private var isDebug: Boolean = false
    private var logger: ILogger? = null
    private var resourceCacheConfig: WebResourceCacheConfig? = null
    var generalKey: GeneralKey? = null
    /**
     * lateinit, so reading application before init throws; only init can assign it.
     */
    lateinit var application: Application
        private set

    fun init(
        application: Application,
        isDebug: Boolean = false,
        logger: ILogger? = DefaultLogger(),
        userAgentCreator: DefaultHybridWebSetting.UserAgentCreator? = null,
        resourceCacheConfig: WebResourceCacheConfig? = null
    ) {
        this.isDebug = isDebug
        this.logger = logger
        this.application = application
        this.resourceCacheConfig = resourceCacheConfig

        // Must run after the fields above are set, since initWebViewPool reads application and
        // isDebug.
        initWebViewPool()

        if (null != userAgentCreator) {
            DefaultHybridWebSetting.userAgentCreator = userAgentCreator
        }
    }

    private fun initWebViewPool() {
        WebViewPoolManager.getInstance().apply {
            //注册空闲时释放webview的处理
            initIdleHandler(application)
            //预加载webview到核心池
            prepare(application)
        }
        //是否打印webviewpool的日志
        WebViewPoolManager.getInstance().setDebugMode(isDebug)
    }

    fun isDebug(): Boolean {
        return isDebug
    }

    fun isOpenResourceCache(): Boolean {
        // With no config given, caching counts as off.
        return resourceCacheConfig?.isOpenResourceCache() ?: false
    }

    fun printLog(message: String) {
        if (isDebug()) {
            // Messages are dropped unless debug is on and a logger is present.
            this.logger?.log(TAG, message)
        }
    }
}
