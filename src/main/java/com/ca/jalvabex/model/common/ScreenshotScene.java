package com.ca.jalvabex.model.common;

/**
 * decription: 截屏相关的场景名
 */

public enum ScreenshotScene {
    //订单列表调查问卷 场景
    SCENE_ORDER_LIST("ORDER_LIST"),

    //订单详情候补 场景
    SCENE_ORDER_DETAIL("ORDER_DETAIL"),

    //餐厅候补 操作
    SCENE_RESTAURANT_LIST("RESTAURANT_LIST"),

    //商品详情候补 操作
    SCENE_RESTAURANT_DETAIL("RESTAURANT_DETAIL");

    private String name;

    /**
     * The string passed in is kept separately from the constant's Java name and returned by
     * getName, for example "ORDER_LIST" for SCENE_ORDER_LIST.
     */
    ScreenshotScene(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
