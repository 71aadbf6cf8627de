/*
 * Speeds in pixels per second, since BottomSlideStrategy uses SLOW to turn a height into
 * milliseconds.
 */
package com.ca.jalvabex.other.bottomview.view.delegate

/**
 * 动画速度
 */
object Speed {
    const val FAST = 800f
    const val NORMAL = 500f
    const val SLOW = 300f
}
