/*
 * Holds the module tab items; MainModuleTabView treats a null list as empty.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

data class MainModuleTabViewData(
    val types: List<MainModuleTabItem>?,
)
