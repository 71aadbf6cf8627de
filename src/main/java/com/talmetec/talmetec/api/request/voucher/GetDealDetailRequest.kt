/*
 * Fetches one deal by id from its detail URL. The reply is parsed as a single JSON:API DealDetail
 * resource and delivered with the reply's cache headers. A reply without primary data gives the
 * listener null. Any parsing exception goes to errorListener as a VolleyError.
 */
package com.talmetec.talmetec.api.request.voucher

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.model.voucher.DealDetail
import com.talmetec.talmetec.util.AppUtils

class GetDealDetailRequest(
    dealId: String,
    listener: Response.Listener<DealDetail>,
    errorListener: Response.ErrorListener
) : ApiRequest<DealDetail>(
    Method.GET, UrlBuilder.getDealDetailUrl(dealId),
    DealDetail::class.java,
    listener,
    errorListener
) {

    override fun getResponse(networkResponse: NetworkResponse): Response<DealDetail> {
        try {
            val stringResponse: String = getStringResponse(networkResponse)
            val jsonApiConverter = AppUtils.createJsonApiConverterIgnoringMaps(DealDetail::class.java)
            val responseDocument =
                jsonApiConverter.readDocument(stringResponse.toByteArray(), DealDetail::class.java)
            val body: DealDetail? = responseDocument.get()
            return Response.success(
                body,
                com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse)
            )
        } catch (e: Exception) {
            return Response.error(VolleyError(e))
        }

    }
}
