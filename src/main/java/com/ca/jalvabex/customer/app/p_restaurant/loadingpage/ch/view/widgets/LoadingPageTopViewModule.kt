/*
 * Plain value holder for the header texts and background URL, each nullable.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.widgets

data class LoadingPageTopViewModule(
    val title:String?,
    val subTitle:String?,
    val bgUrl:String?
)
