package com.ca.jalvabex.model.vip.constants

/**
 * 梅菜开关枚举类
 */
enum class VipOpenGradeEnum(val grade: Int) {
    /**
     * 未开启
     */
    NON_OPEN(0),

    /**
     * 已开启
     */
    OPEN(1)
}
