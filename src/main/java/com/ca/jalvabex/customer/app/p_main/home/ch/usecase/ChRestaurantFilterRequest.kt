/*
 * Request body for the restaurant filter endpoint; only source has a default, null.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class ChRestaurantFilterRequest( val shippingType: String?, var link: String?, var keyword: String?
                                , var source: String? = null): BaseRequest()
