/*
 * Lays out home entrance items as a paged grid inside a view pager, with a dot indicator and
 * listener callbacks for clicks and exposure reporting. A bind splits the list into pages of
 * rowCount times spanCount items and builds only the first page at once. The remaining pages are
 * appended by a task posted after layout, and a generation counter lets that task give up if a
 * newer bind has started. Each page is a vertical LinearLayout of row LinearLayouts, and blank
 * filler cells pad a short row. Each page is reported to the listener once per bind, when first
 * shown, using the item sublist stored for it in reportMap.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.middle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.homev2.card.adapter.EntranceViewPagerAdapter;
import com.ca.jalvabex.customer.app.homev2.widgets.IndicatorView;
import com.ca.jalvabex.customer.app.p_main.home.common.utils.EntranceViewUtil;
import com.ca.jalvabex.customer.utils.PictureUtils;
import com.ca.jalvabex.customer.widget.ChangeHeightCustomViewPager;
import com.ca.jalvabex.model.common.HomeEntranceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 *@Description  Homepage Entrance View
 *
 */
public class EntranceView extends ConstraintLayout {
    private static final int DEFAULT_ROW_COUNT = 2;//Default number of rows per page
    private static final int DEFAULT_SPAN_COUNT = 5;//Default number of items per row
    private static final String BIG_PHOTO = "1";//large icon type
    private static final String SMALL_PHOTO = "0";//small icon type

    /**
     * The three-argument bind overwrites these, and the one-argument bind reads them, so a setter
     * call only takes effect on the next one-argument bind.
     */
    private int mRowCount = DEFAULT_ROW_COUNT;
    private int mSpanCount = DEFAULT_SPAN_COUNT;
    private ChangeHeightCustomViewPager viewPager;
    private IndicatorView indicatorView;
    private EntranceViewListener listener;
    /**
     * Keyed by the page's index within the bound list. Pages after the first only get entries once
     * the posted append has built them.
     */
    private Map<Integer, List<HomeEntranceBean>> reportMap = new HashMap<>();//Page data for exposure reporting
    /**
     * Cleared on every non-empty bind, so each bound list is reported again from page 0.
     */
    private SparseBooleanArray reportedPages = new SparseBooleanArray();
    /**
     * Kept so the next bind can remove it before adding its own.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Incremented once per non-empty bind. The posted append compares its captured copy against
     * this to tell whether a newer bind has replaced the adapter.
     */
    private int bindGeneration = 0;

    public EntranceView(Context context) {
        super(context);
        initView(context);
    }

    public EntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EntranceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    //Inflate the layout and bind the views
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_page_munu_v2, this, true);
        viewPager = findViewById(R.id.vp_page_menu);
        indicatorView = findViewById(R.id.indicator_point);
    }

    /**
     * Bind the entrance data with the current row and span counts
     */
    public void bindDataUpdateView(List<HomeEntranceBean> entranceList) {
        // Runs before the overload's empty check, so even a bind that only hides the view resets
        // the per-page report flags.
        reportedPages.clear();
        bindDataUpdateView(mRowCount, mSpanCount, entranceList);
    }

    public void bindDataUpdateView(int rowCount, int spanCount, List<HomeEntranceBean> entranceList) {
        // The guard checks the rowCount and spanCount arguments, so a zero count never reaches the
        // page-size division below.
        if (CollectionUtils.checkCollectionEmpty(entranceList) || rowCount == 0 || spanCount == 0) {
            // Only hides the view; the previous adapter, reportMap and page listener stay as they
            // were.
            setVisibility(GONE);
            return;
        }
        // Captured by the posted task below so it can detect a later bind.
        int generation = ++bindGeneration;
        reportMap.clear();
        reportedPages.clear();
        setVisibility(VISIBLE);
        mRowCount = rowCount;
        mSpanCount = spanCount;
        double totalCount = entranceList.size();
        int pageSize = rowCount * spanCount;
        // Example: 12 entries with 2 rows of 5 give pageSize 10, and ceil(12 / 10) = 2 pages.
        int pageCount = (int) Math.ceil(totalCount * 1.0 / pageSize);
        // With a non-empty list and positive counts, pageCount is at least 1, so this is 1 and
        // only page 0 is built now.
        int visibleInitialPageCount = Math.min(pageCount, 1);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<View> viewList = createEntrancePageViews(inflater, rowCount, spanCount, pageSize,
                entranceList, 0, visibleInitialPageCount);
        EntranceViewPagerAdapter adapter = new EntranceViewPagerAdapter(viewList);
        viewPager.setAdapter(adapter);
        // Page 0 is reported here because the page-change listener is only added below and only
        // fires on later selections.
        reportPageData(0);
        // Remaining pages are built after the first page is laid out
        post(() -> {
            // Setting the same layout params again requests a new layout of the pager after the
            // first page has been measured.
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            viewPager.setLayoutParams(layoutParams);
            // Gives up if another bind ran since this one was posted, or if every entry already
            // fits on the first page.
            if (generation != bindGeneration || pageCount <= visibleInitialPageCount) {
                return;
            }
            // In the 12-entry example this builds page 1 from entries 10 and 11.
            adapter.appendViews(createEntrancePageViews(inflater, rowCount, spanCount, pageSize, entranceList,
                    visibleInitialPageCount, pageCount));
            // The indicator is recomputed from the pager's adapter count after the append, since
            // the count seen earlier in the bind covered only the first page.
            if (this.getPageCount() == 1) {
                indicatorView.setVisibility(GONE);
            } else {
                indicatorView.setVisibility(VISIBLE);
                indicatorView.setIndicatorCount(getPageCount());
                indicatorView.setCurrentIndicator(viewPager.getCurrentItem());
            }
        });
        // The previous bind's listener is removed, so only one listener handles page changes.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The reportedPages check inside this call means revisiting a page does not report
                // it twice in one bind.
                EntranceView.this.reportPageData(position);
                indicatorView.setCurrentIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The count seen here reflects only the pages built so far; the posted task repeats this
        // check after appending.
        if (this.getPageCount() == 1) {
            indicatorView.setVisibility(GONE);
        } else {
            indicatorView.setVisibility(VISIBLE);
            indicatorView.setIndicatorCount(getPageCount());
            indicatorView.setCurrentIndicator(0);
        }
        if (listener != null) {
            // Receives the whole bound list once per non-empty bind, independent of page exposure.
            listener.onViewBrowseGio(entranceList);
        }
    }

    /**
     * Builds pages whose list page index lies in startPage up to endPageExclusive. Each built page
     * is recorded in reportMap under that index.
     */
    private List<View> createEntrancePageViews(LayoutInflater inflater, int rowCount, int spanCount, int pageSize,
                                               List<HomeEntranceBean> entranceList, int startPage, int endPageExclusive) {
        List<View> viewList = new ArrayList<>();
        for (int i = startPage; i < endPageExclusive; i++) {
            // Page i covers entries i × pageSize up to the list end; for page 1 of 12 entries with
            // pageSize 10 that is entries 10 and 11.
            List<HomeEntranceBean> sub = entranceList.subList(i * pageSize,
                    Math.min(entranceList.size(), (i + 1) * pageSize));
            if (sub == null || sub.size() == 0) {
                continue;
            }
            // A short page is built with only the rows it fills so no empty rows add height.
            View pageView = getEntranceTablePageView(inflater, Math.min(rowCount, (sub.size() + spanCount - 1) / spanCount), spanCount, sub, listener);
            if (pageView == null) {
                continue;
            }
            reportMap.put(i, sub);
            viewList.add(pageView);
        }
        return viewList;
    }

    private void reportPageData(int position) {
        // Each page index is reported at most once until the flags are cleared by the next bind.
        if (reportedPages.get(position)) {
            return;
        }
        if (listener != null) {
            listener.onReportTrackViewEntranceData(reportMap.get(position));
        }
        // The page is marked even when no listener is set, so a listener registered later is not
        // sent this page until the next bind.
        reportedPages.put(position, true);
    }

    private int getPageCount() {
        // Returns 0 before any adapter has been set.
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    /**
     * Set the number of rows in each page
     */
    public void setRowCount(int rowCount) {
        // A value of 0 makes the next one-argument bind hide the view.
        this.mRowCount = rowCount;
    }

    /**
     * Set the number of items per row
     */
    public void setSpanCount(int spanCount) {
        // A value of 0 makes the next one-argument bind hide the view.
        this.mSpanCount = spanCount;
    }

    //large icon item View
    private View getBigEntranceItemView(LayoutInflater inflater, ViewGroup parent, HomeEntranceBean homeEntranceBean) {
        // Fills the shared item layout in its big-icon form: the big image and its bubble are
        // used, and the small pair is hidden.
        View itemView = inflater.inflate(R.layout.item_entrance_big_and_small, parent, false);
        GlideImageViewCompat bigImageView = itemView.findViewById(R.id.iv_entrance_big);
        GlideImageViewCompat smallImageView = itemView.findViewById(R.id.iv_entrance_small);
        GlideImageViewCompat bigBubbleImageView = itemView.findViewById(R.id.iv_entrance_big_bubble);
        GlideImageViewCompat smallBubbleImageView = itemView.findViewById(R.id.iv_entrance_small_bubble);
        TextView title = itemView.findViewById(R.id.tv_entrance);
        bigImageView.setVisibility(View.VISIBLE);
        smallImageView.setVisibility(View.GONE);
        setBubbleImage(bigBubbleImageView, homeEntranceBean.getBubbleIcon());
        smallBubbleImageView.setVisibility(View.GONE);
        // The big icon is made square, with both sides taken from the same EntranceViewUtil width.
        ViewGroup.LayoutParams bigImageParams = bigImageView.getLayoutParams();
        bigImageParams.width = EntranceViewUtil.INSTANCE.getBigEntranceImageWidth();
        bigImageParams.height = EntranceViewUtil.INSTANCE.getBigEntranceImageWidth();
        bigImageView.setLayoutParams(bigImageParams);
        bigImageView.loadThumbnail(homeEntranceBean.getIcon(), 85, null,
                PictureUtils.getPlaceholderPic(50, 50),
                PictureUtils.getPlaceholderPic(50, 50));
        title.setText(homeEntranceBean.getTitle());
        return itemView;
    }

    //small icon item View
    private View getSmallEntranceItemView(LayoutInflater inflater, ViewGroup parent, HomeEntranceBean homeEntranceBean) {
        // Fills the shared item layout in its small-icon form, keeping the layout's own size for
        // the small image.
        View itemView = inflater.inflate(R.layout.item_entrance_big_and_small, parent, false);
        GlideImageViewCompat bigImageView = itemView.findViewById(R.id.iv_entrance_big);
        GlideImageViewCompat smallImageView = itemView.findViewById(R.id.iv_entrance_small);
        GlideImageViewCompat bigBubbleImageView = itemView.findViewById(R.id.iv_entrance_big_bubble);
        GlideImageViewCompat smallBubbleImageView = itemView.findViewById(R.id.iv_entrance_small_bubble);
        TextView title = itemView.findViewById(R.id.tv_entrance);
        bigImageView.setVisibility(View.GONE);
        smallImageView.setVisibility(View.VISIBLE);
        setBubbleImage(smallBubbleImageView, homeEntranceBean.getBubbleIcon());
        bigBubbleImageView.setVisibility(View.GONE);
        smallImageView.loadThumbnail(homeEntranceBean.getIcon(), 85, null,
                PictureUtils.getPlaceholderPic(30, 30),
                PictureUtils.getPlaceholderPic(30, 30));
        title.setText(homeEntranceBean.getTitle());
        return itemView;
    }

    //Set up for Bubble's picture link
    private void setBubbleImage(GlideImageViewCompat bubbleImageView, String bubbleImageUrl) {
        // INVISIBLE rather than GONE keeps the bubble's space in the layout, so items with and
        // without a bubble line up.
        if (TextUtils.isEmpty(bubbleImageUrl)) {
            bubbleImageView.setVisibility(View.INVISIBLE);
        } else {
            bubbleImageView.setVisibility(View.VISIBLE);
            bubbleImageView.load(bubbleImageUrl, null, null, null);
        }

    }

    //Placeholder View
    private View getSpaceView(LayoutInflater inflater, ViewGroup parent) {
        // A filler cell with no image, title or click handler; it takes a weighted slot so real
        // cells keep the same width.
        View itemView = inflater.inflate(R.layout.item_entrance_big_and_small, parent, false);
        ImageView bigImageView = itemView.findViewById(R.id.iv_entrance_big);
        ImageView smallImageView = itemView.findViewById(R.id.iv_entrance_small);
        bigImageView.setVisibility(View.GONE);
        smallImageView.setVisibility(View.VISIBLE);
        return itemView;
    }

    //Single entrance item View
    private View getEntranceItemView(LayoutInflater inflater, ViewGroup parent, HomeEntranceBean bean, int position, EntranceViewListener listener) {
        if (bean == null) {
            return getSpaceView(inflater, parent);
        }
        View itemView;
        // Any type other than BIG_PHOTO, including null, uses the small-icon form.
        if (TextUtils.equals(bean.getType(), BIG_PHOTO)) {
            itemView = getBigEntranceItemView(inflater, parent, bean);
        } else {
            itemView = getSmallEntranceItemView(inflater, parent, bean);
        }
        // The position passed on is the item's column within its row, not its index in the whole
        // list. The listener is the one passed in at build time.
        itemView.setOnClickListener(v -> {
            if (bean != null && listener != null) {
                listener.onEntranceItemClick(itemView, bean, position);
            }
        });
        return itemView;
    }

    //Row View
    private View getEntranceTabRowView(LayoutInflater inflater, int spanCount, List<HomeEntranceBean> beans, EntranceViewListener listener) {
        // Returning null makes the page skip this row.
        if (beans == null || beans.size() == 0) {
            return null;
        }
        int size = beans.size();
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setClipChildren(false);

        // Always adds spanCount cells, so a short row is padded; for example, 3 beans with span 5
        // give 3 items and 2 fillers.
        for (int i = 0; i < spanCount; i++) {
            HomeEntranceBean bean = i >= size ? null : beans.get(i);
            View itemView = getEntranceItemView(inflater, linearLayout, bean, i, listener);
            if (itemView == null) {
                continue;
            }
            // Each cell gets weight 1, so the cells share the row width equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.addView(itemView, layoutParams);
        }
        return linearLayout;
    }

    //Page View
    private View getEntranceTablePageView(LayoutInflater inflater, int rowCount, int spanCount, List<HomeEntranceBean> beans, EntranceViewListener listener) {
        // rowCount must not exceed ceil(size / spanCount); otherwise a row's start index would
        // pass the list end and subList would throw. createEntrancePageViews keeps rowCount within
        // that bound.
        int size = beans.size();
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < rowCount; i++) {
            // Example: 7 beans with span 5 give row 0 as beans 0 to 4 and row 1 as beans 5 and 6.
            List<HomeEntranceBean> subList = beans.subList(i * spanCount, Math.min(size, (i + 1) * spanCount));
            View rowView = getEntranceTabRowView(inflater, spanCount, subList, listener);
            if (rowView == null) {
                continue;
            }
            linearLayout.addView(rowView);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Item views capture the listener at build time, so a new listener affects clicks only on
     * pages built afterwards. Reporting and the browse callback read the field when they run.
     */
    public void setEntranceViewListener(EntranceViewListener listener) {
        this.listener = listener;
    }

    //Callbacks for item clicks and exposure reporting
    public interface EntranceViewListener {
        void onViewBrowseGio(List<HomeEntranceBean> homeEntranceBeans);

        void onEntranceItemClick(View view, HomeEntranceBean homeEntranceBean, int position);

        void onReportTrackViewEntranceData(List<HomeEntranceBean> homeEntranceBeans);
    }
}
