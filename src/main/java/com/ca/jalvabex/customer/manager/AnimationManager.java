package com.ca.jalvabex.customer.manager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Slide and scale animation helpers. The end callback is kept in one static field, so only the
 * most recent listener is notified.
 */
public class AnimationManager {
    public static final int ANIMATOR_DURING = 200;


    /**
     * This static field is overwritten on every move call, so an earlier animation that finishes
     * later will call the newer listener. It also keeps a reference to the listener until the next
     * call replaces it.
     */
    private static AnimationListener animationListener;
    /**
     * 向上移动
     *
     * @param animationView 需要执行动画的view
     * @param listener      动画结束后回调
     */
    public static void startMoveUpAnim(final View animationView, AnimationListener listener) {
        animationListener = listener;
        // The work is posted so that getHeight is read after layout; before the first layout pass
        // it would be 0 and the view would not move.
        animationView.post(() -> {
            animationView.setVisibility(View.VISIBLE);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            // Slides the view from one full height below its place up to its laid-out position
            // over ANIMATOR_DURING ms.
            ObjectAnimator moveUp = ObjectAnimator.ofFloat(animationView, "translationY",
                    animationView.getHeight(), 0);
            if (animatorListener != null) {
                moveUp.addListener(animatorListener);
            }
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
        // Scales from 0, overshoots to 1.2 and settles back at 1.0 over 600 ms, giving a pop
        // effect.
        LinearInterpolator linearInterpolator = new LinearInterpolator();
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
        animationListener = listener;
        animationView.post(() -> {
            animationView.setVisibility(View.VISIBLE);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            // Slides from the resting position down by its own height. The view stays translated
            // off its place after the animation ends.
            ObjectAnimator moveUp = ObjectAnimator.ofFloat(animationView, "translationY",
                    0, animationView.getHeight());
            if (animatorListener != null) {
                moveUp.addListener(animatorListener);
            }
            moveUp.setInterpolator(linearInterpolator);
            moveUp.setDuration(ANIMATOR_DURING);
            moveUp.start();
        });
    }

    /**
     * This listener is shared by all move animations and only forwards onAnimationEnd. Cancelling
     * an animator still triggers onAnimationEnd, so the callback also runs after a cancel.
     */
    private static Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (animationListener != null) {
                animationListener.onAnimationEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public interface AnimationListener {
        void onAnimationEnd();
    }
}
