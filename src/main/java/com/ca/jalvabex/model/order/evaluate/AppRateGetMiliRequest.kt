/*
 * Request carrying an AppRateMiliType string, a rating number and a link id.
 */
package com.ca.jalvabex.model.order.evaluate

import ca.jalvabex.common.base.request.BaseRequest

class AppRateGetMiliRequest(
        /**
         * {@link AppRateMiliType}
         */
        val type:String?,
        val rateNum:Int?,
        val linkId:String?):BaseRequest() {
}
