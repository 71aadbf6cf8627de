/*
 * Lets a view accept text and font styles as enum values.
 */
package com.jalvabex.ca.common.widgets.basic

interface TextStyleCompatInterface {

    fun setTextStyleCompat(textStyle: TextStyleCompatEnum)

    fun setFontStyleCompat(fontStyle: FontStyleCompatEnum)

}
