/*
 * Follows the moving RecyclerView and blends the title bar from its resting look to its scrolled
 * look. On each change, onDependentViewChanged computes rate, from 1 at the highest Y seen down to
 * 0 after 200dp of upward travel, and passes it to each transition. The transitions fade in the
 * bar and search box backgrounds, tint the back, collect and share icons from the white start
 * color toward black and the search icon toward grey, shrink the search icon, widen the search box
 * and toggle the hint. Icon views are looked up lazily from the child and cached. The tint
 * drawables are created only in the two-argument constructor.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.behavior;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils;
import com.ca.jalvabex.customer.base.FTApplication;
import com.jalvabex.utils.DisplayUtils;

/** recyclerView滑动一个距离的过程中,标题栏背景、图标颜色和搜索框渐变
 */
public class TitleBarScrollBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * ARGB start and end colors passed with the scrolled fraction 1 - rate to
     * ColorUtils.caculateColor; the returned string goes through Color.parseColor.
     */
    private static  final String BACK_START_COLOR = "#FFFFFFFF";
    private static  final String BACK_END_COLOR = "#FF000000";
    private static  final String SEARCH_END_COLOR = "#FF999999";

    private static final int SCROLL_DISTANCE = 200;
    private static final int SEARCH_DIFF = 6;
    private float deltaY;
    /**
     * Pixel values for 200dp and 6dp, computed once per instance from the application context.
     */
    private int scrollDistance =  DisplayUtils.dp2px(FTApplication.getApp(),SCROLL_DISTANCE);
    private int diffSize =  DisplayUtils.dp2px(FTApplication.getApp(),SEARCH_DIFF);
    /**
     * Search box width, and its difference from the parent width, read once on the first callback;
     * the box grows by this difference as scrolling proceeds.
     */
    private int originSearchLayoutSize;
    private int diffSearchLayoutSize;
    private LinearLayout mSearchLayout;
    private ImageView mBackIcon;
    private ImageView mCollectIcon;
    private ImageView mShareIcon;
    private ImageView mSearchIcon;
    private Drawable mBackDrawable;
    private Drawable mCollectDrawable;
    private Drawable mShareDrawable;
    private Drawable mSearchDrawable;

    public TitleBarScrollBehavior() {
    }

    public TitleBarScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each drawable is mutated before wrapping, so tinting it does not alter other users of
        // the same resource.
        mBackDrawable = getTintDrawable(context);
        mCollectDrawable = getTintDrawable(context,R.mipmap.ic_store_detail_collect_black);
        mShareDrawable = getTintDrawable(context,R.mipmap.ic_share_icon_black);
        mSearchDrawable = getTintDrawable(context,R.mipmap.ic_search_black);

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Tracks the largest Y the RecyclerView has reported; movement above it is scroll
        // distance.
        if(deltaY < dependency.getY()){
            deltaY = dependency.getY();
        }
        float dependencyDeltaY = Math.max(0.0f,deltaY - dependency.getY());
        // Example: 150px scrolled with scrollDistance 300px gives rate 0.5; anything at or past
        // 300px clamps to 0.
        float rate = 1-Math.min(dependencyDeltaY/scrollDistance,1);
        // Logs the rate at verbose level on every callback.
        Log.v("rate","-----"+rate);
        transitionBackImage(child,rate);
        transitionCollectIcon(child,rate);
        transitionViewBackground(child,rate);
        transitionShareIcon(child,rate);
        transitionSearchView(child,rate);
        transitionSearchLayout(child,rate);
        return true;
    }

    private void transitionSearchLayout(View childView, float rate){
        // The widths are read only on the first call, so the layouts must already be measured by
        // then; later width changes are not picked up.
        if(mSearchLayout == null){
            mSearchLayout  = childView.findViewById(R.id.search_layout);
            int searchParentView  =  childView.findViewById(R.id.search_parent_layout).getWidth();
            diffSearchLayoutSize  = searchParentView - mSearchLayout.getWidth();
            originSearchLayoutSize  = mSearchLayout.getWidth();
        }
        // Example: parent 600px and box 400px give a difference of 200; at rate 0.5 the width
        // becomes 500px, and at rate 0 it fills the parent.
        int size = (int) (originSearchLayoutSize + diffSearchLayoutSize * (1-rate));
        LinearLayout.LayoutParams searchLayout = (LinearLayout.LayoutParams) mSearchLayout.getLayoutParams();
        searchLayout.width = size;
        mSearchLayout.setLayoutParams(searchLayout);
        Drawable background = mSearchLayout.getBackground();
        // Alpha runs from 0 at rest to 255 when fully scrolled; mutate keeps the alpha change off
        // other views sharing the background state.
        background.mutate().setAlpha((int)( 255 * (1-rate)));
    }

    private void transitionBackImage(View childView, float rate){
        if(mBackIcon  == null){
            mBackIcon = childView.findViewById(R.id.back_iv);
        }
        // The back icon tint moves from the white start color toward black as 1 - rate grows.
        String calculateBackImageColor = ColorUtils.caculateColor(BACK_START_COLOR,BACK_END_COLOR,(1-rate));
        DrawableCompat.setTint(mBackDrawable,Color.parseColor(calculateBackImageColor));
        mBackIcon.setImageDrawable(mBackDrawable);
    }

    /**
     * Default drawable for the back arrow; both overloads are protected so subclasses can supply
     * other resources.
     */
    protected Drawable getTintDrawable(Context context) {
        return getTintDrawable(context, R.drawable.common_icon_arrow_back);
    }

    protected Drawable getTintDrawable(Context context,@DrawableRes int drawableRes){
        final Drawable navigationIcon = context.getResources().getDrawable(drawableRes).mutate();
        return DrawableCompat.wrap(navigationIcon);
    }

    private void transitionViewBackground(View childView, float rate){
        // Unlike the icons, the bar view is looked up again on every call.
        View appBar  = childView.findViewById(R.id.title_bar_card_view);
        Drawable background = appBar.getBackground();
        background.mutate().setAlpha((int)( 255 * (1-rate)));

    }

    private void transitionSearchView(View childView, float rate){
        if(mSearchIcon == null){
            mSearchIcon = childView.findViewById(R.id.search_icon);
        }
        // The icon is 22dp at rest and shrinks by up to diffSize; at density 2 and rate 0.5 that
        // is 44 - 12 × 0.5 = 38px.
        int searchIconSize = (int) (DisplayUtils.dp2px(childView.getContext(),22) - diffSize * (1-rate));
        LinearLayout.LayoutParams searchLayout = (LinearLayout.LayoutParams)mSearchIcon.getLayoutParams();
        searchLayout.width = searchIconSize;
        searchLayout.height = searchIconSize;
        mSearchIcon.setLayoutParams(searchLayout);

        String calculateSearchImageColor = ColorUtils.caculateColor(BACK_START_COLOR,SEARCH_END_COLOR,(1-rate));
        DrawableCompat.setTint(mSearchDrawable,Color.parseColor(calculateSearchImageColor));
        mSearchIcon.setImageDrawable(mSearchDrawable);
        View searchHintView  =  childView.findViewById(R.id.search_hint_text);
        int visible   = View.VISIBLE ;
        // The hint text is hidden while less than 30% of the distance is scrolled (rate at least
        // 0.7) and shown after that.
        if(rate >= 0.7f){
            visible   = View.GONE;
        }
        searchHintView.setVisibility(visible);
    }
    private void transitionShareIcon(View childView, float rate){
        if(mShareIcon == null){
            mShareIcon = childView.findViewById(R.id.share_icon);
        }
        // Same white-to-black blend as the back icon, applied to the share drawable.
        String calculateShareImageColor = ColorUtils.caculateColor(BACK_START_COLOR,BACK_END_COLOR,(1-rate));
        DrawableCompat.setTint(mShareDrawable,Color.parseColor(calculateShareImageColor));
        mShareIcon.setImageDrawable(mShareDrawable);
    }

    private void transitionCollectIcon(View childView, float rate){
        if(mCollectIcon == null){
            mCollectIcon = childView.findViewById(R.id.collect_icon);
        }
        // A selected collect icon keeps whatever image it already shows, and the tint is skipped.
        if(mCollectIcon.isSelected()){
            return;
        }
        String calculateBackImageColor = ColorUtils.caculateColor(BACK_START_COLOR,BACK_END_COLOR,(1-rate));
        DrawableCompat.setTint(mCollectDrawable,Color.parseColor(calculateBackImageColor));
        mCollectIcon.setImageDrawable(mCollectDrawable);
    }

}
