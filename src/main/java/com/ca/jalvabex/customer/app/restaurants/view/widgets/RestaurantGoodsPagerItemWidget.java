/*
 * Reuses RestaurantGoodsLandingWidget's binding and click flow with a different layout and a
 * transparent background. It changes the grid in two ways: its own goods cell layout through
 * GoodsItemAdapter, and spacing drawn by divider decorations. The restaurant logo is preferred
 * over the head banner when one is present.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;

public class RestaurantGoodsPagerItemWidget extends RestaurantGoodsLandingWidget {

    public RestaurantGoodsPagerItemWidget(@NonNull Context context) {
        super(context);
    }

    public RestaurantGoodsPagerItemWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RestaurantGoodsPagerItemWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RestaurantGoodsPagerItemWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int providerLayoutId() {
        return R.layout.common_restaurant_goods_pager_widget_layout;
    }

    @Override
    protected void initGoodsListDecoration(RecyclerView recyclerView) {
        // The HORIZONTAL divider adds its drawable's width to the right of each cell and the
        // VERTICAL one adds its drawable's height below it; together they replace the base's 10 dp
        // right offset.
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        horizontalDecoration.setDrawable(getResources().getDrawable(R.drawable.common_divider_width_10dp));
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        verticalDecoration.setDrawable(getResources().getDrawable(R.drawable.common_divider_10dp));
        recyclerView.addItemDecoration(horizontalDecoration);
        recyclerView.addItemDecoration(verticalDecoration);
    }

    @Override
    protected void initViews() {
        // The base setup runs first; the transparent color then replaces the white rounded
        // background it set.
        super.initViews();
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected GoodsListAdapter getGoodsAdapter() {
        return new GoodsItemAdapter();
    }

    @Override
    protected void initRestaurantPhoto(RestaurantListItemBean data) {
        // Uses the logo when it is non-empty, otherwise the head banner as the base does.
        String restaurantLogo = data.getRestaurantLogo();
        if (TextUtils.isEmpty(restaurantLogo)) {
            ivRestaurant.loadImageByUrl(data.getHeadBanner());
        } else {
            ivRestaurant.loadImageByUrl(restaurantLogo);
        }
    }

    /**
     * Only the cell layout changes; binding and clicks come from GoodsListAdapter, so the layout
     * needs the same four view ids.
     */
    protected class GoodsItemAdapter extends GoodsListAdapter {

        @Override
        protected int getLayoutId() {
            return R.layout.item_restaurant_pager_good_layout;
        }
    }

    /**
     * Public no-op: the given URL is not used.
     */
    public void setItemBackground(String bgUrl) {
        // 空实现
    }
}
