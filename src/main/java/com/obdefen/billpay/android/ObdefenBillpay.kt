/*
 * The SDK's Android entry point: the host calls configure, then start, which checks config and
 * WebView support, claims a session token from SessionGate, builds the token cache, login client
 * and StartCoordinator on the caller's thread, then runs login in a main-thread coroutine. On
 * success it arms the close callback, stores a one-shot Pending snapshot that BillpayActivity
 * takes, and launches that activity; on failure it ends the session and calls onError. Host close
 * and H5 bridge close both go through reportClosed, where a stale session token makes late calls
 * from an old session no-ops. Config, coordinator, pending, activityRef and appContext are plain
 * vars shared across these paths.
 */
package com.obdefen.billpay.android

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.obdefen.billpay.AlipayAmsPayment
import com.obdefen.billpay.AlipayPayment
import com.obdefen.billpay.BillpayLocale
import com.obdefen.billpay.BillpayLog
import com.obdefen.billpay.BillpayParams
import com.obdefen.billpay.BridgeContext
import com.obdefen.billpay.CloseReason
import com.obdefen.billpay.CloseResult
import com.obdefen.billpay.ConfigValidation
import com.obdefen.billpay.DefaultStartDeps
import com.obdefen.billpay.ErrorCause
import com.obdefen.billpay.ErrorDetails
import com.obdefen.billpay.PaymentInvokeStatus
import com.obdefen.billpay.PaymentOption
import com.obdefen.billpay.RequestPaymentParams
import com.obdefen.billpay.RequestPaymentResult
import com.obdefen.billpay.SdkError
import com.obdefen.billpay.SessionBridgeHandler
import com.obdefen.billpay.SessionGate
import com.obdefen.billpay.SessionToken
import com.obdefen.billpay.StartCoordinator
import com.obdefen.billpay.StartOutcome
import com.obdefen.billpay.auth.AuthCoordinator
import com.obdefen.billpay.auth.BillpayAuthProvider
import com.obdefen.billpay.auth.TokenCache
import com.obdefen.billpay.bridge.NavStateHolder
import com.obdefen.billpay.bridge.OriginAllowlistConfig
import com.obdefen.billpay.net.DeviceInfo
import com.obdefen.billpay.net.LoginClient
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ObdefenBillpay SDK —— Android 对外入口。
 *
 * 协程约定：
 *  - 私有 [scope] = Main + SupervisorJob，跑 start 协程；
 *  - 面向宿主的入口（configure/start/close/logout）为同步方法，内部用 [scope] 起协程。
 */
object ObdefenBillpay {

    /**
     * Sent to H5 inside BridgeContext and returned by sdkVersionForTest.
     */
    private const val SDK_VERSION = "0.3.6"

    /**
     * Stays null until configure; start then fails with INIT_FAILED and logout skips clearing the
     * token cache.
     */
    private var config: ObdefenBillpayConfig? = null

    /**
     * 会话围栏 + 当前会话角色（onClosed / onError 二选一的权威所在，见 [SessionGate]）。
     * 外部 close 与 H5 通过桥发 close 都过 [reportClosed]，确保 onClosed 最多只回调一次。
     */
    internal val session: SessionGate = SessionGate()

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope or its siblings;
     * the same scope is handed to WebViewBridge.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** 当前会话的 StartCoordinator（关闭 / 崩溃收尾时 close）。 */
    internal var coordinator: StartCoordinator? = null

    /** 当前收款所属 phone。 */
    internal var currentPhone: String? = null

    /** 登录成功后待开的 H5，由 BillpayActivity 取走。 */
    private var pending: Pending? = null

    /** 待开 H5 快照（onCreate 用）。 */
    internal data class Pending(
        val url: String,
        val bridge: WebViewBridge,
        val allowlist: OriginAllowlistConfig,
        /** 所属会话令牌。 */
        val token: SessionToken,
        val navState: NavStateHolder,
        /** H5 载入后的回调。 */
        val onReady: () -> Unit,
    )

    /** start 同步段构造出的会话状态。 */
    private class Prepared(val coord: StartCoordinator, val cache: TokenCache, val appCtx: Context)

    /** 取走待开 H5 快照（只能取一次）。 */
    internal fun consumePending(): Pending? {
        /**
         * Read-then-clear, so only the first caller gets the snapshot and any later caller gets
         * null instead of reopening the same session.
         */
        val p = pending
        pending = null
        return p
    }

    /** 当前打开收银台的 Activity 弱引用。 */
    internal var activityRef: WeakReference<BillpayActivity>? = null

    /** 进程级 applicationContext（无 Activity 时兜底用）。 */
    private var appContext: Context? = null

    internal val sdkVersionForTest: String
        get() = SDK_VERSION

    internal fun registerActivity(a: BillpayActivity) {
        // Replaces any earlier reference; only the most recently registered activity is reachable.
        activityRef = WeakReference(a)
    }

    internal fun unregisterActivity(a: BillpayActivity) {
        // The identity check stops an older activity that unregisters late from clearing the
        // reference to a newer one.
        if (activityRef?.get() === a) activityRef = null
    }

    /** WebView 桥安装失败：仅对当前会话回调 onError(INIT_FAILED) 并收尾。 */
    internal fun reportInitFailed(token: SessionToken) {
        // A report carrying a token that is no longer current comes from a superseded activity and
        // must not end the live session.
        if (!session.isCurrent(token)) {
            BillpayLog.d("桥安装失败上报被忽略：$token 已不是当前会话（旧 Activity 迟到）")
            return
        }
        BillpayLog.e("回调宿主 onError(INIT_FAILED)：WebView 内核不支持，会话无法开始")
        // Listener and locale are read before the session is ended, so the callback below uses
        // this session's values.
        val listener = session.listener
        val locale = session.locale
        session.end(token)
        coordinator?.close()
        listener?.onError(SdkError.INIT_FAILED, ErrorDetails.of(SdkError.INIT_FAILED, ErrorCause.BRIDGE_INSTALL_FAILED, locale))
    }

    /**
     * 统一会话收尾：外部 `close()`、H5 经桥发 close 都过这里。
     * 带 token 的关闭必须对应当前会话，否则忽略；onClosed 最多回调一次。
     */
    internal fun reportClosed(reason: CloseReason, source: String, lastOrderNo: String? = null, token: SessionToken? = null) {
        // A null token (host close) skips the check; a non-null token must match the current
        // session or the close is dropped.
        if (token != null && !session.isCurrent(token)) {
            BillpayLog.d("收银台关闭（来源=$source）被忽略：$token 已不是当前会话（迟到的旧路径）")
            return
        }
        if (session.isCloseArmed) BillpayLog.i("收银台关闭（来源=$source，reason=${reason.raw}）→ 回调宿主 onClosed")
        // 先关掉收银台页。
        val act = activityRef?.get()
        // Main.immediate runs finish() at once when already on the main thread and posts it
        // otherwise.
        if (act != null) scope.launch(Dispatchers.Main.immediate) { act.finish() }
        // Returns false when this session already reported a close or none is running; when armed,
        // the callback set in runStart closes the coordinator, ends the session and posts
        // onClosed.
        if (!session.reportClosed(CloseResult(reason, lastOrderNo))) {
            BillpayLog.d("收银台关闭（来源=$source）：onClosed 本次会话已经回调过（或无进行中的会话），忽略")
        }
    }

    /**
     * 配置（可重复调用，后写覆盖前写）：
     *  - 存 config；
     *  - setLevel(logLevel)；
     *  - 装默认 sink（仅 sink 为空时）；
     *  - 配置自检：非法字段只记日志。
     */
    fun configure(config: ObdefenBillpayConfig) {
        // Each call overwrites the previous config and log level.
        this.config = config
        BillpayLog.level = config.logLevel
        // 默认 sink：宿主没装才装，用 android.util.Log。
        if (BillpayLog.sink == null) {
            // ERROR goes to Log.e with the throwable; INFO to Log.i; any other level to Log.d with
            // the throwable dropped.
            BillpayLog.sink = { lv, msg, e ->
                when (lv) {
                    BillpayLog.Level.ERROR -> Log.e("ObdefenBillpay", msg, e)
                    BillpayLog.Level.INFO -> Log.i("ObdefenBillpay", msg)
                    else -> Log.d("ObdefenBillpay", msg)
                }
            }
        }
        val ts = if (config.tlsPinning.enforce) "on" else "off"
        val bridgeHosts = config.allowlist.bridgeHosts
        BillpayLog.i("configure 完成 appId=${config.appId} loginBaseURL=${config.loginBaseURL} bridgeHosts=$bridgeHosts tlsPinning=$ts")
        // These checks only log; start repeats the login URL and appId checks and fails on them,
        // but it does not check bridge hosts.
        ConfigValidation.validateLoginBaseURL(config.loginBaseURL)?.let { BillpayLog.e("配置有问题：$it") }
        ConfigValidation.validateAppId(config.appId)?.let { BillpayLog.e("配置有问题：$it") }
        ConfigValidation.validateBridgeHosts(config.allowlist.bridgeHosts).forEach { BillpayLog.e("配置有问题：$it") }
    }

    /** 是否有进行中的收银台会话（供宿主查询）。 */
    fun isRunning(): Boolean = session.isRunning

    /**
     * 触发收款（非阻塞）。
     * 未 configure / 配置非法 / WebView 不支持 → INIT_FAILED；已有会话 → ALREADY_RUNNING。
     */
    fun start(context: Context, params: BillpayParams, authProvider: BillpayAuthProvider, listener: BillpayListener) {
        // Checks run in order: configured, config valid, WebView supported, no session running;
        // the first failure returns after one onError.
        val cfg = config
        if (cfg == null) {
            Log.e("ObdefenBillpay", "start 被调用，但 configure() 还没调过 → onError(INIT_FAILED)")
            listener.onError(SdkError.INIT_FAILED, ErrorDetails.of(SdkError.INIT_FAILED, ErrorCause.HOST_NOT_CONFIGURED, params.locale))
            return
        }
        // The elvis operator means appId is validated only when the login URL passes, so at most
        // one problem is reported.
        val problem = ConfigValidation.validateLoginBaseURL(cfg.loginBaseURL) ?: ConfigValidation.validateAppId(cfg.appId)
        if (problem != null) {
            BillpayLog.e("start 中止 → INIT_FAILED（不是网络问题，是配置）：$problem")
            listener.onError(SdkError.INIT_FAILED, ErrorDetails.of(SdkError.INIT_FAILED, ErrorCause.HOST_CONFIG_INVALID, params.locale, extra = problem))
            return
        }
        if (!WebViewBridge.isSupported()) {
            BillpayLog.e("start 中止：当前 System WebView 不支持 addWebMessageListener（需 WebView/Chrome ≥ 66）。与其开一个注定白屏的页面，这里直接回 INIT_FAILED。")
            listener.onError(SdkError.INIT_FAILED, ErrorDetails.of(SdkError.INIT_FAILED, ErrorCause.DEVICE_WEBVIEW_UNSUPPORTED, params.locale))
            return
        }
        // A null token means a session is already active; that session is left untouched and only
        // this caller gets ALREADY_RUNNING.
        val token = session.tryBegin(listener, params.locale) ?: run {
            BillpayLog.e("start 被忽略：已有收银台会话在进行中 → ALREADY_RUNNING（不打断现有会话）")
            listener.onError(SdkError.ALREADY_RUNNING, ErrorDetails.of(SdkError.ALREADY_RUNNING, ErrorCause.SESSION_ALREADY_RUNNING, params.locale))
            return
        }
        // 同步段构造会话状态；抛异常时由 reportSdkCrash 收尾。
        val prepared = session.runSyncGuarded(token, {
            currentPhone = params.phone
            val appCtx = context.applicationContext
            appContext = appCtx
            // The cache is keyed with cfg.salt, which is why logout needs config to clear it.
            val cache = TokenCache(store = EncryptedSecureStore(appCtx), salt = cfg.salt)
            val client = LoginClient(HttpUrlTransport(pinning = cfg.tlsPinning), cfg.loginBaseURL, cfg.appId)
            val auth = AuthCoordinator(authProvider)
            val deviceInfo = DeviceInfo(
                deviceId = deviceId(appCtx),
                osVersion = Build.VERSION.RELEASE,
                deviceMod = Build.MODEL,
                deviceName = deviceName(appCtx),
            )
            // Stored in the field so close() and reportInitFailed can reach this session's
            // coordinator.
            val coord = StartCoordinator(DefaultStartDeps(cache, auth, client, deviceInfo, params.locale))
            coordinator = coord
            Prepared(coord, cache, appCtx)
        }, { t ->
            reportSdkCrash(t, "start 同步段（会话状态构造）", coordinator, listener, params.locale)
        }) ?: return

        // runGuarded sends any throwable from the login flow to reportSdkCrash instead of letting
        // it escape the coroutine.
        scope.launch {
            session.runGuarded(token, {
                runStart(token, prepared.coord, prepared.cache, cfg, params, listener, prepared.appCtx)
            }, { t ->
                reportSdkCrash(t, "start 协程", prepared.coord, listener, params.locale)
            })
        }
    }

    /**
     * Clears pending so a half-built session can't be opened, closes the coordinator if any, then
     * reports INIT_FAILED with the exception class and message as extra detail.
     */
    private fun reportSdkCrash(t: Throwable, where: String, coord: StartCoordinator?, listener: BillpayListener, locale: BillpayLocale) {
        BillpayLog.e("$where 抛出未捕获异常 → onError(INIT_FAILED)，重入闸已放开", t)
        pending = null
        coord?.close()
        listener.onError(
            SdkError.INIT_FAILED,
            ErrorDetails.of(SdkError.INIT_FAILED, ErrorCause.SDK_INTERNAL_ERROR, locale, extra = "${t.javaClass.name}: ${t.message}"),
        )
    }

    /** 登录流程：失败回调 onError；成功则上闸、准备 H5 并打开 BillpayActivity。 */
    private suspend fun runStart(
        sessionToken: SessionToken,
        coord: StartCoordinator,
        cache: TokenCache,
        cfg: ObdefenBillpayConfig,
        params: BillpayParams,
        listener: BillpayListener,
        appCtx: Context,
    ) {
        // Runs login; the outcome is either an error to report or a Ready carrying the H5 URL and
        // partner context.
        when (val outcome = coord.start(params)) {
            is StartOutcome.Error -> {
                val detail = ErrorDetails.of(outcome, params.locale)
                BillpayLog.e("回调宿主 onError(${outcome.error.code}) blame=${detail.blame} retryable=${detail.retryable} upstream=${detail.upstreamCode ?: "<无>"}")
                // The session is ended before the listener hears the error.
                session.end(sessionToken)
                listener.onError(outcome.error, detail)
            }
            is StartOutcome.Ready -> {
                // The host may have closed during login; the session then has a new or no token,
                // so the result is discarded.
                if (!session.isCurrent(sessionToken)) {
                    BillpayLog.i("登录已成功但 $sessionToken 已不是当前会话（宿主在收银台显示前 close 过）→ 不开收银台")
                    coord.close()
                    return
                }
                // Falls back to an empty token when no cached entry exists for this phone.
                val callToken = cache.load(params.phone)?.token ?: ""
                val bridgeContext = BridgeContext(params.locale, outcome.partnerContext, "ANDROID", SDK_VERSION, deviceId(appCtx))
                val navState = NavStateHolder()
                // Payment requests go to invokeNativePayment, the second callback always answers
                // false, and H5 close requests are tagged with this session's token.
                val handler = SessionBridgeHandler(
                    callToken,
                    bridgeContext,
                    { req -> invokeNativePayment(req, cfg) },
                    { _ -> false },
                    { reason -> reportClosed(reason, "H5 通过桥发 close", token = sessionToken) },
                    navStateHolder = navState,
                )
                // Registers what happens on close: coordinator closed, session ended, onClosed
                // posted to the main thread; returns false when the token stopped being current.
                val armed = session.armClose(sessionToken) { result ->
                    coord.close()
                    session.end(sessionToken)
                    scope.launch(Dispatchers.Main.immediate) { listener.onClosed(result) }
                }
                if (!armed) {
                    BillpayLog.i("上闸时 $sessionToken 已不是当前会话 → 不开收银台")
                    coord.close()
                    return
                }
                // Set before startActivity so BillpayActivity finds it through consumePending when
                // it is created.
                pending = Pending(
                    url = outcome.h5Url,
                    bridge = WebViewBridge(handler, cfg.allowlist, scope),
                    allowlist = cfg.allowlist,
                    token = sessionToken,
                    navState = navState,
                    onReady = {
                        BillpayLog.i("H5 已载入，回调宿主 onReady()")
                        listener.onReady()
                    },
                )
                // A mismatch only logs; the activity still opens.
                ConfigValidation.crossCheckBridgeHosts(cfg.allowlist.bridgeHosts, outcome.h5Url)?.let {
                    BillpayLog.e("⚠️ 桥来源白名单与 H5 地址对不上，H5 的所有原生调用都会被静默丢弃：$it")
                }
                BillpayLog.i("准备打开 BillpayActivity，H5 = ${outcome.h5Url}")
                // NEW_TASK is needed because the launch uses the application context, not an
                // Activity.
                appCtx.startActivity(Intent(appCtx, BillpayActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /** 宿主主动关闭收银台：按当前会话收尾并关闭 StartCoordinator。 */
    fun close() {
        BillpayLog.i("宿主调用了 ObdefenBillpay.close()")
        // Captured first because reportClosed may end the session and clear the current token.
        val currentToken = session.currentToken
        reportClosed(CloseReason.USER_CANCELLED, "宿主调用 close()", token = currentToken)
        coordinator?.close()
        // Ending again is harmless when the armed close callback already ended this token.
        if (currentToken != null) session.end(currentToken)
    }

    /** 按支付方式拉起原生支付。 */
    private suspend fun invokeNativePayment(params: RequestPaymentParams, cfg: ObdefenBillpayConfig): RequestPaymentResult =
        when (params.paymentOption) {
            // A host-supplied invoker in config takes priority over the default, which needs the
            // current activity.
            PaymentOption.ALIPAY -> AlipayPayment.invoke(
                params = params,
                invoker = cfg.alipayInvoker
                    ?: AlipayPayTaskInvoker(activityProvider = { activityRef?.get() }),
                loadH5 = { url -> loadInWebView(url) },
            )
            // The AMS flow opens its URL in an external app through openExternal.
            PaymentOption.ALIPAY_AMS -> AlipayAmsPayment.invoke(params) { url -> openExternal(url) }
            // Reports success at once without launching anything.
            PaymentOption.OBDEFEN_CASH -> RequestPaymentResult(PaymentInvokeStatus.INVOKED_OK)
        }

    /** 用外部应用打开 URL；优先用当前 Activity，没有则用 applicationContext。 */
    private suspend fun openExternal(url: String): Boolean {
        // 两者都没有 → 判未拉起。
        val launchCtx: Context = activityRef?.get() ?: appContext ?: return false
        // Launching is moved to the main thread; only INVOKED_OK counts as launched.
        return withContext(Dispatchers.Main) {
            ExternalLauncher.launch(launchCtx, url) == PaymentInvokeStatus.INVOKED_OK
        }
    }

    /** 在收银台 WebView 里载入 URL；没有存活的 Activity 时返回 false。 */
    private suspend fun loadInWebView(url: String): Boolean {
        // False when no activity was ever registered or it has been collected; true once the load
        // is dispatched, not when the page finishes loading.
        val actRef = activityRef ?: return false
        val act = actRef.get() ?: return false
        withContext(Dispatchers.Main) { act.loadPaymentUrl(url) }
        return true
    }

    /**
     * 退出登录：清除加密存储的 Token。
     * 未 configure → 只清 currentPhone（缓存键要 config.salt）。
     */
    fun logout(context: Context) {
        // Without config there is no salt to build the cache key, so only currentPhone is cleared.
        config?.let { cfg ->
            TokenCache(store = EncryptedSecureStore(context.applicationContext), salt = cfg.salt).clear()
        }
        currentPhone = null
    }

    // ─── 内部辅助 ────────────────────────────────────────────────────────

    /** 设备标识：首次生成随机 UUID 并持久化。 */
    private fun deviceId(context: Context): String {
        val prefs = context.getSharedPreferences("com.obdefen.billpay.device", Context.MODE_PRIVATE)
        // The first call stores a random UUID and every later call returns it; apply() writes
        // asynchronously.
        return prefs.getString("deviceId", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("deviceId", it).apply()
        }
    }

    /** 设备名：API 25+ 取系统设备名，为空则用 Build.MODEL。 */
    private fun deviceName(context: Context): String {
        // DEVICE_NAME exists from API 25; a null or blank value falls back to Build.MODEL.
        return if (Build.VERSION.SDK_INT >= 25) {
            val name = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
            name?.takeIf { it.isNotBlank() } ?: Build.MODEL
        } else Build.MODEL
    }
}
