/*
 * Fetches the credit history with a GET and merges two JSON arrays from the response object,
 * credit_additions and credit_deductions, into one list of Transaction objects. Additions come
 * first in server order and deductions follow, and the merged list is not re-sorted by date. A
 * failure to read the body as a string goes to the error listener as a VolleyError, while JSON
 * parsing is handled in a separate second block.
 */
package com.talmetec.talmetec.api.request.payment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.response.payment.GetCreditTransactionsResponse;
import com.talmetec.talmetec.model.payment.Transaction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCreditTransactionsRequest extends ApiRequest<GetCreditTransactionsResponse> {

    public GetCreditTransactionsRequest(Response.Listener<GetCreditTransactionsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getCreditTransactionsUrl(), GetCreditTransactionsResponse.class, listener, errorListener);
    }

    @Override
    protected Response<GetCreditTransactionsResponse> getResponse(NetworkResponse response) {
        // Declared outside the first try so that the text is still in scope for the second block,
        // which treats JSON errors apart from read errors.
        String responseStr;
        try {
            responseStr = getStringResponse(response);
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }

        try {

            JSONObject reader = new JSONObject(responseStr);
            ArrayList<Transaction> transactions = new ArrayList<>();

            // optString returns a value instead of throwing when a field is absent, so a partial
            // entry still yields a Transaction; each addition keeps the server's amount text
            // unchanged.
            JSONArray credit_additions = reader.optJSONArray("credit_additions");
            for (int i = 0; i < credit_additions.length(); i++) {
                JSONObject object = credit_additions.getJSONObject(i);
                Transaction transaction = new Transaction();
                transaction.created_at = object.optString("created_at");
                transaction.amount = object.optString("amount");
                transaction.note = object.optString("note");
                transactions.add(transaction);
            }

            JSONArray credit_deductions = reader.optJSONArray("credit_deductions");
            for (int i = 0; i < credit_deductions.length(); i++) {
                JSONObject object = credit_deductions.getJSONObject(i);
                Transaction transaction = new Transaction();
                transaction.created_at = object.optString("created_at");
                // Deductions are marked only by putting a minus sign before the text, so "5.00"
                // becomes "-5.00"; no number is parsed here.
                transaction.amount = "-" + object.optString("amount");
                transaction.note = object.optString("note");
                transactions.add(transaction);
            }

            // Callers can tell additions from deductions only by the sign on amount, since both
            // kinds share one list and one type.
            GetCreditTransactionsResponse credits = new GetCreditTransactionsResponse(transactions);
            return Response.success(credits, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Throwable e) {
            // ignore this exception
        }

        return null;
    }
}
