package com.ca.jalvabex.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height is taken from the measured height of the first view
 */
public class CustomFixedHeightViewPager extends ViewPager {

    /**
     * When null the pager is measured with an exact height of 0.
     */
    private View firstView;

    public CustomFixedHeightViewPager(Context context) {
        super(context);
    }

    public CustomFixedHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measurHeight = 0; // Height occupied
        if(firstView != null){
            // The first view is measured with the pager's width spec and no height limit, so its
            // full content height is used.
            firstView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)); // Measure the first view without a height limit
            measurHeight = firstView.getMeasuredHeight();
        }
        // Forcing EXACTLY makes every page take the first view's height, however tall the other
        // pages are.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(measurHeight, MeasureSpec.EXACTLY));
    }

    /**
     * A new view takes effect only on the next measure pass.
     */
    public void setFirstView(View firstView) {
        this.firstView = firstView;
    }
}
