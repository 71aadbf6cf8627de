/*
 * Fetches one page of voucher orders and parses the JSON:API collection into a
 * VoucherListResponse. The page number and the includePending flag are fixed into the URL when the
 * request is built, so each page needs a new request. Missing primary data gives an empty list.
 */
package com.talmetec.talmetec.api.request.voucher

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.voucher.VoucherListResponse
import com.talmetec.talmetec.model.voucher.Voucher
import com.talmetec.talmetec.util.AppUtils

class GetVoucherOrderListRequest(
    page: Int,
    includePending: Boolean,
    listener: Response.Listener<VoucherListResponse>,
    errorListener: Response.ErrorListener
) : ApiRequest<VoucherListResponse>(
    Method.GET,
    UrlBuilder.getVouchersUrl(page, includePending),
    VoucherListResponse::class.java,
    listener,
    errorListener
) {

    override fun getResponse(networkResponse: NetworkResponse): Response<VoucherListResponse> {
        try {
            val stringResponse: String = getStringResponse(networkResponse)
            val jsonApiConverter =
                AppUtils.createJsonApiConverterIgnoringMaps(Voucher::class.java)
            val responseDocument =
                jsonApiConverter.readDocumentCollection(stringResponse.toByteArray(), Voucher::class.java)
            val vouchers: List<Voucher> = responseDocument.get() ?: emptyList()
            return Response.success(
                VoucherListResponse(vouchers),
                com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse)
            )
        } catch (e: Exception) {
            // Any exception while reading or converting the reply is wrapped as a VolleyError for
            // errorListener.
            return Response.error(VolleyError(e))
        }

    }
}
