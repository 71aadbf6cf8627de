/*
 * Maps each distribution store build to its channel code string.
 */
package com.ca.jalvabex.model.common

enum class BuildChannel(val channel: String) {
    SAMSUNG("238700"),
    GOOGLE("351000"),
    HUAWEI("476230"),
    XIAOMI("557400"),
    OPPO("687500"),
    VIVO("762200"),
    YINGYONGBAO("868900"),
}
