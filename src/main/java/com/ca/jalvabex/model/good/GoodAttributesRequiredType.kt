/*
 * Lists three requirement states, each with its lowercase string code.
 */
package com.ca.jalvabex.model.good

/**
 * 属性是否必选
 */
enum class GoodAttributesRequiredType(val type: String) {
    NORMAL("normal"),
    PASS("pass"),
    FAIL("fail")
}
