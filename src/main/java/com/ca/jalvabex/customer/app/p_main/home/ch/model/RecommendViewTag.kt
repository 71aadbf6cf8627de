package com.ca.jalvabex.customer.app.p_main.home.ch.model

/*<editor-fold desc="推荐商品【标签】">*/
enum class RecommendViewTag(val tag: String) {
    /**
     * Each tag string equals the constant's own name.
     */
    RED("RED"),//红色
    YELLOW("YELLOW"),//黄色
    BROWN("BROWN");//棕色
}
/*</editor-fold> 推荐商品【标签】>*/
