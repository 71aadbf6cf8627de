// Stand-in for com.library.kit (a private module, no public coordinates), here MagicIndicator-style tabs: drives
// the indicators of tabs that switch fragments (no pager), animating the move from the last tab to the new one.
package com.library.kit.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.library.kit.indicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public int getDuration() {
        return mDuration;
    }

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    /** A PositionData for index, extrapolated from the neighbours when index lies outside the list. */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) return positionDataList.get(index);
        PositionData result = new PositionData();
        PositionData reference;
        int offset;
        if (index < 0) {
            reference = positionDataList.get(0);
            offset = index;
        } else {
            reference = positionDataList.get(positionDataList.size() - 1);
            offset = index - positionDataList.size() + 1;
        }
        result.mLeft = reference.mLeft + offset * reference.width();
        result.mTop = reference.mTop;
        result.mRight = reference.mRight + offset * reference.width();
        result.mBottom = reference.mBottom;
        result.mContentLeft = reference.mContentLeft + offset * reference.width();
        result.mContentTop = reference.mContentTop;
        result.mContentRight = reference.mContentRight + offset * reference.width();
        result.mContentBottom = reference.mContentBottom;
        return result;
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public int getLastSelectedIndex() {
        return mLastSelectedIndex;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        if (smooth) {
            if (mScrollAnimator == null || !mScrollAnimator.isRunning()) dispatchPageScrollStateChanged(SCROLL_STATE_SETTLING);
            dispatchPageSelected(selectedIndex);
            float currentPositionOffsetSum = mLastSelectedIndex;
            if (mScrollAnimator != null) {
                currentPositionOffsetSum = (float) mScrollAnimator.getAnimatedValue();
                mScrollAnimator.cancel();
                mScrollAnimator = null;
            }
            mScrollAnimator = ValueAnimator.ofFloat(currentPositionOffsetSum, selectedIndex);
            mScrollAnimator.addUpdateListener(animation -> {
                float sum = (float) animation.getAnimatedValue();
                int position = (int) sum;
                float offset = sum - position;
                if (sum < 0) {
                    position -= 1;
                    offset += 1f;
                }
                dispatchPageScrolled(position, offset, 0);
            });
            mScrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dispatchPageScrollStateChanged(SCROLL_STATE_IDLE);
                    mScrollAnimator = null;
                }
            });
            mScrollAnimator.setInterpolator(mInterpolator);
            mScrollAnimator.setDuration(mDuration);
            mScrollAnimator.start();
        } else {
            dispatchPageSelected(selectedIndex);
            if (mScrollAnimator != null && mScrollAnimator.isRunning()) dispatchPageScrolled(mLastSelectedIndex, 0f, 0);
            dispatchPageScrollStateChanged(SCROLL_STATE_IDLE);
            dispatchPageScrolled(selectedIndex, 0f, 0);
        }
        mLastSelectedIndex = selectedIndex;
    }

    private void dispatchPageSelected(int pageIndex) {
        for (MagicIndicator indicator : mMagicIndicators) indicator.onPageSelected(pageIndex);
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (MagicIndicator indicator : mMagicIndicators) indicator.onPageScrollStateChanged(state);
    }

    private void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (MagicIndicator indicator : mMagicIndicators) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
