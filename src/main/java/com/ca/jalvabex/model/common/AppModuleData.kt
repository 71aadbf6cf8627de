/*
 * Plain holder for a module's type, name and path.
 */
package com.ca.jalvabex.model.common

data class AppModuleData(
    val type: Int?,
    val name: String?,
    val path: String?,
)
