/*
 * Callbacks that a top search bar sends to its host: scan, search with keyword and source, address
 * change, and opening a link.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

interface OnWMHomeTopSearchViewListener {

    fun onScanClick()

    fun onSearch(keyword: String?, keywordSource: String?, directSearch: Boolean)

    fun onChangeAddress()

    fun onSkipLink(link: String?)

}
