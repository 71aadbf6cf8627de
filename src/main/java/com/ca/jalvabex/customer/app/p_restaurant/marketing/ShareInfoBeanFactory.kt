/*
 * Maps a share payload to the ShareModel that a share dialog displays. It picks an adapter by the
 * payload's runtime type and returns null when no adapter fits.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing

import ca.jalvabex.common.shareinfo.ShareInfoBean
import ca.jalvabex.common.ui.share.adapter.OrderBannerShareModelAdapter

import com.ca.jalvabex.customer.app.p_restaurant.marketing.adapter.H5ActivityShareModelAdapter
import com.ca.jalvabex.customer.app.p_restaurant.marketing.adapter.H5CloudLadderShareModelAdapter
import com.ca.jalvabex.customer.app.p_restaurant.marketing.adapter.H5ComponentShareModelAdapter
import com.ca.jalvabex.customer.app.p_restaurant.marketing.adapter.RestaurantShareModelAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.business.bridge.component.HybridShareComponent
import com.ca.jalvabex.customer.business.h5.ShareBean
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import com.jalvabex.ca.share.model.ShareModel

object ShareInfoBeanFactory {

    /**
     * The type checks run in order and the first match wins, and each match creates a fresh
     * adapter. D is unconstrained, so a null argument, or an object of any other type, matches no
     * branch and falls through to null.
     */
    fun <D> convert(shareEntity: D): ShareModel? {
        if (shareEntity is RestaurantShareEntity) {
            return RestaurantShareModelAdapter().createShareModel(shareEntity)
        } else if (shareEntity is ShareInfoBean) {
            return H5ActivityShareModelAdapter().createShareModel(shareEntity)
        } else if (shareEntity is ShareBean) {
            return H5CloudLadderShareModelAdapter().createShareModel(shareEntity)
        }else if (shareEntity is HybridShareComponent.ShareComponent.ShareComponentData) {
            return H5ComponentShareModelAdapter().createShareModel(shareEntity)
        } else if (shareEntity is OrderBannerShareBean) {
            return OrderBannerShareModelAdapter().createShareModel(shareEntity)
        }
        // Reached for unsupported types, so callers must cope with a null model.
        return null
    }
}
