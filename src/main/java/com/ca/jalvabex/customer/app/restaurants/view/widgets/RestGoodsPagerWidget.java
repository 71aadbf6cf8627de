/*
 * Shows restaurants with their goods as horizontal pages over a background image, with a row of
 * dots marking the current page. bindDataUpdateView hides the widget when there are no
 * restaurants. Otherwise it loads the background, builds a new RestaurantPagerAdapter from the id
 * list, restaurants and background url, and rebuilds the dots with the first one selected. The
 * page-change callback registered in initViews resizes the dots on each page selection. Each page
 * is a RestaurantGoodsPagerItemWidget whose restaurant and goods taps go to the flow listeners
 * with feedPosition.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.DisplayUtil;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantGoodsModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RestGoodsPagerModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.BasicRelativeModuleWidget;

import java.util.List;

/**
 * 店铺商品推荐翻页Ui
 */
public class RestGoodsPagerWidget extends BasicRelativeModuleWidget<RestGoodsPagerModuleBean> {

    protected ViewPager2 mPagerView;
    protected GlideImageView mBgView;
    private LinearLayout mIndicatorLayout;
    public RestGoodsPagerWidget(Context context) {
        super(context);
    }

    public RestGoodsPagerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RestGoodsPagerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RestGoodsPagerWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int providerLayoutId() {
        return R.layout.common_restaurant_goods_pager_module_layout;
    }

    @Override
    protected void initParentViewConfig() {
        super.initParentViewConfig();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The widget's own background is cleared; the backdrop comes from mBgView instead.
        setBackground(null);
        mBgView = findViewById(R.id.bg_iv);
        mPagerView = findViewById(R.id.pager);
        mPagerView.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mIndicatorLayout = findViewById(R.id.indicator_container);
        // Only onPageSelected does work here; the other two overrides just call super.
        mPagerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                changeIndicatorViewState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // 解决viewpager2内部item与recyclerview嵌套滑动冲突问题
        if (mPagerView.getChildAt(0) instanceof RecyclerView){
            RecyclerView recyclerView = (RecyclerView) mPagerView.getChildAt(0);
            if (recyclerView != null){
                recyclerView.setNestedScrollingEnabled(false);
            }
        }
    }

    @Override
    protected void bindDataUpdateView(RestGoodsPagerModuleBean data) {
        super.bindDataUpdateView(data);
        // Missing or empty data hides the whole widget and leaves the old adapter and dots in
        // place.
        if (data == null || CollectionUtils.checkCollectionEmpty(data.getRestaurantList())) {
            setVisibility(GONE);
            return;
        }
        // Made visible again because an earlier bind may have hidden it.
        setVisibility(VISIBLE);

        mBgView.setPlaceHolder(R.drawable.bg_white)
                .setErrorHolder(R.drawable.bg_white)
                .loadImageByUrl(data.getBgUrl());
        List<RestaurantListItemBean> lists = data.getRestaurantList();
        // A fresh adapter is built on every bind; the id list it gets is used only for click
        // reporting.
        RestaurantPagerAdapter adapter = new RestaurantPagerAdapter(data.getIdList());
        adapter.bindData(lists, data.getBgUrl());
        mPagerView.setAdapter(adapter);

        // lists is non-empty here because of the check above, and dot 0 starts selected.
        initIndicatorViews(lists == null ? 0 : lists.size(), 0);
    }

    /**
     * One page or none shows no dots at all; 3 pages with index 0 give three dots, the first 6dp
     * and the others 4dp.
     */
    private void initIndicatorViews(int number, int defDisplayIndex) {
        mIndicatorLayout.removeAllViews();
        if (number <= 1) {
            mIndicatorLayout.setVisibility(GONE);
            return;
        }
        mIndicatorLayout.setVisibility(VISIBLE);

        for (int i = 0; i < number; i++) {
            View view = getIndicatorItemView(defDisplayIndex == i);
            mIndicatorLayout.addView(view);
        }
    }

    private View getIndicatorItemView(boolean isSelected) {
        ImageView imageView = new ImageView(getContext());
        // Every dot uses the same drawable; setSelected decides which state of it is drawn.
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.bg_banner_selector_point_black));
        imageView.setSelected(isSelected);
        int maxSize = DisplayUtil.dip2px(getContext(), isSelected ? 6 : 4);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(maxSize, maxSize);
        imageView.setLayoutParams(lp);
        return imageView;
    }

    private void changeIndicatorViewState(int defDisplayIndex) {
        int childCount = mIndicatorLayout.getChildCount();
        // Matches initIndicatorViews, which adds no dots for one page or fewer, so there is
        // nothing to update.
        if (childCount <= 1) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = mIndicatorLayout.getChildAt(i);
            // An index outside the dot count leaves every dot unselected.
            boolean isSelected = i == defDisplayIndex;
            view.setSelected(isSelected);
            int maxSize = DisplayUtil.dip2px(getContext(), isSelected ? 6 : 4);
            // New layout params are set each time so each dot's size follows its selected state.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(maxSize, maxSize);
            view.setLayoutParams(lp);
        }
    }

    private class RestaurantPagerAdapter extends RecyclerView.Adapter<RestaurantPagerAdapter.Holder> {
        private List<RestaurantListItemBean> restaurantList;
        private List<String> restIdList;
        private String bgUrl;

        /**
         * The ids are kept only for reportV2HomeRestsGoodsCompoClick on restaurant taps.
         */
        public RestaurantPagerAdapter(List<String> idList) {
            restIdList = idList;
        }

        public void bindData(List<RestaurantListItemBean> restaurantList, String bgUrl) {
            this.restaurantList = restaurantList;
            this.bgUrl = bgUrl;
            // Redraws all pages after the data is replaced.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_restaurant_goods_pager_module_item_layout, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The cast assumes the root of the item layout is a RestaurantGoodsPagerItemWidget.
            RestaurantGoodsPagerItemWidget itemWidget = (RestaurantGoodsPagerItemWidget) holder.itemView;
            // Every page gets the same background url.
            itemWidget.setItemBackground(bgUrl);
            RestaurantListItemBean entity = restaurantList.get(position);
            itemWidget.bindData(convert(entity));
            itemWidget.setOnRestaurantClickListener((view, itemEntity) -> {
                if (mFlowClickListener != null) {
                    // The restaurant tap reports feedPosition, not the page position, along with
                    // the entity the item widget hands back.
                    mFlowClickListener.onRestaurantItemClick(feedPosition, itemEntity);
                }
                if (mFlowClickGioListener != null) {
                    // The whole id list is reported, not just the tapped restaurant's id.
                    mFlowClickGioListener.reportV2HomeRestsGoodsCompoClick(restIdList, feedPosition);
                }
            });
            itemWidget.setOnViewClickListener((view, goodsEntity, priview) -> {
                if (mFlowClickListener != null) {
                    // Goods taps send the restaurant id of the entity this page was bound with,
                    // captured at bind time.
                    mFlowClickListener.onRecommendGoodsItemClick(feedPosition, goodsEntity, entity.getRestaurantId());
                }
            });
        }

        private NormalRestaurantGoodsModuleBean convert(RestaurantListItemBean entity) {
            // Wraps the entity, with two empty strings and null for the bean's other constructor
            // arguments.
            return new NormalRestaurantGoodsModuleBean(entity, "", "", null);
        }

        @Override
        public int getItemCount() {
            // A null list gives no pages.
            return restaurantList == null ? 0 : restaurantList.size();
        }

        private class Holder extends RecyclerView.ViewHolder {

            public Holder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
