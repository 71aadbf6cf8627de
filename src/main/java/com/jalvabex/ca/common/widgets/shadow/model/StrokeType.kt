/*
 * Three stroke placements, each tagged with an integer code from 0 to 2.
 */
package com.jalvabex.ca.common.widgets.shadow.model

enum class StrokeType(val type:Int) {
    INSIDE(0),
    CENTER(1),
    OUTSIDE(2);
}
