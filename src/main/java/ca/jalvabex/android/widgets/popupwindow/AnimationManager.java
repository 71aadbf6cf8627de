/*
 * Collects the view animations used by the popup widgets. These are a one-off flying dot drawn in
 * a temporary overlay on the activity's decor view, slide and fade helpers built on framework view
 * animations or on ObjectAnimator over translationY and alpha, and a scale pop. Most helpers are
 * static; only addGoodAnim and its two private layout helpers need an instance, and the class has
 * no fields, so instances share nothing. The ObjectAnimator slide and fade helpers report
 * completion through the nested AnimationListener, wrapped by endListener, which accepts a null
 * listener.
 */
package ca.jalvabex.android.widgets.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jalvabex.app.android.widgets.R;

public class AnimationManager {
    /**
     * Duration in milliseconds shared by the slide helpers; addGoodAnim, the fade helpers and the
     * scale pop use their own durations.
     */
    public static final int ANIMATOR_DURING = 200;

    /**
     * Returns a new instance on every call rather than a cached one; that costs nothing because
     * the class keeps no instance state.
     */
    public static AnimationManager getInstance() {
        return new AnimationManager();
    }

    /**
     * Fired when an ObjectAnimator-based helper finishes; AnimatorListenerAdapter's onAnimationEnd
     * also follows a cancel, so it fires then too.
     */
    public interface AnimationListener {
        void onAnimationEnd();
    }

    /**
     * Flies a dot from the window position in start_location to end 43dp from the overlay's left
     * edge, level with startView's top in window coordinates. start_location must hold x then y,
     * and context must be an Activity because the overlay goes onto its decor view.
     */
    public void addGoodAnim(final Context context, View startView, int[] start_location) {
        // Null or empty input draws nothing; any other array must hold both x and y.
        if (start_location == null || start_location.length == 0) {
            return;
        }

        // Each call adds a full-screen overlay to the decor view; it is removed when the dot's
        // animation ends.
        ViewGroup animLayout = createAnimLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.bg_green_point_oval);
        animLayout.addView(imageView);
        // The dot's margins are set to start_location, so it starts at that point inside the
        // full-screen overlay.
        final View view = addViewToAnimLayout(animLayout, imageView, start_location);
        // Receives startView's window coordinates; only the y value is used.
        int[] end_location = new int[2];
        startView.getLocationInWindow(end_location);

        // TranslateAnimation deltas are relative to the start, so the final x is start x + endX =
        // 43dp. Example at density 2: start (500, 300) and startView top 1200 give endX = -500 +
        // 86 = -414 and endY = 900.
        int endX = -start_location[0] + dip2px(context, 43);
        int endY = end_location[1] - start_location[1];
        // Horizontal and vertical motion are separate animations so each can carry its own
        // interpolator.
        TranslateAnimation translateAnim = new TranslateAnimation(0, endX, 0, 0);

        TranslateAnimation translateAnimY = new TranslateAnimation(0, 0, 0, endY);

        translateAnim.setInterpolator(new LinearInterpolator());
        translateAnim.setRepeatCount(0);
        translateAnim.setFillAfter(true);

        // Linear x combined with accelerating y makes the dot's path curve downward instead of
        // running straight.
        translateAnimY.setInterpolator(new AccelerateInterpolator());
        translateAnimY.setRepeatCount(0);
        translateAnimY.setFillAfter(true);

        // false keeps each child's own interpolator instead of sharing one from the set.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimY);
        set.addAnimation(translateAnim);
        // A duration set on the AnimationSet is pushed down to both children, so both moves last
        // 300ms.
        set.setDuration(300);

        view.startAnimation(set);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal of the overlay from its parent, the decor view it was added to, is
                // posted rather than done inside this callback, which runs during drawing, so the
                // hierarchy is not changed mid-draw.
                imageView.setVisibility(View.GONE);
                animLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) animLayout.getParent()).removeView(animLayout);
                    }
                });
            }
        });
    }

    /**
     * Converts dp to px with the display density, rounding to nearest by adding 0.5 before
     * truncating; e.g. 43dp at density 2.75 is 118.25 + 0.5, which truncates to 118.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Positions the view through LinearLayout margins at location's x and y and returns the same
     * view; the margins take effect because createAnimLayout's overlay is a LinearLayout.
     */
    private View addViewToAnimLayout(ViewGroup parent, View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * Casts context to Activity and returns a new transparent LinearLayout that fills the decor
     * view, so the dot can be placed anywhere by its margins.
     */
    private ViewGroup createAnimLayout(Context context) {
        ViewGroup animLayout = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        LinearLayout mLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLinearLayout.setLayoutParams(layoutParams);
        // Every overlay created here gets this same id.
        mLinearLayout.setId(Integer.MAX_VALUE - 1);
        mLinearLayout.setBackgroundResource(android.R.color.transparent);
        animLayout.addView(mLinearLayout);
        return mLinearLayout;

    }

    /**
     * 向上滑出并隐藏
     *
     * @param view
     */
    public static void startTraslateUpToInitial(View view) {

        // RELATIVE_TO_SELF values are fractions of the view's own size: y runs from 0 to -1.0, one
        // full height upward, over 200ms.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mShowAction.setDuration(ANIMATOR_DURING);
        view.startAnimation(mShowAction);
        // The alpha change runs as a property animation beside the view animation; the hide
        // helpers end at 0.85 rather than 0, and the show helpers restore 1.
        view.animate().alpha(0.85f);
        view.setVisibility(View.GONE);

    }

    /**
     * 从上方滑入并显示
     *
     * @param view
     */
    public static void startTraslateInitialToUp(View view) {

        // y runs from -1.0 to 0: the view starts one height above its place and slides into it.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(ANIMATOR_DURING);
        view.startAnimation(mShowAction);
        view.animate().alpha(1);

        view.setVisibility(View.VISIBLE);

    }

    /**
     * 向右滑出并隐藏
     *
     * @param view
     */
    public static void startTraslateInitialToRight(View view) {

        // x runs from 0 to 1.0: the view moves one full width to the right.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(ANIMATOR_DURING);
        view.startAnimation(mShowAction);
        view.animate().alpha(0.85f);
        view.setVisibility(View.GONE);

    }

    /**
     * 从右侧滑入并显示
     *
     * @param view
     */
    public static void startTraslateRightToInitial(View view) {

        // x runs from 1.0 to 0: the view starts one width to the right and slides into place.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(ANIMATOR_DURING);
        view.startAnimation(mShowAction);
        view.animate().alpha(1f);
        view.setVisibility(View.VISIBLE);

    }

    /**
     * 向下滑出并隐藏
     *
     * @param view
     */
    public static void startTraslateInitialToDown(View view) {

        // y runs from 0 to 1.0: the view moves one full height downward.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mShowAction.setDuration(ANIMATOR_DURING);
        view.startAnimation(mShowAction);
        view.animate().alpha(0.85f);
        view.setVisibility(View.GONE);

    }

    /**
     * 从下方滑入并显示
     *
     * @param view
     */
    public static void startTraslateDownToInitial(View view) {

        // y runs from 1.0 to 0: the view starts one height below its place and slides into it.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(ANIMATOR_DURING);
        view.startAnimation(mShowAction);
        view.animate().alpha(1f);
        view.setVisibility(View.VISIBLE);

    }

    /**
     * 弹出view的动画效果,上升
     *
     * @param animationView
     * @param animationListener
     */
    public static void startMoveUpAnim(final View animationView, final AnimationListener animationListener) {
        // Only this helper turns GONE into INVISIBLE; an INVISIBLE view is still laid out, so by
        // the time the posted runnable runs, getHeight() returns the measured height rather than
        // 0.
        if (animationView.getVisibility() == View.GONE) {
            animationView.setVisibility(View.INVISIBLE);
        }
        // Posting defers the work until after the pending layout pass, so getHeight() reflects the
        // measured size.
        animationView.post(new Runnable() {
            @Override
            public void run() {
                animationView.setVisibility(View.VISIBLE);
                LinearInterpolator interpolator = new LinearInterpolator();
                // translationY from height to 0: the view starts one own height below its place
                // and rises into it, e.g. a 400px view starts at +400.
                ObjectAnimator anim = ObjectAnimator.ofFloat(animationView, "translationY", new float[]{animationView.getHeight(), 0});
                anim.addListener(endListener(animationListener));
                anim.setInterpolator(interpolator);
                anim.setDuration(ANIMATOR_DURING);
                anim.start();
            }
        });
    }
    /**
     * view的推出,上升
     *
     * @param animationView
     * @param animationListener
     */
    public static void startMoveUpOutAnim(final View animationView, final AnimationListener animationListener) {
        animationView.post(new Runnable() {
            @Override
            public void run() {
                animationView.setVisibility(View.VISIBLE);
                LinearInterpolator interpolator = new LinearInterpolator();
                // translationY from 0 to -height: the view rises out by one own height above its
                // place.
                ObjectAnimator anim = ObjectAnimator.ofFloat(animationView, "translationY", new float[]{0,-animationView.getHeight()});
                anim.addListener(endListener(animationListener));
                anim.setInterpolator(interpolator);
                anim.setDuration(ANIMATOR_DURING);
                anim.start();
            }
        });
    }
    /**
     * 弹出view的动画效果,下推
     *
     * @param animationView
     * @param animationListener
     */
    public static void startMoveDownAnim(final View animationView, final AnimationListener animationListener) {
        animationView.post(new Runnable() {
            @Override
            public void run() {
                animationView.setVisibility(View.VISIBLE);
                LinearInterpolator interpolator = new LinearInterpolator();
                // translationY from 0 to +height: the view sinks by one own height below its
                // place.
                ObjectAnimator anim = ObjectAnimator.ofFloat(animationView, "translationY", new float[]{0, animationView.getHeight()});
                anim.addListener(endListener(animationListener));
                anim.setInterpolator(interpolator);
                anim.setDuration(ANIMATOR_DURING);
                anim.start();
            }
        });
    }
    /**
     * 弹出view的动画效果,向下推进入
     *
     * @param animationView
     * @param animationListener
     */
    public static void startMoveDownBackAnim(final View animationView, final AnimationListener animationListener) {
        animationView.post(new Runnable() {
            @Override
            public void run() {
                animationView.setVisibility(View.VISIBLE);
                LinearInterpolator interpolator = new LinearInterpolator();
                // translationY from -height to 0: the view starts one own height above its place
                // and drops into it.
                ObjectAnimator anim = ObjectAnimator.ofFloat(animationView, "translationY", new float[]{-animationView.getHeight(), 0});
                anim.addListener(endListener(animationListener));
                anim.setInterpolator(interpolator);
                anim.setDuration(ANIMATOR_DURING);
                anim.start();
            }
        });
    }

    // 透明度改变 渐变
    public static void startAnimFadeIn(Context context, final View animationView, int animDuring, AnimationListener animationListener_ins) {
        // Made VISIBLE first so the alpha ramp from 0 to 1 over animDuring milliseconds can be
        // seen; the listener runs when it ends.
        animationView.setVisibility(View.VISIBLE);
        LinearInterpolator interpolator = new LinearInterpolator();
        ObjectAnimator anim = ObjectAnimator.ofFloat(animationView, "alpha", new float[]{0, 1f});
        anim.addListener(endListener(animationListener_ins));
        anim.setInterpolator(interpolator);
        anim.setDuration(animDuring);
        anim.start();
    }

    // 透明度改变 消失
    public static void startAnimFadeOut(Context context, final View animationView, int animDuring, AnimationListener animationListener_ins) {
        // The view is left VISIBLE at alpha 0 after the fade unless the listener changes it.
        animationView.setVisibility(View.VISIBLE);
        LinearInterpolator interpolator = new LinearInterpolator();
        ObjectAnimator anim = ObjectAnimator.ofFloat(animationView, "alpha", new float[]{1f, 0});
        anim.addListener(endListener(animationListener_ins));
        anim.setInterpolator(interpolator);
        anim.setDuration(animDuring);
        anim.start();
    }

    /**
     * Pops the view from scale 0 up to 1.5 and back to 1.0 on both axes over 600ms; three values
     * split the time evenly, 300ms to overshoot and 300ms to settle, and no end callback is
     * offered.
     */
    public static void startRedHeartsBeatingAnim(final View animationView) {
        LinearInterpolator interpolator = new LinearInterpolator();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(animationView, "scaleX", new float[]{0, 1.5f, 1.0f});
        anim1.setInterpolator(interpolator);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(animationView, "scaleY", new float[]{0, 1.5f, 1.0f});
        anim2.setInterpolator(interpolator);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(anim1, anim2);
        set.setDuration(600);
        set.start();
    }
    /**
     * Adapts a nullable AnimationListener to Animator's listener; with null, the end of the
     * animation does nothing.
     */
    private static Animator.AnimatorListener endListener(final AnimationListener listener) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        };
    }

}
