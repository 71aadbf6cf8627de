package com.jalvabex.ca.map.setting

/**
 * 镜头（viewport）的过渡策略。
 */
enum class ViewPortTransitionEnum {
    /** 使用 SDK 的默认过渡。 */
    DEFAULT,

    /** 立即切换镜头（无动画）。 */
    IMMEDIATE,

    /** 不执行任何镜头过渡。 */
    NONE,
}
