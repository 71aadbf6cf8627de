/*
 * Configures a restaurant-and-goods landing page on top of the shared restaurant landing activity.
 * It swaps in its own presenter and adds layout tweaks: title width, background colours and item
 * spacing. It also builds the landing request, with or without the selected items. Each override
 * works inside the base class's lifecycle, calling the inherited setup first and then changing the
 * views it prepares.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.presenter.RestaurantLandingPresenter;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.view.SimpleRestaurantLandingPageActivity;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.app.restaurants.presenter.RestaurantGoodsLandingPresenter;

import java.util.List;

public class RestaurantGoodsLandingPageActivity extends SimpleRestaurantLandingPageActivity {

    /**
     * The base class builds the page's presenter through this factory, so a
     * RestaurantGoodsLandingPresenter is the presenter used here.
     */
    @Override
    protected IPresenter.Factory<RestaurantLandingPresenter> createFactory() {
        return RestaurantGoodsLandingPresenter::new;
    }

    @Override
    protected void initView() {
        // The inherited setup runs before the card and content view are adjusted below.
        super.initView();
        //店铺详情limit title宽度
        landingDescribeCardView.limitTitleWidth();
        //背景颜色
        contentView.setBackgroundColor(getPageContext().getResources().getColor(com.ca.jalvabex.customer.R.color.color_F5F5F5));
    }

    @Override
    public void initFilterListData(List<RestaurantFilterBean> filter_v4) {
        // The filters are bound with null as the second argument.
        restaurantFilterWidget.bindEnData(filter_v4, null);
    }

    @Override
    public RestaurantLandingUseCase.Request createLandingRequest() {
        // Area and speedy-area ids are read from the ApplicationMemory singleton on each call, so
        // every request carries the ids current at that moment.
        return new RestaurantLandingUseCase.Request.Builder()
            .setPage(getLandingListPage())
            .setSessionId(getSessionId())
            .setItems(getItems()).setFilterV4(getFilterV4())
            .setLink(getLink())
            .setAreaId(ApplicationMemory.getInstance().getAreaId())
            .setTopSpeedAreaId(ApplicationMemory.getInstance().getSpeedyAreaId())
            .build();
    }

    @Override
    public RestaurantLandingUseCase.Request createLandingRequestNoItems() {
        // Unlike the full request, this one sets no filter V4 and passes null items explicitly.
        return new RestaurantLandingUseCase.Request.Builder()
            .setPage(getLandingListPage())
            .setSessionId(getSessionId())
            .setLink(getLink())
            .setItems(null) //没有items需要传null
            .setAreaId(ApplicationMemory.getInstance().getAreaId())
            .setTopSpeedAreaId(ApplicationMemory.getInstance().getSpeedyAreaId())
            .build();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        restaurantListView.setBackground(null);
        // Every list item gets 15dp of left and right inset and 10dp below, with no top inset, so
        // spacing appears only between rows and at the edges.
        restaurantListView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(Utils.dip2px(RestaurantGoodsLandingPageActivity.this, 15), 0, Utils.dip2px(RestaurantGoodsLandingPageActivity.this, 15), Utils.dip2px(RestaurantGoodsLandingPageActivity.this, 10));
            }
        });
    }

    @Override
    public boolean supportAutoSize() {
        // Reports that this page does not support auto-size.
        return false;
    }
}
