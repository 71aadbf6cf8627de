/*
 * Records analytics for clicks in the search result restaurant list. Each override first runs the
 * inherited click handling, then, when its data is present, sends a GrowingIO list-click event.
 * The event carries the shipping type, restaurant id and list position as strings.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;

public class SearchRestaurantInformalFlowItemClickListener extends InformalFlowItemClickListener {

    private Fragment fragment;

    private Context context;

    public SearchRestaurantInformalFlowItemClickListener(Context context) {
        super(context);
        // The context is kept here as well as passed to the parent listener.
        this.context = context;
    }

    @Override
    public void onRestaurantItemClick(int position, RestaurantListItemBean data) {
        super.onRestaurantItemClick(position, data);
        // The null check comes after the parent call, so navigation or other inherited handling
        // still runs for null data; only the event is skipped.
        if (data == null) {
            return;
        }
        // The second event argument is "1" only when the sub page type equals "1";
        // TextUtils.equals tolerates null, so a null or "2" sub page type yields "0".
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListClick("1", TextUtils.equals(data.getSubPageType(), "1") ? "1" : "0", String.valueOf(data.getShippingType()), data.getRestaurantId(), String.valueOf(position)));
    }

    @Override
    public void onRecommendGoodsItemClick(int position, GoodsDetailModuleBean data, String restId) {
        super.onRecommendGoodsItemClick(position, data, restId);
        if (data == null) {
            return;
        }
        // The restaurant id comes from the restId parameter, not from the goods bean, and the
        // second argument is always "0".
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListClick("1", "0", String.valueOf(data.getShippingType()), restId, String.valueOf(position)));
    }

    @Override
    public void onRecommendRestaurantItemClick(int position, RestaurantListItemBean data) {
        super.onRecommendRestaurantItemClick(position, data);
        if (data == null) {
            return;
        }
        // Same event as a plain restaurant click, but the second argument is always "0".
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListClick("1", "0", String.valueOf(data.getShippingType()), data.getRestaurantId(), String.valueOf(position)));
    }

    @Override
    public void onRestaurantGoodsItemClick(int position, RestaurantListItemBean restaurant, GoodsDetailModuleBean goods) {
        super.onRestaurantGoodsItemClick(position, restaurant, goods);
        // Both beans are required, because this event also sends the goods id before the position.
        if (restaurant == null || goods == null) {
            return;
        }
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListClick("1", "0", String.valueOf(restaurant.getShippingType()), restaurant.getRestaurantId(), goods == null ? "" : goods.getGoodsId(), String.valueOf(position)));
    }
}
