package com.jalvabex.ca.coordinatorlayout

/**
 * 嵌套RecyclerView优先级注解
 *
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class NestedPriority
