/*
 * Pull-to-refresh header for the scwang refresh layout that drives a Lottie animation. While the
 * user drags, the animation frame follows the drag fraction. When refreshing starts it plays from
 * the beginning, and on finish it stops. Two fields shared between callbacks keep the returning
 * header from scrubbing the frame again. mState records the latest state. mFinished is set in
 * onFinish and cleared when a new pull begins.
 */
package ca.jalvabex.android.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.design.utils.DesignApiDensityUtils;
import ca.jalvabex.android.designapi.R;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class CommonRefreshHeader extends FrameLayout implements RefreshHeader {

    private LottieAnimationView commonLoadingView;
    private ConstraintLayout mLoadingLayout;
    /**
     * Last state passed to onStateChanged; null until the first change.
     */
    protected RefreshState mState;
    /**
     * True from onFinish until the next PullDownToRefresh, blocking drag-driven frame updates
     * while the header collapses.
     */
    protected boolean mFinished = false;

    public CommonRefreshHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommonRefreshHeader(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonRefreshHeader(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View headerLayout = inflate(context, R.layout.layout_design_api_common_refresh_header_layout, null);
        addView(headerLayout);
        mLoadingLayout = findViewById(R.id.design_api_common_refresh_header_bg_layout);
        commonLoadingView = (LottieAnimationView) findViewById(R.id.design_api_common_refresh_header_view);
        // 60 dp sets the minimum header height, e.g. 180 px at a density of 3.
        int headerHeight = DesignApiDensityUtils.dp2px(context, 60.0F);
        setMinimumHeight(headerHeight);
    }


    /**
     * Safe to call any time after construction; the null check only guards a layout without the
     * background view.
     */
    public void setLayoutBackgroundColor(int colorValue) {
        if (null != mLoadingLayout) {
            mLoadingLayout.setBackgroundColor(colorValue);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Starts from frame zero so the refresh animation does not continue from the frame left by
        // dragging.
        commonLoadingView.setProgress(0);
        commonLoadingView.playAnimation();
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Marked before cancelling so onMoving calls during the collapse leave the frame where it
        // stopped.
        mFinished = true;
        commonLoadingView.cancelAnimation();
        // In this library the return value is the delay in milliseconds before the header
        // collapses; 0 collapses at once.
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        mState = newState;
        switch (newState) {
            case PullDownToRefresh:
                // A fresh pull clears the finished flag so dragging drives the frame again; every
                // other state only updates mState.
                mFinished = false;
                break;
            case None:
                break;
            case PullDownCanceled:
                break;
            case PullUpToLoad:
                break;
            case PullUpCanceled:
                break;
            case ReleaseToRefresh:
                break;
            case Refreshing:
                break;
            case RefreshReleased:
                break;
            case ReleaseToLoad:
                break;
            case Loading:
                break;
            case LoadReleased:
                break;
            case ReleaseToTwoLevel:
                break;
            case TwoLevelReleased:
                break;
            case RefreshFinish:
                break;
            case LoadFinish:
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

        // Skipped while refreshing so the playing animation is not overwritten by progress values.
        if (mState != RefreshState.Refreshing) {
            // 拖动中，或动画未播放且未结束时，按下拉比例更新进度
            if ((isDragging || !commonLoadingView.isAnimating() && !mFinished) && mState != RefreshState.Refreshing) {
                commonLoadingView.setProgress(percent);
            }
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    }


    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * The header does not open itself; opening is left to the refresh layout.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
