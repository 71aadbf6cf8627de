/*
 * Pairs each goods list style with its string code, "1" or "2".
 */
package com.ca.jalvabex.model.common

enum class GoodsListStyleEnum(val style: String) {
    NORMAL("1"),
    SPECIAL("2");


}
