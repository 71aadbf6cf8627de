/*
 * Request model that adds a nullable channel to BaseRequest.
 */
package com.ca.jalvabex.model.hybrid.request

import ca.jalvabex.common.base.request.BaseRequest

class LocalLifeGuideInfoRequest(val channel: String?) : BaseRequest()
