/*
 * Fetches the list of deal collections and wraps the parsed JSON:API collection in a
 * DealCollectionsResponse. A performance event starts when the request object is built and ends
 * when its network response is handed to getResponse. The timed span therefore covers the time
 * from construction to the reply's arrival, but not the parsing.
 */
package com.talmetec.talmetec.api.request.voucher

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.talmetec.talmetec.api.UrlBuilder
import com.talmetec.talmetec.api.request.base.ApiRequest
import com.talmetec.talmetec.api.response.voucher.DealCollectionsResponse
import com.talmetec.talmetec.managers.PerformanceManager
import com.talmetec.talmetec.model.analytics.EmbraceMoment
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.model.voucher.DealCollection
import com.talmetec.talmetec.util.AppUtils

class GetDealCollectionsRequest(
    listener: Response.Listener<DealCollectionsResponse>,
    errorListener: Response.ErrorListener
) : ApiRequest<DealCollectionsResponse>(
    Method.GET, UrlBuilder.getDealCollectionsUrl(),
    DealCollectionsResponse::class.java,
    listener,
    errorListener
) {

    /**
     * Timing starts at construction, not when the request queue actually sends it. Building the
     * request without sending it leaves the event open.
     */
    init {
        PerformanceManager.startEmbraceEvent(EmbraceMoment.REQUEST_DELIVERY_VOUCHER_COLLECTIONS)
    }

    override fun getResponse(networkResponse: NetworkResponse): Response<DealCollectionsResponse> {
        // Ending the event before the try means it is closed even when parsing fails.
        PerformanceManager.endEmbraceEvent(EmbraceMoment.REQUEST_DELIVERY_VOUCHER_COLLECTIONS)
        try {
            val stringResponse: String = getStringResponse(networkResponse)
            // Deal is registered alongside DealCollection so the converter can map the Deal
            // resources that collections carry.
            val jsonApiConverter = AppUtils.createJsonApiConverterIgnoringMaps(
                DealCollection::class.java, Deal::class.java
            )
            val responseDocument =
                jsonApiConverter.readDocumentCollection(stringResponse.toByteArray(), DealCollection::class.java)
            // Missing primary data becomes an empty list, so the response never wraps null.
            val collections: List<DealCollection> = responseDocument.get() ?: emptyList()
            return Response.success(
                DealCollectionsResponse(collections),
                com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse)
            )
        } catch (e: Exception) {
            return Response.error(VolleyError(e))
        }

    }
}
