/*
 * Animates an indicator's width, height and radius as an AnimatorSet of five integer animators. On
 * each tick, the animator writes its number into one shared DropAnimationValue and hands that
 * object to the inherited listener b. m builds the set only when its five arguments differ from
 * the previous build. d seeks the set to a progress fraction instead of playing it.
 */
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.rd.animation.controller.ValueController;

import unnamed.DropAnimationValue;

public class DropAnimation extends a<AnimatorSet> {

    private enum AnimationType {
        Width, Height, Radius
    }

    /**
     * Reused for every update, so listeners get the same object each time with its fields changed.
     */
    private DropAnimationValue i = new DropAnimationValue();

    /**
     * Arguments of the last m call that rebuilt the set, compared by j.
     */
    private int d;
    private int e;

    private int f;
    private int g;

    private int h;

    public DropAnimation(@NonNull ValueController.UpdateListener listener) {
        super(listener);
    }

    /**
     * Every frame goes through k with the given type, so one method serves all three properties.
     */
    private ValueAnimator h(int start, int end, long duration, final AnimationType type) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                k(valueAnimator, type);
            }
        });

        return valueAnimator;
    }

    /**
     * Fields start at zero, so a first m call with all zeros builds no set.
     */
    private boolean j(int widthStart, int widthEnd, int heightStart, int heightEnd, int radius) {
        if (this.d != widthStart) {
            return true;
        }

        if (this.e != widthEnd) {
            return true;
        }

        if (this.f != heightStart) {
            return true;
        }

        if (this.g != heightEnd) {
            return true;
        }

        if (this.h != radius) {
            return true;
        }

        return false;
    }

    /**
     * Only the property for type changes, so the listener always gets the combined current width,
     * height and radius.
     */
    private void k(@NonNull ValueAnimator valueAnimator, @NonNull final AnimationType type) {
        int value = (int) valueAnimator.getAnimatedValue();
        switch (type) {
            case Width: i.setWidth(value); break;
            case Height: i.setHeight(value); break;
            case Radius: i.setRadius(value); break;
        }

        if (b != null) {
            b.onValueUpdated(i);
        }
    }

    @NonNull
    @Override
    public AnimatorSet a() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    public DropAnimation i(long duration) {
        super.b(duration);
        return this;
    }

    @Override
    public DropAnimation d(float progress) {
        if (c != null) {
            // Converts the fraction to elapsed time: progress 0.5 with a of 400 gives 200.
            long progressDuration = (long) (progress * a);
            boolean finished = false;

            for (Animator anim : c.getChildAnimations()) {
                ValueAnimator valueAnimator = (ValueAnimator) anim;
                long duration = valueAnimator.getDuration();
                // animators played after the full-length one are shifted back by their own duration
                long animProgress = progressDuration - (finished ? duration : 0);

                // A negative time means this animator has not started yet, so it is left as is.
                // Larger times clamp to its end, so 300 against a 200-long animator becomes 200.
                if (animProgress < 0) {
                    continue;
                }
                if (animProgress > duration) {
                    animProgress = duration;
                }

                PropertyValuesHolder[] values = valueAnimator.getValues();
                if (values != null && values.length > 0) {
                    valueAnimator.setCurrentPlayTime(animProgress);
                }

                // Set at the first child at least as long as a; it decides the shift for every
                // child after it in the list.
                if (!finished && duration >= a) {
                    finished = true;
                }
            }
        }

        return this;
    }

    public DropAnimation m(int widthStart, int widthEnd, int heightStart, int heightEnd, int radius) {
        if (!j(widthStart, widthEnd, heightStart, heightEnd, radius)) {
            return this;
        }

        this.c = a();

        this.d = widthStart;
        this.e = widthEnd;
        this.f = heightStart;
        this.g = heightEnd;
        this.h = radius;

        // Radius 12 shrinks to 8, and with a of 400 the height and radius phases each last 200.
        int midRadius = (int) (radius / 1.5);
        long duration = a / 2;

        ValueAnimator widthAnimation = h(widthStart, widthEnd, a, AnimationType.Width);
        ValueAnimator heightAnimation = h(heightStart, heightEnd, duration, AnimationType.Height);
        ValueAnimator radiusAnimation = h(radius, midRadius, duration, AnimationType.Radius);

        ValueAnimator heightReverse = h(heightEnd, heightStart, duration, AnimationType.Height);
        ValueAnimator radiusReverse = h(midRadius, radius, duration, AnimationType.Radius);

        // Height, radius and width start together, and both reverse animators start when the first
        // height animator ends, so the whole set spans about a.
        c
                .play(heightAnimation)
                .with(radiusAnimation)
                .with(widthAnimation)
                .before(heightReverse)
                .before(radiusReverse);

        return this;
    }
}
