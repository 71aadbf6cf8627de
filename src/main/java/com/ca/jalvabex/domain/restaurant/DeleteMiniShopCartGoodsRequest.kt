/*
 * Carries a cart id and the list of item ids to delete; the id, the list and its entries may all
 * be null.
 */
package com.ca.jalvabex.domain.restaurant

import ca.jalvabex.common.base.request.BaseRequest

data class DeleteMiniShopCartGoodsRequest(val cartId: String?, val itemId: List<String?>?) :
    BaseRequest()
