/*
 * The two HtmlParser output kinds: trimmed paragraph text, or a trimmed image src value.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

internal sealed class HtmlItem {
    data class HtmlTextItem(val text: String) : HtmlItem()

    data class HtmlImageItem(val imageUrl: String) : HtmlItem()
}
