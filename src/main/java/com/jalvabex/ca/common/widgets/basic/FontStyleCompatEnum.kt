package com.jalvabex.ca.common.widgets.basic

/**
 * These ints must match the fontFamilyCompat attribute values read in AppCompatTextView.
 */
enum class FontStyleCompatEnum(val value: Int) {
    CH_FONT(0),
    EN_FONT(1),
    AUTO_LANGUAGE_FONT(2),
}
