/*
 * Request body for the recommend call, carrying sn; it is open so subclasses can add fields.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase

import ca.jalvabex.common.base.request.BaseRequest

open class PursuitRecommendRequest(val sn: String?) : BaseRequest()
