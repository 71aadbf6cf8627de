package com.jalvabex.ca.map_launcher

enum class AvoidEnum(val value: String) {
    /**
     * Letters are concatenated by AvoidValue.convert.
     */
    AVOID_T("t"),  //收费
    AVOID_H("h"),  //高速
    AVOID_F("f")   //渡轮
}
