/*
 * Abstract multi-type adapter base over BaseMultiItemAdapter that starts empty by default.
 */
package com.jalvabex.ca.dapter

import com.chad.library.adapter4.BaseMultiItemAdapter

abstract class FTBaseMultiItemAdapter<T : Any>(items: List<T> = emptyList()) :
    BaseMultiItemAdapter<T>(items)
