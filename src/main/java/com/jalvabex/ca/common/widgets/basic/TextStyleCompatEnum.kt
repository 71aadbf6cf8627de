package com.jalvabex.ca.common.widgets.basic

/**
 * These ints must match the textStyleCompat attribute values. The declaration order differs from
 * the value order, so compare by value, never by ordinal.
 */
enum class TextStyleCompatEnum(val value: Int) {
    BOLD(1),
    NORMAL(0),
    ITALIC(2),
    MIDDLE(3),
    BOLD_ITALIC(4),
}
