/*
 * Holds a path and a user name, either of which may be null.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class MiniProgramModel(
    val path: String?,
    val userName: String?
)
