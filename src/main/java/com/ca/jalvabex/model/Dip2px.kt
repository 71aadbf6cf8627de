/*
 * Context extension that passes dip2px on to Utils.dip2px.
 */
package com.ca.jalvabex.model

import android.content.Context
import ca.jalvabex.common.utils.Utils

fun Context.dip2px(dpValue: Float): Int = Utils.dip2px(this, dpValue)
