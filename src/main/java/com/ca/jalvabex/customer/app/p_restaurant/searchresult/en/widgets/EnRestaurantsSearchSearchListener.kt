package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.widgets

/**
 *  description ：Listener search box click events on the result page
 */
interface EnRestaurantsSearchSearchListener {
    /**
     * Click the back button
     */
    fun onSearchBackClick()

    /**
     * It can be input boxes or text
     */
    fun onSearchInfoClick()

    /**
     * Click the search button on the soft keyboard
     */
    fun onEditTextSearchClick()

    /**
     * Click the [x] button
     */
    fun onCloseClick()
}
