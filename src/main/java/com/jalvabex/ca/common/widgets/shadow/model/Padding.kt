package com.jalvabex.ca.common.widgets.shadow.model

/**
 * The padding a shadow layout was asked for, before the stroke allowance is added.
 */
data class Padding(var start: Int, var top: Int, var end: Int, var bottom: Int) {

    fun setPadding(start: Int, top: Int, end: Int, bottom: Int) {
        this.start = start
        this.top = top
        this.end = end
        this.bottom = bottom
    }
}
