/*
 * Glide-backed image view for an item's special icon: it hides itself when the URL is null, empty
 * or blank, and otherwise shows itself and loads the URL.
 */
package com.ca.jalvabex.customer.app.p_goods.common.widgets

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.GlideImageViewCompat

/**
 * Desc: 商品特殊标识视图
 *
 */
class GoodsSpecialIconWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GlideImageViewCompat(context, attrs, defStyleAttr) {


    fun bindData(iconUrl: String?) {
        // GONE rather than INVISIBLE, so an absent icon takes no layout space.
        if (iconUrl.isNullOrEmptyOrBlank()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            load(iconUrl)
        }

    }


}
