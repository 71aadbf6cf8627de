package ca.jalvabex.common.ktx

import android.view.View

import androidx.core.widget.NestedScrollView

object NestedScrollViewUtils {

    /**
     *  封装调用 [//androidx.core.widget.NestedScrollView.smoothScrollToViewWithBehavior]， 减少 kotlin 代码的
     *  调用复杂度，另外兼容 kotlin 和 Java 代码代码的调用。
     */
    fun smoothScrollToViewWithBehavior(scrollView: NestedScrollView, anchorView: View, offsetX: Int = 0, offsetY: Int = 0) = scrollView.smoothScrollToViewWithBehavior(anchorView, offsetX, offsetY)
}
