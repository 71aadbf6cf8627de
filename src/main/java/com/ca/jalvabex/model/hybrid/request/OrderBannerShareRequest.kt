/*
 * Request model that adds a nullable source link to BaseRequest.
 */
package com.ca.jalvabex.model.hybrid.request

import ca.jalvabex.common.base.request.BaseRequest

class OrderBannerShareRequest(val sourceLink: String?) : BaseRequest()
