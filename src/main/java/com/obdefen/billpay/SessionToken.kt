package com.obdefen.billpay

/**
 * Identity of one session, minted fresh by [SessionGate.tryBegin] on every successful begin.
 * Tokens are compared by reference.
 */
internal class SessionToken internal constructor(private val id: Long) {
    /**
     * Only used for display. equals is not overridden, so two tokens with the same id are still
     * different.
     */
    override fun toString(): String = "session#$id"
}
