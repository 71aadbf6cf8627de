package com.obdefen.billpay

import com.obdefen.billpay.android.BillpayListener
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Single-session gate, scoped by [SessionToken].
 *
 * Holds at most ONE live session. Each [tryBegin] mints a fresh [SessionToken]; later calls
 * present the token they are bound to, and a token from an ended or replaced session is rejected
 * by [isCurrent]. The [CloseGate] lives inside the live session, so it is reset per session and
 * cannot be driven once the session has ended.
 */
internal class SessionGate {

    private class Live(
        val token: SessionToken,
        val listener: BillpayListener,
        val locale: BillpayLocale,
        val closeGate: CloseGate = CloseGate(),
    )

    private val slot = AtomicReference<Live?>(null)
    private val tokenSeq = AtomicLong(0)

    /** True while a session is running. */
    val isRunning: Boolean get() = slot.get() != null

    /** Listener of the live session, or null when idle. */
    val listener: BillpayListener? get() = slot.get()?.listener

    /** Locale of the live session, or [BillpayLocale.EN] when idle. */
    val locale: BillpayLocale get() = slot.get()?.locale ?: BillpayLocale.EN

    /** The live session's token, or null when idle. */
    val currentToken: SessionToken? get() = slot.get()?.token

    /**
     * True only when the live session's close gate is armed. False when idle or when the live
     * session's close gate was never armed.
     */
    val isCloseArmed: Boolean get() = slot.get()?.closeGate?.isArmed == true

    /** Try to begin a session. Returns a fresh token on success, null when one is already running. */
    fun tryBegin(listener: BillpayListener, locale: BillpayLocale): SessionToken? {
        // The counter advances even when the begin fails below, so ids can skip numbers. Matching
        // relies on reference identity, not the id.
        val token = SessionToken(tokenSeq.incrementAndGet())
        val next = Live(token, listener, locale)
        // Setting the slot only when it holds null lets exactly one of several concurrent callers
        // win; the losers' tokens are never stored.
        return if (slot.compareAndSet(null, next)) token else null
    }

    /** True while [token] is the live session's token. */
    fun isCurrent(token: SessionToken): Boolean = slot.get()?.token === token

    /**
     * Arm the current session's close gate, token-checked. Returns false if [token] was not the
     * live session's token; otherwise arms the gate and returns whether [token] is still current.
     */
    fun armClose(token: SessionToken, deliver: (CloseResult) -> Unit): Boolean {
        val live = slot.get() ?: return false
        // Reference comparison: a token from an earlier session never matches, even one with an
        // equal-looking id.
        if (live.token !== token) return false
        live.closeGate.arm(deliver)
        // Re-checked after arming because the session can end between the read above and arm;
        // false then means the gate was armed on a session that is gone.
        return isCurrent(token)
    }

    /**
     * Report [result] into the current session's close gate. Returns true if it delivered, false
     * when idle or the gate did not deliver.
     */
    fun reportClosed(result: CloseResult): Boolean {
        val live = slot.get() ?: return false
        // No token check here: the result goes to whichever session is live at this moment.
        return live.closeGate.report(result)
    }

    /**
     * Release the session, freeing the slot. Only the current session (whose token matches) can
     * free it; [end] with a stale token is a no-op.
     */
    fun end(token: SessionToken): Boolean {
        val live = slot.get() ?: return false
        if (live.token !== token) return false
        // The swap succeeds only if the slot still holds this exact session. If another session
        // replaced it in the meantime, that one is left running and false is returned.
        return slot.compareAndSet(live, null)
    }

    /**
     * Crash boundary: run [body] and, on any [Throwable], release the slot then route to
     * [onCrash]. A [kotlinx.coroutines.CancellationException] is not treated as a crash — the slot
     * is released and the exception rethrown so structured concurrency is preserved.
     */
    suspend fun runGuarded(
        token: SessionToken,
        body: suspend () -> Unit,
        onCrash: (Throwable) -> Unit,
    ) {
        try {
            body()
        } catch (ce: CancellationException) {
            // The slot is freed before rethrowing, so a cancelled session never blocks the next
            // tryBegin, and onCrash is not called.
            end(token)
            throw ce
        } catch (crash: Throwable) {
            // end is token-checked, so a crash in a stale session cannot free a newer one.
            end(token)
            onCrash(crash)
        }
    }

    /**
     * Synchronous crash boundary. Returns null on crash after releasing the slot and routing to
     * [onCrash], so a half-built session is never left running.
     */
    fun <T> runSyncGuarded(
        token: SessionToken,
        body: () -> T,
        onCrash: (Throwable) -> Unit,
    ): T? {
        return try {
            body()
        } catch (crash: Throwable) {
            end(token)
            // onCrash runs after the slot is freed, so a new session can begin from inside it.
            onCrash(crash)
            null
        }
    }
}
