/*
 * Turns an HTML string into a flat list of text and image items in document order. It parses the
 * string with Jsoup, then walks the body's element tree recursively.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

internal object HtmlParser {

    fun parse(html: String?): List<HtmlItem> {
        val result = mutableListOf<HtmlItem>()
        // Null, empty or blank input returns an empty list without invoking Jsoup.
        if (html.isNullOrEmptyOrBlank()) return result
        val htmlDocument = Jsoup.parse(html!!)
        val body = htmlDocument.body()
        parseElement(body, result)
        return result
    }

    // Collects non-blank <p> text and <img> sources, descending into any other element
    private fun parseElement(element: Element, result: MutableList<HtmlItem>) {
        for (e in element.children()) {
            val ed = e
            val tag = ed.tagName()
            if (tag == "p") {
                // ownText takes only the paragraph's direct text, and its children are not
                // visited. For example, <p>Hi<b>there</b></p> yields only "Hi", and an <img>
                // nested in a <p> is skipped.
                val text = ed.ownText().trim()
                if (text.isNotEmpty()) {
                    result.add(HtmlItem.HtmlTextItem(text))
                }
            } else if (tag == "img") {
                val src = ed.attr("src").trim()
                if (src.isNotEmpty()) result.add(HtmlItem.HtmlImageItem(src))
            } else {
                parseElement(ed, result)
            }
        }
    }

}
