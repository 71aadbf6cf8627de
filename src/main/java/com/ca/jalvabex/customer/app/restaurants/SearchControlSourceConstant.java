/*
 * String codes for where a search came from (hot, history, suggest, default). The KCLASS group
 * holds lower-case kind values, such as restaurant and keyword, that tag search results.
 */
package com.ca.jalvabex.customer.app.restaurants;

public class SearchControlSourceConstant {
    public static final String HOT = "HOT";
    public static final String HISTORY = "HISTORY";
    public static final String SUGGEST = "SUGGEST";
    public static final String DEFAULT = "DEFAULT";
    public static final String KCLASS_RESTAURANT_DAILY_SPECIAL_OFFER = "restaurant_activity_goods";
    public static final String KCLASS_RESTAURANT = "restaurant";
    public static final String KCLASS_SUGGEST = "keyword";
    public static final String KCLASS_SEARCH_KEYWORD = "searchCommand";
}
