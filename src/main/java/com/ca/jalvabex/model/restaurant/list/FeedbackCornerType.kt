/*
 * Corner rounding options, each paired with a fixed integer code from 0 to 3.
 */
package com.ca.jalvabex.model.restaurant.list

// 圆角的方向
enum class FeedbackCornerType(val type: Int) {
    TOP_CORNER_BOTTOM_NORMAL(0),    //0 上侧圆角，下侧普通
    BOTTOM_CORNER_TOP_NORMAL(1),    //1 下侧圆角，上侧普通
    ALL_CORNER(2),                  //2 上下侧都是圆角
    RIGHT_ANGLE(3),                 //3 直角，没有圆角
}
