/*
 * Keeps the newest navigation state reported from JS. parse turns a fire-and-forget params object
 * into a NavState, and update stores that state unless its seq is lower than the stored one. state
 * reads the volatile field.
 */
package com.obdefen.billpay.bridge

import com.obdefen.billpay.BillpayLog
import org.json.JSONObject

/**
 * 持有最新 [NavState]，并按 [NavState.seq] 单调递增丢弃乱序消息。
 *
 * `current` 通过 [Volatile] 保证读端可见。
 */
class NavStateHolder {
    @Volatile
    private var current: NavState = NavState()

    val state: NavState get() = current

    fun update(next: NavState) {
        val oldSeq = current.seq
        // An equal seq is accepted: with stored seq 5, an update with seq 3 is dropped but seq 5
        // replaces it. A message with no seq field parses to seq 0.
        if (next.seq < oldSeq) {
            BillpayLog.d("navState 乱序丢弃：收到 seq=${next.seq}，当前 seq=$oldSeq")
            return
        }
        current = next
        BillpayLog.d("navState 更新：canGoBack=${next.canGoBack} busy=${next.busy} seq=${next.seq}")
    }

    companion object {
        /** 从 fire-and-forget 请求的 JSON params 解出 [NavState]。缺字段取默认。 */
        fun parse(params: JSONObject?): NavState {
            if (params == null) return NavState()
            return NavState(
                canGoBack = params.optBoolean("canGoBack", false),
                busy = params.optBoolean("busy", false),
                seq = params.optLong("seq", 0L),
            )
        }
    }
}
