/*
 * Describes one main-module tab: the module type it selects, plus optional text, colour, source
 * and theme display values.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import com.ca.jalvabex.model.common.AppModuleEnums

data class MainModuleTabItem(
    val type: AppModuleEnums,
    val isSelectedTheme: Boolean = false,
    val title: String? = null,
    val subTitle: String? = null,
    val textColor: String? = null,
    val sourcePage: String? = null,
    val themeCode: String? = null
)
