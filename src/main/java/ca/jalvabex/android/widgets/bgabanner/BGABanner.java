/*
 * setData replaces mViews and mModels, installs a new PageAdapter, selects page 0, rebuilds the
 * dots and restarts auto play. mAutoPlayTask reposts itself each time it runs. startAutoPlay,
 * stopAutoPlay, visibility changes and detaching from the window add it to or remove it from the
 * view's queue. Each page selection recolours the dots first and is then forwarded to the outside
 * listener.
 */
package ca.jalvabex.android.widgets.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager of pages inflated from one layout, one per model, filled by the Adapter;
 * a row of dots at the bottom marks the current page; auto play turns to the next page (and back
 * to the first after the last) every autoPlayInterval ms; a tap on a page goes to the Delegate.
 */
public class BGABanner extends RelativeLayout {

    /**
     * Milliseconds per page change. setScrollDuration hands this value to BGABannerScroller.
     */
    private static final int PAGE_CHANGE_DURATION = 800;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    /**
     * The pages. PageAdapter's count is this list's size. mModels may be shorter than this list,
     * and a page with no matching model gets a null model.
     */
    private final List<View> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mAutoPlayAble = true;
    private int mAutoPlayInterval = 3000;
    private boolean mAllowUserScrollable = true;
    /**
     * True only after startAutoPlay has really posted the task, which needs auto play on and more
     * than one page. onVisibilityChanged reads it to decide whether to resume.
     */
    private boolean mPlaying;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mViews.size();
            if (count > 1) {
                // Example with 3 pages: from item 2, next is 3 >= 3, so the pager jumps to 0
                // without animation; from item 0 it scrolls smoothly to 1.
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next >= count ? 0 : next, next < count);
            }
            // Reposts even when there is one page or none, so the loop keeps going until
            // removeCallbacks stops it.
            postDelayed(this, mAutoPlayInterval);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
                // With user scrolling off, both methods return false and swipes do nothing, but
                // setCurrentItem (used by auto play) still turns pages.
                return mAllowUserScrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(android.view.MotionEvent ev) {
                return mAllowUserScrollable && super.onTouchEvent(ev);
            }
        };
        mViewPager.setId(View.generateViewId());
        setScrollDuration();
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The dots sit at the bottom with 10dp above and below. setIndicatorTopBottomMarginDp
        // replaces both margins.
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        int margin = dp(10);
        indicatorParams.setMargins(0, margin, 0, margin);
        addView(mIndicator, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The dots are updated before the outside listener hears of the selection.
                updateIndicator(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Page changes run for a fixed time (BGABannerScroller) instead of the ViewPager's default. */
    private void setScrollDuration() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new BGABannerScroller(getContext(), PAGE_CHANGE_DURATION));
        } catch (Exception ignored) {
            // keeps the ViewPager's own scroller
        }
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * One page per model, each inflated from layoutResId; tips are not shown.
     */
    public void setData(@LayoutRes int layoutResId, List<?> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        // Null models gives an empty page list, which clears the banner. tips is only passed on.
        if (models != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < models.size(); i++) {
                // The banner is passed only so the inflated root gets layout params. The view is
                // not attached here; PageAdapter adds it to the pager later.
                views.add(inflater.inflate(layoutResId, this, false));
            }
        }
        setData(views, models, tips);
    }

    /**
     * Pages given as views, one per model.
     */
    public void setData(List<View> views, List<?> models, List<String> tips) {
        // Stopping first keeps the old task from turning pages of the list that is about to be
        // replaced.
        stopAutoPlay();
        mViews.clear();
        if (views != null) {
            mViews.addAll(views);
        }
        // Null becomes an empty list, so the index checks in PageAdapter give null models.
        mModels = models != null ? models : new ArrayList<>();
        // A fresh adapter makes the pager rebuild all of its pages from the new mViews.
        mViewPager.setAdapter(new PageAdapter());
        mViewPager.setCurrentItem(0, false);
        initIndicator();
        // startAutoPlay also requires more than one page before it posts anything.
        if (mAutoPlayAble) {
            startAutoPlay();
        }
    }

    public List<View> getViews() {
        return mViews;
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored. The jump happens without animation.
        if (item >= 0 && item < mViews.size()) {
            mViewPager.setCurrentItem(item, false);
        }
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        // Turning auto play on does not start playing; the next setData or startAutoPlay does.
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        // Takes effect at the next post. A run already posted keeps its old delay.
        mAutoPlayInterval = autoPlayInterval;
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        mAllowUserScrollable = allowUserScrollable;
    }

    public void setIndicatorVisibility(boolean visible) {
        mIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIndicatorTopBottomMarginDp(int marginDp) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.topMargin = dp(marginDp);
        params.bottomMargin = dp(marginDp);
        mIndicator.setLayoutParams(params);
    }

    public void startAutoPlay() {
        // Removing any pending run first means repeated calls never leave two copies of the task
        // in the queue.
        stopAutoPlay();
        if (mAutoPlayAble && mViews.size() > 1) {
            mPlaying = true;
            postDelayed(mAutoPlayTask, mAutoPlayInterval);
        }
    }

    public void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A resume waits a full interval before the next page change.
        if (visibility == VISIBLE && mPlaying) {
            startAutoPlay();
        } else if (visibility != VISIBLE) {
            // Hiding only removes the task and leaves mPlaying true, so a later VISIBLE resumes
            // playing.
            removeCallbacks(mAutoPlayTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the task but leaves mPlaying unchanged.
        removeCallbacks(mAutoPlayTask);
    }

    private void initIndicator() {
        mIndicator.removeAllViews();
        // Zero or one page shows no dots.
        if (mViews.size() <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < mViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Dots are 6dp wide with 3dp on each side, so neighbouring dots are 6dp apart.
            params.setMargins(size / 2, 0, size / 2, 0);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            dot.setBackground(drawable);
            mIndicator.addView(dot, params);
        }
        // Page 0 is marked because setData has just selected it.
        updateIndicator(0);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable drawable = (GradientDrawable) mIndicator.getChildAt(i).getBackground();
            // The current page's dot is opaque white and the others are half-transparent white.
            // The cast holds because initIndicator gives every dot a GradientDrawable.
            drawable.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, truncating the result. For example, at density 1.5, dp(6) is 9.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Adds the existing views from mViews instead of creating new ones, so the same view object is
     * reused each time its page comes back.
     */
    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mViews.get(position);
            // The model is null when there are fewer models than views. The adapter is still
            // called with that null.
            Object model = position < mModels.size() ? mModels.get(position) : null;
            if (mAdapter != null) {
                mAdapter.fillBannerItem(BGABanner.this, view, model, position);
            }
            // The click reports the pager's current item at tap time, not the position the view
            // was created for.
            view.setOnClickListener(new BGAOnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mDelegate != null) {
                        int current = mViewPager.getCurrentItem();
                        Object item = current < mModels.size() ? mModels.get(current) : null;
                        mDelegate.onBannerItemClick(BGABanner.this, v, item, current);
                    }
                }
            });
            // The view may still have a parent from an earlier instantiate, and addView refuses a
            // child that already has one.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view. It stays in mViews for reuse.
            container.removeView((View) object);
        }
    }
}
