/*
 * Keeps pull-to-refresh from taking a gesture once the gesture proves to be mainly sideways, so a
 * horizontally scrolling child can handle it instead. The constructor reads the platform touch
 * slop and styles the refresh spinner. onInterceptTouchEvent records where the finger went down,
 * then compares horizontal and vertical travel on each move. When horizontal travel wins, a flag
 * makes the rest of that gesture skip interception until up or cancel.
 */
package com.ca.jalvabex.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;

/**
 * 解决主页viewPager与下拉刷新手势冲突</br>
 */
public class HomeSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    /**
     * Set once a move is judged horizontal; cleared on down, up and cancel, so it covers one
     * gesture only.
     */
    private boolean mIsVpDragger;
    private final int mTouchSlop;

    public HomeSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 设置下拉进度圆圈的起始与结束位置
        setProgressViewOffset(true, Utils.dip2px(getContext(), 20), Utils.dip2px(getContext(), 50));
        // 设置手指在屏幕下拉多少距离会触发下拉刷新
        setDistanceToTriggerSync(Utils.dip2px(getContext(), 120));
        int[] color = {ContextCompat.getColor(getContext(),R.color.color_2FE9BD)};
        // 设置圆圈的颜色
        setColorSchemeColors(color);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }

                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // With a slop of 24 px, a move of 30 px across and 10 px down counts as horizontal
                // and returns false without asking the parent class. A move of 20 px across stays
                // under the slop and falls through.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }
        // Down, up, cancel and vertical moves reach the parent class, which decides whether a
        // refresh pull starts.
        return super.onInterceptTouchEvent(ev);
    }
}
