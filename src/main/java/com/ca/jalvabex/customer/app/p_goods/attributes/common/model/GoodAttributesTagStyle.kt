/*
 * Groups the text color, background drawable and text for one tag.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.model

import android.graphics.drawable.Drawable

data class GoodAttributesTagStyle(
    val textColor: Int,
    val background: Drawable,
    val text: CharSequence,
)
