/*
 * Reuses ShopProvider's binding for ranking rows whose type is SOAR_SHOP.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

import com.ca.jalvabex.customer.app.restaurantssearch.model.RankingListBean

class SoarProvider : ShopProvider() {
    override fun viewType(): Int {
        return RankingListBean.RankingType.SOAR_SHOP.type
    }
}
