/*
 * Callback that receives the banner item tapped in EnDoubleThreeBannerView.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import com.ca.jalvabex.model.common.BannerItemBean

interface EnDoubleThreeListener {

    fun onBannerItemClick(model: BannerItemBean)
}
