/*
 * Maps text styles to textStyleCompat ints; NORMAL is 0 though declared second, so rely on value,
 * not ordinal.
 */
package com.jalvabex.ca.common.widgets.basic

import androidx.annotation.IntDef

enum class TextStyleCompatEnum(val value: Int) {
    BOLD(1),
    NORMAL(0),
    ITALIC(2),
    MIDDLE(3),
    BOLD_ITALIC(4);

    companion object {
        @IntDef(0, 1, 2, 3, 4)
        @Retention(AnnotationRetention.SOURCE)
        annotation class TextStyleInt
    }
}
