package com.jalvabex.ca.common.widgets.iconify

/**
 * One glyph of an icon font: the key written in text as "{key}" and the font character.
 */
interface Icon {
    fun key(): String

    fun character(): Char
}
