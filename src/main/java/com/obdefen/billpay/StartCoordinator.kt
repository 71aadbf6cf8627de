/*
 * Decides how a billing session starts. If the phone has a cached session that still passes
 * verification, the H5 page opens directly; otherwise credentials are fetched, the login gateway
 * is called and the new session is persisted. A single running flag guards re-entry: it is set
 * before the flow runs, cleared again on any Error outcome, and kept after Ready until close() is
 * called.
 */
package com.obdefen.billpay

/**
 * start 的纯逻辑：本地会话优先 → 免登直接 H5 / 完整登录。
 *
 * 已有会话在跑时返回 [SdkError.ALREADY_RUNNING]（见 [StartOutcome.Error]）。
 */
internal class StartCoordinator(
    private val deps: StartDeps,
) {
    /** 是否有一个 start 正在跑。 */
    private var running: Boolean = false

    /** 会话是否正在进行，`running` 的只读视图。 */
    val isRunning: Boolean
        get() = running

    /** 清掉 running，让后续 start 能重进。 */
    fun close() {
        // start only clears the flag on Error, so after a Ready outcome this is the only way to
        // allow another start.
        running = false
    }

    /**
     * 启动计费会话。返回 [StartOutcome]。
     *
     * 已有会话在跑时返回 `Error(ALREADY_RUNNING, SESSION_ALREADY_RUNNING)`。
     */
    suspend fun start(params: BillpayParams): StartOutcome {
        BillpayLog.i("start(phone=${BillpayLog.maskPhone(params.phone)}, locale=${params.locale.raw})")
        // Checked before the running flag, so a blank phone never occupies the session slot.
        if (params.phone.trim().isEmpty()) {
            BillpayLog.e("start 失败：phone 为空 → INIT_FAILED")
            return StartOutcome.Error(SdkError.INIT_FAILED).tag(ErrorCause.HOST_EMPTY_PHONE)
        }
        if (running) {
            BillpayLog.e("start 失败：已有会话在跑 → ALREADY_RUNNING")
            return StartOutcome.Error(SdkError.ALREADY_RUNNING).tag(ErrorCause.SESSION_ALREADY_RUNNING)
        }
        // Set before runStart suspends, so a start entered in the meantime gets ALREADY_RUNNING.
        running = true

        val outcome = runStart(params)
        if (outcome is StartOutcome.Error) {
            // 失败不占用会话位，允许重试
            running = false
            BillpayLog.e("start 终态 = Error(${outcome.error.code})")
        } else {
            // 成功保持 running，直到 close() 把它清掉
            BillpayLog.i("start 终态 = Ready")
        }
        return outcome
    }

    private suspend fun runStart(params: BillpayParams): StartOutcome {
        // 1) 本地会话优先：有且 check 存活 → 免登直接 H5
        val cached = deps.loadCachedSession(params.phone)
        BillpayLog.d("本地会话缓存 ${if (cached != null) "命中" else "未命中"}")
        if (cached != null) {
            // A dead token falls through to the full login below; the cached entry is not removed
            // here.
            val alive = deps.verifySession(cached.token)
            BillpayLog.d("session/check → ${if (alive) "存活，免登直接开 H5" else "已失效，走完整登录"}")
            if (alive) return StartOutcome.Ready(cached.h5Url, cached.partnerContext)
        }

        // 2) 完整登录流程
        val credentials = deps.fetchCredentials(FetchReason.INITIAL)
            .let { r -> when (r) {
                is SdkResult.Ok -> r.value
                is SdkResult.Err -> return StartOutcome.Error(r.error).inherit(r)
            } }

        BillpayLog.i("凭证已拿到，调用登录网关 /jalvabex/billpay/login")
        // The phone is passed untrimmed; trim() only served the emptiness check.
        val login = deps.login(credentials, params.phone)
            .let { r -> when (r) {
                is SdkResult.Ok -> r.value
                is SdkResult.Err -> {
                    BillpayLog.e("登录网关返回失败：${r.error.code}")
                    return StartOutcome.Error(r.error).inherit(r)
                }
            } }

        // Reached only after both the credential fetch and the login succeed; any Err returns
        // earlier and nothing is stored.
        deps.persistSession(
            token = login.token, h5Url = login.h5Url, phone = params.phone,
            sessionTtlSec = login.sessionTtlSec, partnerContext = login.partnerContext,
        )
        return StartOutcome.Ready(login.h5Url, login.partnerContext)
    }
}
