/*
 * Callback that UserConfirmView fires when an unselected view is clicked.
 */
package com.ca.jalvabex.android.orderservice.view.widget

interface UserConfirmViewClickListener {
    fun viewClick()
}
