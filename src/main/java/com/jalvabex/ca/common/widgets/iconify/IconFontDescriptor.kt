package com.jalvabex.ca.common.widgets.iconify

/**
 * An icon font: its .ttf in the assets and the icons it has.
 */
interface IconFontDescriptor {
    fun ttfFileName(): String

    fun characters(): Array<Icon>
}
