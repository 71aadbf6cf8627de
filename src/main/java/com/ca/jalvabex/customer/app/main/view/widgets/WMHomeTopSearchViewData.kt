/*
 * Holds the marquee list WMHomeTopSearchView binds; the list and its items may be null.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import com.ca.jalvabex.model.common.HomeMarqueeBean

data class WMHomeTopSearchViewData(
    val marqueeBeanList: List<HomeMarqueeBean?>?
)
