/*
 * Extends the feed click navigation with landing-page click tracking. Each override runs the
 * inherited navigation first, then sends a landing click event whose topic comes from the stored
 * business.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;

public class LandingInformalFlowClickListener extends InformalFlowItemClickListener {

    /**
     * Null until setLandingBusiness is called; Constants.getTopic receives whatever is stored at
     * click time.
     */
    private String gioBusiness;

    public LandingInformalFlowClickListener(Context context) {
        super(context);
    }

    public LandingInformalFlowClickListener(Fragment fragment) {
        super(fragment);
    }

    public void setLandingBusiness(String gioBusiness) {
        this.gioBusiness = gioBusiness;
    }

    @Override
    public void onRestaurantItemClick(int position, RestaurantListItemBean data) {
        super.onRestaurantItemClick(position, data);
        // Restaurant taps report the restaurant's goods id list. Goods taps below report the
        // single tapped goods id instead. In both, the position is sent as a decimal string.
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2
                .V2HomeCompoLandingPageClick(Constants.getTopic(gioBusiness),
                        data.getRestaurantId(), data.getGoodIdList(), Integer.toString(position)));
    }

    @Override
    public void onRestaurantGoodsItemClick(int position, RestaurantListItemBean restaurant, GoodsDetailModuleBean goods) {
        super.onRestaurantGoodsItemClick(position, restaurant, goods);
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2
                .V2HomeCompoLandingPageClick(Constants.getTopic(gioBusiness),
                        restaurant.getRestaurantId(),goods.getGoodsId(), Integer.toString(position)));
    }
}
