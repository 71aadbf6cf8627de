package com.ca.jalvabex.customer.app.restaurants.view.adapter;

/**
 * Restaurant Goods Landing Page Adapter.
 */
public class RestaurantGoodsLandingPageAdapter {
}
