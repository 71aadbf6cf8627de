/*
 * Callback for a tap on a banner item, passing the item, which may be null, and its position.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import com.ca.jalvabex.model.common.BannerItemBean

interface EnDoubleBannerListener {
    fun onBannerItemClick(model: BannerItemBean?, itemPosition: Int)
}
