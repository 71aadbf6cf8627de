/*
 * Hides the attached view until the RecyclerView it depends on has moved up far enough. Because
 * layoutDependsOn accepts any RecyclerView sibling, CoordinatorLayout calls onDependentViewChanged
 * when that view moves. deltaY holds the largest Y seen, and the distance above it becomes a rate
 * from 1 at rest to 0 after scrollDistance.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.customer.base.FTApplication;
import com.jalvabex.utils.DisplayUtils;

/** recyclerview 滑动一个距离后,GoodsCategoryCardView才显示,否则隐藏
 */
public class GoodsCategoryCardBehavior extends CoordinatorLayout.Behavior<View> {

    private static final int SCROLL_DISTANCE = 200;
    private static final int HEIGHT = 60;
    private float deltaY;
    /**
     * 200dp in pixels, computed once per instance from the application context.
     */
    private int scrollDistance =  DisplayUtils.dp2px(FTApplication.getApp(),SCROLL_DISTANCE);

    public GoodsCategoryCardBehavior() {
    }

    public GoodsCategoryCardBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // deltaY only ever grows, so it records the lowest resting position; any rise above it
        // counts as scrolled distance.
        if(deltaY < dependency.getY()){
            deltaY = dependency.getY();
        }
        // Example at density 2: deltaY 600 and Y 500 give 100px over 400px, or 0.25, so rate is
        // 0.75.
        float rate = 1-Math.min(Math.max(0.0f,deltaY - dependency.getY())/scrollDistance,1);
        transitionCategoryVisible(child,rate);
        return true;
    }

    /** GoodsCategoryCardView的显示消失效果
     */
    private void transitionCategoryVisible(View childView, float rate){
        // 1 - rate is the scrolled fraction, and the view is shown only once it reaches 0.8; at
        // 0.25 it stays GONE. Visibility is set only when it differs.
        if((1 - rate)<0.8){
            if(childView.getVisibility() != View.GONE){
                childView.setVisibility(View.GONE);
            }

        }else{
            if(childView.getVisibility() != View.VISIBLE ){
                childView.setVisibility(View.VISIBLE);
            }
        }
    }

}
