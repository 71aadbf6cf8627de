package com.jalvabex.ca.coordinatorlayout

/**
 * 多类型嵌套子RecyclerView
 * @param value ①HIGH（优先级高）②NORMAL（各自消耗） ③ ROUTINE（优先级低）④ REVERSE（反向消耗）
 */
enum class NestedPriorityEnum(val value: Int) {
    /**
     * 优先级高
     */
    HIGH(1),

    /**
     * 普通
     */
    NORMAL(0),

    /**
     * 优先级低
     */
    ROUTINE(2),

    /**
     * 反向滑动优先级低
     */
    REVERSE(3)
}
