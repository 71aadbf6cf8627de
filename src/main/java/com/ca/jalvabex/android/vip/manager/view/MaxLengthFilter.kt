/*
 * Blocks input that would push the field past maxLength by dropping the whole insertion rather
 * than trimming it: with 298 characters present and nothing selected, pasting 5 gives 303, so
 * nothing is inserted.
 */
package com.ca.jalvabex.android.vip.manager.view

import android.text.InputFilter
import android.text.Spanned

internal class MaxLengthFilter(val maxLength: Int = 300) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return if (source.isNullOrEmpty()) {
            ""
        } else {
            val destCount = dest?.length ?: 0
            val sourceCount = source.length
            val totalCount = sourceCount.plus(destCount)
            if (totalCount > maxLength) {
                ""
            } else {
                source
            }
        }
    }
}
