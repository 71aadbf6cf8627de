/*
 * Wraps Sentry setup and reporting behind one shared object. init stores the application, debug
 * flag and config hook, then starts the Sentry Android SDK; the isInit flag, checked inside a
 * synchronized method, keeps later calls from starting it again. Events and breadcrumbs are built
 * through DSL builders, converted to Sentry types and passed to lazily created dispatchers, whose
 * first access also attempts setup. The hook supplies the DSN, release, environment, filters,
 * user, tags, logger and trace sampling.
 */
package ca.jalvabex.android.metrics

import android.app.Application
import ca.jalvabex.android.metrics.core.SentryBreadcrumbDispatcher
import ca.jalvabex.android.metrics.core.SentryEventDispatcher
import ca.jalvabex.android.metrics.event.BreadcrumbEventDsl
import ca.jalvabex.android.metrics.event.MetricsEventDsl
import ca.jalvabex.android.metrics.event.convertBreadcrumb
import ca.jalvabex.android.metrics.event.createBreadcrumbEvent
import ca.jalvabex.android.metrics.event.createMetricsEvent
import ca.jalvabex.android.metrics.hook.SentryConfigHook
import ca.jalvabex.android.metrics.hook.convertToUser
import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient

object SentryMetricsV2 {

    /**
     * 防止多次init
     */
    @Volatile
    private var isInit = false

    /**
     * Stays null until init, and while null initSentryConfig does nothing.
     */
    private var application: Application? = null
    /**
     * build的版本
     */
    private var isDebug: Boolean = false
    /**
     * sentry相关的配置
     */
    private var config: SentryConfigHook? = null
    /**
     * 拦截event事件的uploader
     */
    private val sEventDispatcher: Dispatcher<SentryEvent> by lazy {
        // Runs once, on first dispatch; before init it returns without starting Sentry, and init
        // can still start it later.
        initSentryConfig()

        SentryEventDispatcher()
    }

    /**
     * 拦截breadcrumb事件的uploader
     */
    private val sBreadcrumbDispatcher: Dispatcher<Breadcrumb> by lazy {
        // Same one-time setup attempt as the event dispatcher, triggered by the first breadcrumb.
        initSentryConfig()

        SentryBreadcrumbDispatcher()
    }

    @Synchronized
    private fun initSentryConfig() {
        if (application == null) {
            return
        }
        application?.apply {
            // isInit is set before the SDK init runs, so a failing init is not retried.
            if (isInit) {
                return@apply
            }
            isInit = true

            SentryAndroid.init(this) { options: SentryAndroidOptions ->
                // 这里判断下debug，debug的时候可以直接接入Android的日志，方便调试
                options.isDebug = isDebug
                // 禁用 NDK 上报
                options.isEnableNdk = false
                // 不附带视图层次结构
                options.isAttachViewHierarchy = false
                // 关闭截屏
                options.isAttachScreenshot = false
                /**
                 * 在这里使用接口回调将配置由外部提供
                 */
                config?.let { hook ->
                    options.dsn = hook.dns

                    // Example: applicationId com.example.app and versionCode 42 give release
                    // com.example.app@42.
                    options.release = "${hook.applicationId}@${hook.versionCode}"
                    options.environment = hook.environment
                    // An interceptor returning true drops the event; otherwise the hook's user
                    // replaces the event's user, set to null when configUser is null, and each
                    // hook parameter becomes a tag.
                    options.setBeforeSend { event: SentryEvent, hint: Hint ->
                        if (hook.eventInterceptor()?.intercept(event, hint) == true) return@setBeforeSend null
                        event.user = hook.configUser()?.convertToUser()
                        hook.configParams()?.params()?.takeIf { it.isNotEmpty() }?.forEach {
                            event.setTag(it.key, it.value)
                        }

                        event
                    }

                    options.setLogger(hook.logger())

                    //面包屑事件
                    options.setBeforeBreadcrumb { breadcrumb, hint ->
                        if (hook.breadcrumbInterceptor()?.intercept(breadcrumb, hint) == true) return@setBeforeBreadcrumb null
                        // Reached when there is no interceptor or it returns anything but true,
                        // keeping the breadcrumb unchanged.
                        breadcrumb
                    }


                    //获取性能的采样率
                    options.tracesSampleRate = hook.tracesSampleRate
                    val tracesSampler = hook.tracesSampler
                    // The sampler callback ignores its sampling context and returns the value read
                    // from the hook once during setup.
                    options.setTracesSampler { tracesSampler }
                }

                //设置获取Fragment页面的时长：
                options.addIntegration(FragmentLifecycleIntegration(this, true, true))

            }

        }
    }

    @JvmStatic
    fun init(application: Application, isDebug: Boolean = false, configBlock: SentryConfigHook) {
        // A second init overwrites these fields, but isInit stops the SDK from being set up again
        // with them.
        this.application = application
        this.isDebug = isDebug
        this.config = configBlock
        initSentryConfig()
    }

    /**
     * 捕获信息，封装简单打点常用参数
     */
    @JvmStatic
    fun captureMessage(module: String, eventKey: String, message: String) {
        captureEvent {
            module(module)
            // Fingerprinting by module alone makes Sentry group all messages of one module into a
            // single issue.
            fingerprint(listOf(module))
            eventKey(eventKey)
            message {
                message(message)
            }
        }
    }

    /**
     * 捕获异常
     */
    @JvmStatic
    fun captureThrowable(module: String, eventKey: String, throwable: Throwable) {
        captureEvent {
            module(module)
            // Exceptions are likewise grouped per module rather than by stack trace.
            fingerprint(listOf(module))
            eventKey(eventKey)
            throwable(throwable)
        }
    }

    /**
     * 打点，丰富的打点参数
     */
    @JvmStatic
    fun captureEvent(eventDsl: MetricsEventDsl.() -> Unit) {
        val event = createMetricsEvent(eventDsl)
        // Attachments from the DSL event travel in the Hint, not in the converted event.
        sEventDispatcher.dispatch(event.convertSentryEvent(), Hint.withAttachments(event.getAttachmentList()))
    }

    /**
     * 添加面包屑
     * @param message 面包屑信息
     * @param category 事件类型
     * @param type 事件子类型
     * @param data 其他数据
     */
    @JvmStatic
    fun addBreadcrumb(message: String,
                      category: String? = null,
                      type: String? = null,
                      data: Map<String, String> = emptyMap()) = addBreadcrumb {
        message(message)
        category(category)
        type(type)
        data(data)
    }

    /**
     * 添加面包屑
     */
    @JvmStatic
    fun addBreadcrumb(breadcrumbDsl: BreadcrumbEventDsl.() -> Unit) =
        sBreadcrumbDispatcher.dispatch(createBreadcrumbEvent(breadcrumbDsl).convertBreadcrumb(), null)

    /**
     * Sentry 手动打点，告诉 sentry 当前页面显示完成
     */
    fun reportFullyDisplayed() {
        // Makes sure setup has been attempted before the SDK call; before init Sentry is not
        // started.
        initSentryConfig()
        Sentry.reportFullyDisplayed()
    }

    /**
     * 配置OKHttp的metrics
     * @param requestMaxTime 请求的最大耗时
     */
    fun setOkHttpMetrics(builder: OkHttpClient.Builder, requestMaxTime: Long = 1000L) {
    }
}
