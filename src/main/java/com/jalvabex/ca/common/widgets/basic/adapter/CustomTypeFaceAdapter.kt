/*
 * Common contract for the typeface builders TextStyleCompatHelper chooses among, taking raw style
 * ints.
 */
package com.jalvabex.ca.common.widgets.basic.adapter

import android.content.Context
import android.graphics.Typeface

abstract class CustomTypeFaceAdapter {

    abstract fun createTypeFace(
        context: Context,
        styleInt: Int,
        fontStyle: Int
    ): Typeface?
}
