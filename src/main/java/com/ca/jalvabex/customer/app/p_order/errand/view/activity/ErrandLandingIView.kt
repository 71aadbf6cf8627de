/*
 * Results the landing presenter hands back to the screen: success or failure of a nearby-address
 * query, and ad data for the banners, which may be null.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.activity

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAdsData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandNearbyAddressData

interface ErrandLandingIView: IView {
    fun onQueryAddressSuccess(data: ErrandNearbyAddressData)
    fun onQueryAddressFailed()
    /**
     * 展示跑腿广告
     * */
    fun showBannerView(data: ErrandAdsData?)
}
