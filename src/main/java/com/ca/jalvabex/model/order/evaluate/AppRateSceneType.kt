package com.ca.jalvabex.model.order.evaluate

/**
 * app评价场景策略
 */
enum class AppRateSceneType(val type: String) {
    //首页场景0
    SCENE_HOME("0"),
    //评价成功的场景1
    SCENE_EVALUATE_SUCCESS("1"),
    //购买VIP成功的场景2
    SCENE_BUY_VIP_SUCCESS("2");
}
