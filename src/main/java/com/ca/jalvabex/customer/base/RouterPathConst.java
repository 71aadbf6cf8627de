/*
 * Route path constants; the goods search route expands to
 * "app/skip/restaurant_detail_goods_search".
 */
package com.ca.jalvabex.customer.base;

public class RouterPathConst {
    public static final String RESTAURANT_DETAIL = "app/skip/restaurant_detail";
    public static final String RESTAURANT_DETAIL_GOODS_SEARCH = RESTAURANT_DETAIL + "_goods_search";
}
