package com.talmetec.talmetec.api.request.membership

import com.android.volley.Response
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.base.BaseResponse

/**
 *
 * *  Members Programs
 * *    Cancel a Subscription Payment Method Update
 *
 */
class CancelSubscriptionPaymentMethodUpdateRequest(
    subscriptionId: String?,
    cancellationUrl: String?,
    listener: Response.Listener<BaseResponse>?,
    errorListener: Response.ErrorListener?,
) :
    ApiRequest<BaseResponse>(
        com.android.volley.Request.Method.POST,
        cancellationUrl ?: (UrlBuilder.getCancelUpdateSubscriptionPaymentMethodUrlWithId(subscriptionId)),
        BaseResponse::class.java,
        listener,
        errorListener
    )
