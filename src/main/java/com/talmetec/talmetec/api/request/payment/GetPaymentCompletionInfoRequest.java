/*
 * Loads a payment's completion details from a path that the caller supplies, and parses the
 * JSON:API document into a single PaymentInfo. The caller also sets the retry count, while the
 * timeout and backoff are fixed in the constructor.
 */
package com.talmetec.talmetec.api.request.payment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.payment.PaymentInfo;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.ktExt.UrlExtKt;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.github.jasminb.jsonapi.ResourceConverter;

public class GetPaymentCompletionInfoRequest extends ApiRequest<PaymentInfo> {

    /**
     * The URL is built from paymentUri by the toFullUrl extension rather than by UrlBuilder.
     */
    public GetPaymentCompletionInfoRequest(String paymentUri, int retries, Response.Listener<PaymentInfo> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlExtKt.toFullUrl(paymentUri), PaymentInfo.class, listener, errorListener);

        // Volley's DefaultRetryPolicy adds the current timeout times the multiplier after each
        // retry, so a multiplier of 1 doubles the timeout: 2500, then 5000, then 10000 ms. With
        // retries set to 3 there are at most four attempts.
        setRetryPolicy(new DefaultRetryPolicy(2500, retries, 1f));
    }

    @Override
    protected Response<PaymentInfo> getResponse(NetworkResponse response) {
        try {
            String responseStr = getStringResponse(response);

            // The converter knows only PaymentInfo. readDocument expects a single resource, and
            // document.get() returns the object mapped from it.
            ResourceConverter jsonApiConverter = AppUtils.createJsonApiConverterIgnoringMaps(PaymentInfo.class);
            JSONAPIDocument<PaymentInfo> document = jsonApiConverter.readDocument(responseStr.getBytes(), PaymentInfo.class);
            PaymentInfo paymentInfo = document.get();

            // Any exception during reading or conversion reaches the error listener wrapped in a
            // VolleyError, including a body that is not a valid JSON:API document.
            return Response.success(paymentInfo, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }
}
