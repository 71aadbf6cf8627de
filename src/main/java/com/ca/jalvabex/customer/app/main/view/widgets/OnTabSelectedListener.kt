/*
 * Single-method callback that reports the previously selected module type, which may be null, and
 * the newly selected type with its position.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import com.ca.jalvabex.model.common.AppModuleEnums

fun interface OnTabSelectedListener {
    fun onTabSelected(
        preType: AppModuleEnums?,
        directType: AppModuleEnums,
        directPosition: Int
    )
}
