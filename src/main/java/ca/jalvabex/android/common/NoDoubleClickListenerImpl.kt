/*
 * Click listener that ignores clicks arriving within interval ms of the last accepted click. Only
 * accepted clicks move lastClickTime, so with an interval of 300, clicks at 1000, 1200 and 1300 ms
 * fire at 1000 and 1300.
 */
package ca.jalvabex.android.common

import android.view.View

internal class NoDoubleClickListenerImpl(
    private val interval: Long, private val clickBlock: ((View) -> Unit)?
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime >= interval) {
            lastClickTime = currentTimeMillis
            clickBlock?.invoke(v)
        }
    }

}
