// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: the built-in animations of PopupAnimation.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class SimpleAnimator extends PopupAnimator {
    public SimpleAnimator(View target, int duration, PopupAnimation animation) {
        super(target, duration, animation);
    }

    @Override
    public void initAnimator() {
        switch (popupAnimation) {
            case ScaleAlphaFromCenter:
                targetView.setScaleX(0.8f);
                targetView.setScaleY(0.8f);
                targetView.setAlpha(0f);
                break;
            case TranslateAlphaFromTop:
                targetView.setAlpha(0f);
                targetView.setTranslationY(-distance());
                break;
            case TranslateFromTop:
                targetView.setTranslationY(-distance());
                break;
            case TranslateFromBottom:
                targetView.setTranslationY(distance());
                break;
            // Any other kind, such as a slide from the side, gets no movement in this stub, unlike
            // XPopup, which animates each of its kinds.
            default:
        }
    }

    private float distance() {
        int height = targetView.getMeasuredHeight();
        return height > 0 ? height : targetView.getResources().getDisplayMetrics().heightPixels / 2f;
    }

    @Override
    public void animateShow() {
        if (popupAnimation == PopupAnimation.NoAnimation) return;
        targetView.animate().scaleX(1f).scaleY(1f).alpha(1f).translationY(0f).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        if (popupAnimation == PopupAnimation.NoAnimation) return;
        initAnimatorTargets();
    }

    private void initAnimatorTargets() {
        switch (popupAnimation) {
            case ScaleAlphaFromCenter:
                targetView.animate().scaleX(0.8f).scaleY(0.8f).alpha(0f).setDuration(animationDuration).start();
                break;
            case TranslateAlphaFromTop:
                targetView.animate().alpha(0f).translationY(-distance()).setDuration(animationDuration).start();
                break;
            case TranslateFromTop:
                targetView.animate().translationY(-distance()).setDuration(animationDuration).start();
                break;
            case TranslateFromBottom:
                targetView.animate().translationY(distance()).setDuration(animationDuration).start();
                break;
            default:
        }
    }
}
