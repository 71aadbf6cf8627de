/*
 * Callback for a tap on a category, passing its link and position.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

interface EnCategoryListener {
    fun onCategoryItemClick(link: String?,itemPosition:Int)
}
