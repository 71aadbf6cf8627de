package ca.jalvabex.android.widgets

import android.view.View

/**
 * 防两次及以上连续的点击事件
 * 支持自定义间隔时间，默认300毫秒为一次有效点击。
 * 使用示例时直接设置防连点时间
 * button.setOnClickListener(object : OnNoDoubleClickListener(500) {
 *     override fun onNoDoubleClick(v: View?) {
 *         Log.d("DoubleClickListener", "onNoDoubleClick:============> ${System.currentTimeMillis()}")
 *     }
 * })
 */
abstract class OnNoDoubleClickListener (
    val mThrottleFirstTime: Long = 300L // 默认间隔时间
) : View.OnClickListener {

    /**
     * Starting at 0 means the first click always passes.
     */
    private var mLastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // Strictly greater: with 300 ms, a click exactly 300 ms after the last accepted one is
        // dropped. Blocked clicks do not reset the timer.
        if (currentClickTime - mLastClickTime > mThrottleFirstTime) {
            mLastClickTime = currentClickTime
            onNoDoubleClick(v)
        }
    }

    /**
     * 不能点击重复点击
     * @param v 被点击的 View
     */
    abstract fun onNoDoubleClick(v: View?)
}
