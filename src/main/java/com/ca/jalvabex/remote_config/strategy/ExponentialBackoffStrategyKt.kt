package com.ca.jalvabex.remote_config.strategy

/**
 * 循环的重试次数
 */
const val ERROR_LOOP_MAX_COUNT = 3
/**
 * 循环重试初始的时间 10s
 */
const val ERROR_LOOP_MIN_TIME = 10000L
