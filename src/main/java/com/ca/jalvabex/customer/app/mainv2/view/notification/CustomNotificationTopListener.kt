/*
 * Callback the top notification view fires after either button hides it.
 */
package com.ca.jalvabex.customer.app.mainv2.view.notification

interface CustomNotificationTopListener {
    fun onCloseView()
}
