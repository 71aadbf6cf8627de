package ca.jalvabex.android.widgets.marqueen.util;

import android.view.animation.Animation;

/**
 * Animation listener with empty callbacks, so a caller overrides only the ones it needs.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
