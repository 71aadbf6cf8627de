/*
 * Maps font choices to the fontFamilyCompat ints; FontStyleInt lets lint restrict plain ints to
 * 0–2.
 */
package com.jalvabex.ca.common.widgets.basic

import androidx.annotation.IntDef

enum class FontStyleCompatEnum(val value: Int) {
    CH_FONT(0),
    EN_FONT(1),
    AUTO_LANGUAGE_FONT(2);

    companion object {
        @IntDef(0, 1, 2)
        @Retention(AnnotationRetention.SOURCE)
        annotation class FontStyleInt
    }
}
