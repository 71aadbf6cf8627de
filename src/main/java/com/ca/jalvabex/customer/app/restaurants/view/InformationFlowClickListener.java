/*
 * Defines the click callback contract for feed items, with every method empty so that callers can
 * pass a plain instance or override selectively. InformalFlowItemClickListener overrides all of
 * them except onEmptyResetButtonClick, turning each into navigation.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.model.common.BannerItemBean;

public class InformationFlowClickListener {

    public void onEmptyResetButtonClick(){}
    /**
     * The restaurant id is a separate argument, alongside the goods bean.
     */
    public void onRecommendGoodsItemClick(int position, GoodsDetailModuleBean data, String restId){};
    public void onRecommendCategoryItemClick(int position, InformationModuleBean.CategoryItemBean data){};
    public void onRecommendBannerItemClick(int position, BannerItemBean data){};
    public void onDoubleBannerItemClick(int position, BannerItemBean data){}

    public void onDoubleThreeBannerItemClick(int position, BannerItemBean data){}

    public void onRecommendRestaurantItemClick(int position, RestaurantListItemBean data){};

    public void onRestaurantItemClick(int position, RestaurantListItemBean data) {};

    /**
     * Gets both the restaurant and the goods item so that handlers can combine their fields.
     */
    public void onRestaurantGoodsItemClick(int position, RestaurantListItemBean restaurant, GoodsDetailModuleBean goods) {};

    public void onRecommendMoreClick(String link) {}

    public void onCouponPageBannerDetailClick(String link) {}
    
    public void onDineInProductItemClick(int position, String link) {}

    public void onCouponPageBannerItemClick(String link) {}

}
