package com.talmetec.talmetec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talmetec.talmetec.R;

import java.util.ArrayList;

/**
 * A scrolling row of tab titles over a set of pages, the current tab marked by a line under it that follows the
 * page scroll ({@link #mCurrentTab} and {@link #mCurrentPositionOffset}). The pages are the subclass's
 * ({@link #getCurrentItem()}, {@link #getPageCount()}, {@link #setCurrentItem(int)});
 * {@link #notifyDataSetChanged()} makes one tab per title of {@link #mTitles} (a TextView with id tv_tab_title)
 * and hands it to {@link #addTab(int, String, View)}. A tab tap moves to its page and tells the listener.
 */
public abstract class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF212121;
    private static final int UNSELECTED_COLOR = 0xFF616161;

    protected final LinearLayout mTabsContainer;
    protected ArrayList<String> mTitles = new ArrayList<>();
    protected int mCurrentTab;
    protected float mCurrentPositionOffset;
    protected boolean mTabSpaceEqual;
    protected float mTabWidth;
    protected boolean mSnapOnTabClick;
    protected OnTabSelectListener mListener;

    private final Paint indicatorPaint = new Paint();
    private final float indicatorHeight;
    private final int tabPadding;

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = 2 * density;
        tabPadding = (int) (12 * density);
        indicatorPaint.setColor(0xFFF57C00);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract int getCurrentItem();

    public abstract int getPageCount();

    public abstract void setCurrentItem(int position);

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        setCurrentItem(currentTab);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        setCurrentTab(currentTab);
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public TextView getTitleView(int tab) {
        View tabView = mTabsContainer.getChildAt(tab);
        return tabView == null ? null : tabView.findViewById(R.id.tv_tab_title);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Rebuilds the tabs from the titles; the current page's tab is marked. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setId(R.id.tv_tab_title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            addTab(i, mTitles.get(i), tab);
        }
        mCurrentTab = Math.max(0, getCurrentItem());
        updateTabSelection(mCurrentTab);
    }

    protected void addTab(int position, String title, View tabView) {
        ((TextView) tabView).setText(title);
        tabView.setOnClickListener(v -> {
            int index = mTabsContainer.indexOfChild(v);
            if (index == -1) return;
            if (getCurrentItem() != index) {
                setCurrentItem(index);
                if (mListener != null) mListener.onTabSelect(index);
            } else if (mListener != null) {
                mListener.onTabReselect(index);
            }
        });
        mTabsContainer.addView(tabView, position, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** Marks the tab at position as the selected one. */
    protected void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView title = getTitleView(i);
            if (title != null) {
                title.setSelected(i == position);
                title.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
            }
        }
    }

    /** Scrolls so that the current tab, moved on by the scroll offset, starts the visible row. */
    protected void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) return;
        int x = tab.getLeft() + (int) (mCurrentPositionOffset * tab.getWidth());
        scrollTo(Math.max(0, x - tabPadding), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (next != null && mCurrentPositionOffset > 0f) {
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        float bottom = getHeight();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }
}
