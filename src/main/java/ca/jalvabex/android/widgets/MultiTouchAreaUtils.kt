package ca.jalvabex.android.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View

/**
 * 扩展多个 View 的点击区域工具类（支持密集布局场景）
 */
object MultiTouchAreaUtils {

    /**
     * 扩展多个子 View 的点击区域
     *
     * @param parentView  父容器（必须包含 childViews）
     * @param childViews  需要扩展点击区域的子 View 列表
     * @param expandDp    默认扩展的像素大小（单位：dp）
     */
    @JvmStatic
    fun expandMultipleViews(parentView: View, childViews: List<View>, expandDp: Int) {
        val expandPx = dpToPx(parentView.context, expandDp.toFloat())
        expandMultipleViewsCustom(parentView, childViews, expandPx, expandPx, expandPx, expandPx)
    }

    /**
     * 自定义扩展每个子 View 的触摸区域
     *
     * @param parentView  父容器
     * @param childViews  子 View 列表
     * @param left        左侧扩展（单位：px）
     * @param top         顶部扩展（单位：px）
     * @param right       右侧扩展（单位：px）
     * @param bottom      底部扩展（单位：px）
     */
    @JvmStatic
    fun expandMultipleViewsCustom(
        parentView: View,
        childViews: List<View>,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {

        // One composite is needed because a View holds only one TouchDelegate; setting one per
        // child would keep only the last.
        val compositeDelegate = CompositeTouchDelegate(parentView)

        for (childView in childViews) {
            // Posted so getHitRect runs after layout; before that the rect can be empty and the
            // expansion would start from zero.
            parentView.post {

                val hitRect = Rect()
                // The hit rect is in the parent's coordinates, which is what TouchDelegate
                // expects; the parent must be the direct parent.
                childView.getHitRect(hitRect) // 获取原始触摸区域

                // 扩展触摸区域
                hitRect.left -= left
                hitRect.top -= top
                hitRect.right += right
                hitRect.bottom += bottom

                // 将每个子 View 添加到 CompositeTouchDelegate
                compositeDelegate.addDelegate(hitRect, childView)
            }
        }
        // 设置给父容器（只设置一次，复合代理负责分发）
        parentView.touchDelegate = compositeDelegate
    }

    /**
     * 将 dp 转换为 px
     */
    @JvmStatic
    private fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to nearest: 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, giving 26
        // px.
        return (dp * scale + 0.5f).toInt()
    }
}
