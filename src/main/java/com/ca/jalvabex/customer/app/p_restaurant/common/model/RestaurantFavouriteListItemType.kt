/*
 * Maps each favourites row type string to the integer view code rows use.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

enum class RestaurantFavouriteListItemType(val type:String,val code:Int) {
    TYPE_TITLE("testSeparation",1),
    TYPE_NORMAL("normal",0),
}
