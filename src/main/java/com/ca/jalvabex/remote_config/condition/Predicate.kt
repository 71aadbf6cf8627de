package com.ca.jalvabex.remote_config.condition

interface Predicate<I> {

    /**
     * 条件判断
     */
    fun predicate(input: I): Boolean
}
