/*
 * Click listener that drops clicks arriving less than interval milliseconds after the last
 * accepted click.
 */
package ca.jalvabex.common.ktx

import android.view.View

class NoDoubleClickListenerImpl(
    private val interval: Long,
    private val clickBlock: ((View) -> Unit)?
): View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val curTime = System.currentTimeMillis()
        // With interval 500 and a click accepted at 1000, a click at 1400 is ignored and one at
        // 1500 is accepted.
        if (curTime - lastClickTime >= interval) {
            lastClickTime = curTime
            clickBlock?.invoke(v)
        }
    }
}
