/*
 * Request carrying nullable goods and restaurant ids for an evaluation query.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase

import ca.jalvabex.common.base.request.BaseRequest

class QueryGoodsDetailEvaluateRequest(val goodsId: String?, val restaurantId: String?) : BaseRequest()
