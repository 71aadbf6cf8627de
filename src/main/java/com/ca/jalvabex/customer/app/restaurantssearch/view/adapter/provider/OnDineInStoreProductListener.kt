/*
 * Callbacks for taps on stores, products and notes in dine-in search results.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

interface OnDineInStoreProductListener {

    fun onStoreClick(link: String,dataType: String?)

    fun onProductClick(link: String,dataType: String?)

    //笔记链接
    fun onNoteClick(link: String)
}
