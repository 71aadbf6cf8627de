package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

/**
 * Description:商家评级分类
 */
enum class RestaurantReviewTableEnumType(val type: String) {
    //外卖
    REVIEW_DELIVERY("TAKEAWAY"),
    //堂食
    REVIEW_IN_STORE("IN_STORE");
}
