/*
 * Lists photo tag styles, each holding a string type identical to its constant name, so PRE_SALE
 * holds "PRE_SALE".
 */
package com.ca.jalvabex.model.restaurant.detail

enum class GoodPhotoTagStyle(val type: String){
    /**
     * 限时好物
     */
    FLASH_SALE("FLASH_SALE"),

    /**
     * 饭拖特惠
     */
    FAN_DEALS("FAN_DEALS"),

    /**
     *预售
     */
    PRE_SALE("PRE_SALE"),

    /**
     *爆款
     */
    HOT_SALE("HOT_SALE"),

    /**
     *新品
     */
    NEW_SALE("NEW_SALE"),

    /**
     *预约
     */
    RESERVE_SALE("RESERVE_SALE")


}
