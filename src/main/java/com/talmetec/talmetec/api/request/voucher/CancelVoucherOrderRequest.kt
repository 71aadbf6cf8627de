/*
 * Cancels a voucher order by sending a PUT to the cancel URL built from its order number, with the
 * reply parsed by ApiRequest as a BaseResponse.
 */
package com.talmetec.talmetec.api.request.voucher

import com.android.volley.Response
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.base.BaseResponse

class CancelVoucherOrderRequest(
    voucherOrderNumber: String,
    listener: Response.Listener<BaseResponse>,
    errorListener: Response.ErrorListener
) : ApiRequest<BaseResponse>(
    Method.PUT,
    UrlBuilder.getCancelVoucherUrl(voucherOrderNumber),
    BaseResponse::class.java,
    listener,
    errorListener
)
