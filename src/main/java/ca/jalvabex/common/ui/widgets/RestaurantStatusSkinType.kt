/*
 * Maps style strings to skins; RestaurantItemStatusView compares only GREEN_TYPE.
 */
package ca.jalvabex.common.ui.widgets

enum class RestaurantStatusSkinType(val type: String) {

    BROWN_TYPE("brown"),
    GREEN_TYPE("green")
}
