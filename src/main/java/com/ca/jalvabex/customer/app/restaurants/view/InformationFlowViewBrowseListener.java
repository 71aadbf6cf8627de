/*
 * Defines no-op browse hooks for double and triple banners, category restaurants and the
 * restaurant pager. Subclasses override the ones they report; banner hooks carry URL type and URL
 * lists as strings, plus the banner style.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import java.util.List;

public class InformationFlowViewBrowseListener {

    public void onDoubleBannerViewBrowse(String business, String urlTypeList, String urlList, String feedfPosition, String statisticsTitle, int bannerStyle){}
    public void onDoubleThreeBannerViewBrowse(String business, String urlTypeList, String urlList, String feedfPosition, String statisticsTitle, int bannerStyle){}

    public void onCateRestsViewBrowse(String feedfPosition) {}

    public void onRestaurantPagerViewBrowse(List<String> restIdList, int feedPosition){}
}
