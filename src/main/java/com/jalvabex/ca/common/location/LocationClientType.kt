/*
 * Numeric codes identifying which location client is in use, with 0 for the platform client.
 */
package com.jalvabex.ca.common.location

/**
 * 使用的定位客户端类型
 */
enum class LocationClientType(val type:Int) {
    GMS(1),
    HMS(2),
    SYS(0)
}
