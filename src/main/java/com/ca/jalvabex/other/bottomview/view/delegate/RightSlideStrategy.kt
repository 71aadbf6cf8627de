/*
 * Hides the view by sliding it right by two thirds of its width while fading it to half opacity,
 * and shows it by playing the reverse, each over 500 ms. Each AnimatorSet is built on first use
 * and then kept, so later calls replay it with the width, view and callback captured that first
 * time. destroy() cancels both sets and drops them, so the next call rebuilds them from the
 * current view.
 */
package com.ca.jalvabex.other.bottomview.view.delegate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * 移动到右侧
 */
class RightSlideStrategy : HomeBottomViewAnimationStrategy {

    private var hideAnimatorSet: AnimatorSet? = null
    private var showAnimatorSet: AnimatorSet? = null
    override fun startHideAnimation(view: View, hideFinishCallback: (() -> Unit)?) {
        // A set built while the view still has zero width keeps a zero shift until destroy()
        // clears it.
        if (hideAnimatorSet == null) {
            // For a 300 px wide view the shift is 200 px.
            val transX = view.width * (2.0 / 3)
            val transXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                view,
                "translationX",
                0f,
                transX.toFloat()
            )
            val transAlphaAnimator: ObjectAnimator =
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f)
            // 设置动画集然后播放动画
            hideAnimatorSet = AnimatorSet()
            hideAnimatorSet?.playTogether(transXAnimator, transAlphaAnimator)
            hideAnimatorSet?.setDuration(500)
            hideAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    hideFinishCallback?.invoke()
                    super.onAnimationEnd(animation)
                }
            })
        }
        hideAnimatorSet?.start()

    }

    override fun startShowAnimation(view: View, showFinishCallback: (() -> Unit)?) {
        if (showAnimatorSet == null) {
            val transX = view.width * (2.0 / 3)
            val transXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                view,
                "translationX",
                transX.toFloat(),
                0f
            )
            val transAlphaAnimator: ObjectAnimator =
                ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f)
            // 设置动画集然后播放动画
            showAnimatorSet = AnimatorSet()
            showAnimatorSet?.playTogether(transXAnimator, transAlphaAnimator)
            showAnimatorSet?.setDuration(500)
            showAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showFinishCallback?.invoke()
                    super.onAnimationEnd(animation)
                }
            })
        }
        showAnimatorSet?.start()
    }

    override fun destroy() {
        // If a set is running, cancelling it still calls its onAnimationEnd, so the stored
        // callback runs.
        hideAnimatorSet?.cancel()
        hideAnimatorSet = null
        showAnimatorSet?.cancel()
        showAnimatorSet = null
    }
}
