/*
 * Turns string-valued current, target and animation-start scores into progress-bar decisions and
 * percentages. Every method reads the fields through getSafePointsValue, so they compare as
 * integers, not text. needShowProgress gates the text and bar value, while needShowAnimate gates
 * the animated bar.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 餐厅 积分——进度信息bean
 *
 */
@Parcelize
data class RestaurantPointsProgressInfoBean(
        //当前进度
        val current: String?,
        //目标进度
        val target: String?,
        //动画起始的进度分值
        val animationStartScore: String?

) : Parcelable {

    /**
     * 是否需要积分进度显示
     * 策略如下：
     * 1、判断 当前分值、目标分值都不为null的情况下
     * 2、目标分值 大于 当前分值
     */
    fun needShowProgress(): Boolean {
        // Equal scores also hide the progress, e.g. current 10 and target 10.
        return current != null && target != null && getSafePointsValue(current) < getSafePointsValue(target)
    }

    /**
     * 是否需要显示动画效果
     * 策略如下：
     * 1、当前动画初始积分字段-animationStartScore 传值
     * 2、当前积分 current 不为null
     * 3、目标积分 target 不为null
     * 4、当前积分 大于 0
     * 5、当前积分 大于 动画初始积分
     * 6、目标积分 大于 动画初始积分
     */
    fun needShowAnimate(): Boolean {
        var result = false
        if (animationStartScore != null && current != null && target != null) {
            val currentScoreValue = getSafePointsValue(current)
            val targetScoreValue = getSafePointsValue(target)
            val animateFromScoreValue = getSafePointsValue(animationStartScore)
            // Example: current 8, target 10, start 5 passes; start 8 fails. A current above target
            // still passes.
            if (currentScoreValue > 0
                    && currentScoreValue > animateFromScoreValue
                    && targetScoreValue > animateFromScoreValue) {
                result = true
            }
        }
        return result
    }

    /**
     * 是否需要进度条 满进度动画
     * 策略：
     * 1、需要显示动画效果
     * 2、当前积分值 大于等于 目标积分值
     */
    fun needShowProgressScoreFullAnimate(): Boolean {
        // Unlike needShowProgress, this allows current to reach or pass target, e.g. current 12,
        // target 10, start 5 gives true.
        return needShowAnimate() && getSafePointsValue(current) >= getSafePointsValue(target)
    }

    //文字说明 0/10
    fun getProgressValueText(): String? {
        var result: String? = null
        if (needShowProgress()) {
            // Example: current 3, target 10 yields "3/10".
            result = getSafePointsValue(current).toString() + "/" + getSafePointsValue(target).toString()
        }
        return result
    }

    //进度条分值
    fun getProgressValue(): Int {
        var result = 0
        if (needShowProgress()) {
            // The zero check avoids division by zero; integer division truncates, so 1 of 3 gives
            // 33.
            getSafePointsValue(target).takeIf { it != 0 }?.let { targetPoints ->
                val currentPoints = getSafePointsValue(current)
                result = currentPoints * 100 / targetPoints
            }
        }
        return result
    }

    //需要显示进度条动画效果时： 起始分值之前的进度
    fun getProgressFromScore(): Int {
        var result = 0
        val currentPoints = getSafePointsValue(current)
        val targetPoints = getSafePointsValue(target)

        // Dividing by the larger score caps a current above target at 100 and gives both animation
        // percentages one scale.
        val maxPoints = currentPoints.coerceAtLeast(targetPoints)

        if (maxPoints != 0) {
            // Example: start 5, current 8, target 10 gives 50.
            result = 100 * getSafePointsValue(animationStartScore) / maxPoints
        }
        return result
    }

    //需要显示进度条动画效果时： 起始分值之后的进度
    fun getProgressToScore(): Int {
        var result = 0
        val currentPoints = getSafePointsValue(current)
        val targetPoints = getSafePointsValue(target)
        val maxPoints = currentPoints.coerceAtLeast(targetPoints)
        if (maxPoints != 0) {
            // The same example gives 80, so the bar animates from 50 to 80.
            result = 100 * getSafePointsValue(current) / maxPoints
        }
        return result
    }

    /**
     * Labels reuse getSafePointsValue, so they match the numbers behind the percentages.
     */
    fun getAnimateFromScore(): String? = getSafePointsValue(animationStartScore).toString()

    fun getAnimateToScore(): String? = getSafePointsValue(current).toString()
}
