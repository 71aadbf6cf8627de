/*
 * Shows a horizontal strip of goods-category tabs with a "more" button. The strip is a
 * CommonNavigator fed by the inner adapter, placed on a MagicIndicator, and tabs are selected
 * through a FragmentContainerHelper that wraps that indicator. initData fills the adapter and
 * records a Boolean view tag saying whether any categories arrived; setVisibilityCompat and
 * getViewHeight both read that tag. A tab tap selects that tab and hands its bean to the listener.
 * The "more" button hands over the whole list and the id of the selected tab. setCurrentIndex
 * turns a category id into a tab position.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;
import com.jalvabex.utils.DisplayUtils;
import com.library.kit.indicator.FragmentContainerHelper;
import com.library.kit.indicator.MagicIndicator;
import com.library.kit.indicator.buildins.UIUtil;
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator;
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class RestaurantGoodsCategoryCardView extends RelativeLayout {
    private OnGoodsCategoryClickListener mViewClickListener;
    private FragmentContainerHelper mFragmentContainerHelper;
    private final CategoryTabAdapter mTabAdapter = new CategoryTabAdapter();
    // 导航
    //<editor-fold desc="导航">
    private CommonNavigator commonNavigator;
    /**
     * Holds its own list of categories, which the navigator reads through getCount, getTitleView
     * and getIndicator to build the tabs.
     */
    private class CategoryTabAdapter extends CommonNavigatorAdapter {
        private final List<GoodsCategoryBean> categoryList = new ArrayList<>();

        public void setData(List<GoodsCategoryBean> goodsCategoryBeanList) {
            // A null list keeps the tabs already shown, while an empty list clears them;
            // notifyDataSetChanged makes the navigator rebuild the titles.
            if (goodsCategoryBeanList == null) return;
            categoryList.clear();
            categoryList.addAll(goodsCategoryBeanList);
            notifyDataSetChanged();
        }

        public List<GoodsCategoryBean> getData() {
            return categoryList;
        }

        public String getCategoryIdByIndex(int index) {
            // Falls back to an empty string when the position check fails or the bean is null, so
            // the "more" callback still gets a string id.
            if (!CollectionUtils.checkPositionInCollection(categoryList, index)) return "";
            GoodsCategoryBean bean = categoryList.get(index);
            if (bean == null) return "";
            return bean.getId();
        }

        public int indexOfByCategoryId(String categoryId) {
            // Scans in order and returns the first match, so with duplicate ids [a, b, b] the id
            // "b" gives 1; an empty id, an empty list or no match gives -1.
            if (TextUtils.isEmpty(categoryId) || CollectionUtils.checkCollectionEmpty(categoryList)) return -1;
            final int size = categoryList.size();
            for (int i = 0; i < size; i++) {
                GoodsCategoryBean bean = categoryList.get(i);
                if (bean == null) continue;
                if (TextUtils.equals(categoryId, bean.getId())) return i;
            }
            return -1;
        }

        @Override
        public int getCount() {
            return categoryList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Each title captures its own index for the click lambda; the text stays blank when
            // the index is past the list or the bean is null.
            RestaurantCategoryTitleView simplePagerTitleView = new RestaurantCategoryTitleView(context);
            simplePagerTitleView.setTextColor(Color.BLACK);
            simplePagerTitleView.setTextSize(14);

            if (categoryList.size() > index) {
                if (categoryList.get(index) != null) {
                    simplePagerTitleView.setText(categoryList.get(index).getName());
                }

            }
            // Selects the tapped tab through the helper first, then reports the bean at that
            // position to the listener.
            simplePagerTitleView.setOnClickListener(v -> {
                if (mFragmentContainerHelper != null)
                    scrollToPosition(index);
                if (mViewClickListener != null)
                    mViewClickListener.onCategoryItemClick(categoryList.get(index));
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(0);
            indicator.setLineHeight(UIUtil.dip2px(context, 4));
            indicator.setColors(context.getResources().getColor(R.color.common_color_000000));
            return indicator;
        }
    }
    //</editor-fold>

    //<editor-fold desc="构造方法">
    public RestaurantGoodsCategoryCardView(Context context) {
        super(context);
        initViews(context);
    }

    public RestaurantGoodsCategoryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RestaurantGoodsCategoryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public RestaurantGoodsCategoryCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
    //</editor-fold>

    public void initData(final List<GoodsCategoryBean> data) {
        // An empty or null list marks the tag false and leaves the adapter untouched, so
        // previously loaded tabs stay; any other list marks it true.
        if (CollectionUtils.checkCollectionEmpty(data)) {
            setTag(R.id.restaurant_detail_card_behavior_power, false);
            return;
        }
        setTag(R.id.restaurant_detail_card_behavior_power, true);
        mTabAdapter.setData(data);
    }


    // 仅在有分类数据时才切换可见性
    public void setVisibilityCompat(boolean visible) {
        final Object tag = getTag(R.id.restaurant_detail_card_behavior_power);
        // A missing tag or a false tag counts as no data, so the visibility is left as it is.
        boolean result = tag instanceof Boolean && (boolean)tag;
        if (result) setVisibility(visible ? VISIBLE : GONE);
    }

    // 初始化View相关
    //<editor-fold desc="初始化View相关">
    private void initViews(Context context) {
        // Inflation must come first because both init steps find their views inside the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.restaurant_detail_goods_category_layout, this, true);
        initCategoryTabView();
        initMoreCategoryView();
    }

    public void setCurrentIndex(String categoryId) {
        final int index = mTabAdapter.indexOfByCategoryId(categoryId);
        // An id that matches no tab leaves the current selection alone.
        if (index < 0) return;
        scrollToPosition(index);
    }

    public void scrollToPosition(int index) {
        // Selection goes through the helper, which drives the MagicIndicator, rather than through
        // the navigator directly.
        mFragmentContainerHelper.handlePageSelected(index, true);
    }

    private void initMoreCategoryView() {
        View moreCategoryView = findViewById(R.id.more_category_view);
        moreCategoryView.setOnClickListener(v -> {
            if (mViewClickListener != null) {
                // The selected position is read when the button is clicked, so it reflects the
                // latest tab tap or scrollToPosition call.
                final int currentIndex = commonNavigator.getCurrentIndex();
                mViewClickListener.onMoreCategoryClick(mTabAdapter.getData(), mTabAdapter.getCategoryIdByIndex(currentIndex));
            }
        });
    }

    private void initCategoryTabView() {
        MagicIndicator magicIndicator = findViewById(R.id.goods_category_tab);
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(mTabAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // The helper is created last, wrapping an indicator that already has its navigator.
        mFragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
    }

    public int getViewHeight() {
        final Object tag = getTag(R.id.restaurant_detail_card_behavior_power);
        // Gives 60dp when the tag is true or was never set, and 0 only after initData received an
        // empty list.
        if (tag instanceof Boolean) return (boolean) tag ? DisplayUtils.dp2px(getContext(), 60) : 0;
        return DisplayUtils.dp2px(getContext(), 60);
    }
    //</editor-fold>


    public interface OnGoodsCategoryClickListener {
        void onCategoryItemClick(GoodsCategoryBean item);
        void onMoreCategoryClick(List<GoodsCategoryBean> categoryList, String categoryId);
    }
    public final void setOnGoodsCategoryClickListener(OnGoodsCategoryClickListener clickListener) {
        this.mViewClickListener = clickListener;
    }

    public List<GoodsCategoryBean> getGoodsCategoryList() {
        // Returns the adapter's own list, so callers see later setData changes.
        return mTabAdapter.getData();
    }
}
