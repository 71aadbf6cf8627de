/*
 * Fetches the member's savings with a GET to UrlBuilder's member savings URL. There is no
 * getResponse override, so turning the body into a MemberSaving is left to ApiRequest, which is
 * given MemberSaving.class.
 */
package com.talmetec.talmetec.api.request.payment;

import com.android.volley.Response;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.user.MemberSaving;

public class GetMemberSavingsRequest extends ApiRequest<MemberSaving> {

    public GetMemberSavingsRequest(Response.Listener<MemberSaving> listener, Response.ErrorListener errorListener) {
        super(Method.GET, UrlBuilder.getMemberSavings(), MemberSaving.class, listener, errorListener);
    }
}
