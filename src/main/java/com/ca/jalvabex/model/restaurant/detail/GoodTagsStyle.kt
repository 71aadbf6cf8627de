/*
 * Enumerates tag styles, each holding a string type equal to its constant name, so Enum.valueOf on
 * a type string such as "DAY_LIMIT" finds the same constant. RULES and RULES2 are separate values
 * with distinct strings. FAN_DEALS also exists in GoodPhotoTagStyle with the same string, but the
 * two enums are unrelated types, so their constants never compare equal.
 */
package com.ca.jalvabex.model.restaurant.detail

enum class GoodTagsStyle(val type: String){

    /**
     * 编辑推荐
     */
    RECOMMEND("RECOMMEND"),

    /**
     * 差异化促销
     */
    RULES("RULES"),
    /**
     * 差异化促销
     */
    RULES2("RULES2"),

    /**
     * 饭拖特惠
     */
    FAN_DEALS("FAN_DEALS"),

    /**
     *5折优惠
     */
    DISCOUNT_AND_ACTIVITY_STOCK("DISCOUNT_AND_ACTIVITY_STOCK"),

    /**
     *限制数量
     */
    LIMITED("LIMITED"),

    /**
     *返点
     */
    POINTS("POINTS"),

    /**
     *每日限量
     */
    DAY_LIMIT("DAY_LIMIT"),

    /**
     * 配送时间
     */
    GROUP_DELIVER_TIME("GROUP_DELIVER_TIME"),

    /**
     * vip卡
     */
    DISCOUNT_VIP("DISCOUNT_VIP"),


    /**
     * 月售
     */
    SALES_RANK("SALES_RANK"),

    /**
     * 月再购
     */
    REPURCHASE_RANK("REPURCHASE_RANK"),

    /**
     * 商家描述
     */
    DESCRIBE("DESCRIBE"),

    /**
     * vip
     */
    VIP("VIP"),
    /**
     * 饭拖接单
     */
    FAN_DEALS_VIP("FAN_DEALS_VIP"),
    /**
     * 用法
     */
    USE("USE"),
    /**
     * 场景
     */
    SCENE("SCENE"),
    /**
     * 款样
     */
    STYLE("STYLE"),

    /**
     * 闪电配送
     */
    FLASH_DELIVERY("FLASH_DELIVERY")
}
