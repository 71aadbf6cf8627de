/*
 * Slides the view down by its own height to hide it and back to its resting position to show it,
 * using the view's property animator. Both durations come from the view's height at SLOW speed,
 * and each is clamped to its own range. There is nothing to release on destroy, and the show delay
 * is one second.
 */
package com.ca.jalvabex.other.bottomview.view.delegate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.DecelerateInterpolator

class BottomSlideStrategy : HomeBottomViewAnimationStrategy {

    override fun startHideAnimation(view: View, hideFinishCallback: (() -> Unit)?) {
        val viewHeight = view.height.toFloat()
        // This is the height in pixels divided by 300 pixels per second, in milliseconds. A 150 px
        // view gives 500, which is raised to 800; a 360 px view gives 1200, which is lowered to
        // 1000.
        val duration = (viewHeight / Speed.SLOW * 1000)
            .toLong().coerceIn(MIN_HIDE_DURATION, MAX_HIDE_DURATION)
        view.animate()
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideFinishCallback?.invoke()
                }
            })
            .setInterpolator(DecelerateInterpolator())
            .translationY(viewHeight)
            .setDuration(duration)
            .start()
    }

    override fun startShowAnimation(view: View, showFinishCallback: (() -> Unit)?) {
        val viewHeight = view.height.toFloat()
        val duration = (viewHeight / Speed.SLOW * 1000)
            .toLong().coerceIn(MIN_SHOW_DURATION, MAX_SHOW_DURATION)
        view.animate()
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showFinishCallback?.invoke()
                }
            })
            .translationY(0F)
            .setDuration(duration)
            .start()
    }

    override fun destroy() {
        //no-op
    }

    override fun getDelayShowTime(): Long {
        return 1000L
    }
}
