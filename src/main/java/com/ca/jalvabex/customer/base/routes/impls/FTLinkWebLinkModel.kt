/*
 * Holds a web link's URL, title and display flags, all nullable.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class FTLinkWebLinkModel (
    val url : String?,
    val isFullScreen : Boolean?,
    val lucency : Boolean?,
    val title : String?,
    val isLogin : Boolean?
)
