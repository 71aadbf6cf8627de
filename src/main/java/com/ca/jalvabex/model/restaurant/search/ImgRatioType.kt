/*
 * Names the two cover image shapes that a post's ratio string can select.
 */
package com.ca.jalvabex.model.restaurant.search

enum class ImgRatioType(val type: String) {
    LANDSCAPE("LANDSCAPE"),     //横屏，默认 1:1
    PORTRAIT("PORTRAIT"),          //竖屏 3:4
}
