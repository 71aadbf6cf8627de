package com.obdefen.billpay

import java.util.concurrent.atomic.AtomicReference

/**
 * 终态送达的 **once-only（恰好一次）** 守卫。
 *
 * [arm] 以交付回调填充槽位；[report] **原子取走**槽位并投递——
 * 槽位已空即返回 false，后到的投递因落空而被吞。
 *
 * 线程安全：`getAndSet(null)` 保证取走恰好一次，并发的多次 report 只命中其一。
 */
class CloseGate {
    /** 已 arm 待取的投递回调；既是槽位，也是 once-only 标记（null = 已送达/未 arm）。 */
    private val slot = AtomicReference<((CloseResult) -> Unit)?>(null)

    /** 槽位是否仍等待送达。 */
    val isArmed: Boolean get() = slot.get() != null

    /**
     * arm 交付回调。再次 arm 以最新回调覆盖槽位。
     */
    fun arm(deliver: (CloseResult) -> Unit) {
        // This overwrites an undelivered callback, which is then never called. Arming after a
        // delivery allows one more delivery.
        slot.set(deliver)
    }

    /** arm 撤销。 */
    fun disarm() {
        slot.set(null)
    }

    /**
     * 终态投递（单入口）。
     *
     * 原子取走槽位：取到（true）→ 恰好送达一次终态；
     * 取空（false）→ 已送达过或未 arm，落空。
     *
     * @return 本次 report 是否真正送达了槽位
     */
    fun report(result: CloseResult): Boolean {
        // getAndSet clears the slot before delivery, so among concurrent reports only one gets the
        // callback. A report made from inside deliver returns false.
        val deliver = slot.getAndSet(null) ?: return false
        deliver(result)
        return true
    }
}
