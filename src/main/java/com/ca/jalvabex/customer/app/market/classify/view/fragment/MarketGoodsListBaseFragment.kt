package com.ca.jalvabex.customer.app.market.classify.view.fragment

import android.content.Context
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.jalvabex.ca.refresh_layout.CustomRefreshFooter
import com.jalvabex.ca.refresh_layout.CustomRefreshHeader

/**
 * 创建头部拉动View
 */
internal fun CustomRefreshHeader?.createClassifyHeaderView(context: Context?) {
    // Without a context the header is left unchanged, since its texts and colour need resources.
    if (context == null) {
        return
    }
    // A null header is tolerated so callers can pass an optional view directly.
    this?.apply {
        setRefreshHeaderText(
            context.getString(R.string.market_refresh_down),
            context.getString(R.string.market_refresh_ing),
            context.getString(R.string.market_refresh_up)
        )
        setTitleTextSize(12f)
        setImageSize(13.dp2px())
        setTitleTextColor(ContextCompat.getColor(context, R.color.color_999999))
    }
}

/**
 * 创建尾部拉动View
 */
internal fun CustomRefreshFooter?.createClassifyFooterView(context: Context?) {
    // Same rule as the header: without a context the footer is left as it is.
    if (context == null) {
        return
    }
    this?.apply {
        setRefreshFooterText(
            context.getString(R.string.market_load_up),
            context.getString(R.string.market_refresh_ing),
            context.getString(R.string.market_load_down),
            context.getString(R.string.market_load_no_more)
        )
        // Footer alone gets 30dp of vertical item padding; text size, icon size and colour match
        // the header.
        setItemPadding(0, 30.dp2px())
        setTitleTextSize(12f)
        setImageSize(13.dp2px())
        setTitleTextColor(ContextCompat.getColor(context, R.color.color_999999))
    }
}
