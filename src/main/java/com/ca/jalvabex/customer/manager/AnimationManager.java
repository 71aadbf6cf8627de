/*
 * Runs short property animations on any view: slide-in and slide-out along Y by the view's own
 * height, and a scale pop. The two slide methods post their work to the view, so the height is
 * read when the posted task runs rather than at call time. They make the view visible and report
 * completion to an AnimationListener through the shared end adapter. The pop starts at once and
 * reports nothing.
 */
package com.ca.jalvabex.customer.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Slide and scale animation helpers. Each move animation calls the end callback it was started
 * with.
 */
public class AnimationManager {
    /**
     * Slide duration in milliseconds, used by both slide methods.
     */
    public static final int ANIMATOR_DURING = 200;


    /**
     * 向上移动
     *
     * @param animationView 需要执行动画的view
     * @param listener      动画结束后回调
     */
    public static void startMoveUpAnim(final View animationView, AnimationListener listener) {
        animationView.post(() -> {
            animationView.setVisibility(View.VISIBLE);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            // Starts one full height below the resting position and ends at 0. For example, a 300
            // px tall view travels from translationY 300 to 0 in 200 ms at constant speed.
            ObjectAnimator moveUp = ObjectAnimator.ofFloat(animationView, "translationY",
                    animationView.getHeight(), 0);
            moveUp.addListener(endListener(listener));
            moveUp.setInterpolator(linearInterpolator);
            moveUp.setDuration(ANIMATOR_DURING);
            moveUp.start();
        });
    }

    /**
     * 红心点赞动画
     * @param animationView 需要执行动画的view
     */
    public static void startRedHeartsBeatingAnim(final View animationView) {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // Scales from nothing to 120% and back to 100%. The set's 600 ms duration overrides both
        // animators, so each covers the three values in that time.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animationView, "scaleX", 0, 1.2f, 1.0f);
        scaleX.setInterpolator(linearInterpolator);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animationView, "scaleY", 0, 1.2f, 1.0f);
        scaleY.setInterpolator(linearInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(600);
        animatorSet.start();

    }

    /**
     * 向下移动
     *
     * @param animationView 需要执行动画的view
     * @param listener      动画结束后回调
     */
    public static void startMoveDownAnim(final View animationView, AnimationListener listener) {
        animationView.post(() -> {
            animationView.setVisibility(View.VISIBLE);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            // Ends at the view's full height with the view still visible; hiding it, if wanted, is
            // left to the listener.
            ObjectAnimator moveUp = ObjectAnimator.ofFloat(animationView, "translationY",
                    0, animationView.getHeight());
            moveUp.addListener(endListener(listener));
            moveUp.setInterpolator(linearInterpolator);
            moveUp.setDuration(ANIMATOR_DURING);
            moveUp.start();
        });
    }

    /**
     * Calls the given listener when its own animator ends, also after a cancel.
     */
    private static Animator.AnimatorListener endListener(final AnimationListener listener) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null listener is allowed, which makes the callback optional for both slide
                // methods.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        };
    }

    public interface AnimationListener {
        void onAnimationEnd();
    }
}
