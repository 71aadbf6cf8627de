package com.talmetec.talmetec.service;

import android.content.Context;

import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.user.GetUserSmsConsentRequest;
import com.talmetec.talmetec.app.TalmetecApplication;

/**
 * The user's consent to marketing text messages, as the server keeps it.
 */
public class SmsConsentService extends BaseService {

    public SmsConsentService(Context context) {
        super(context);
    }

    /**
     * Loads the user's consent state (whether to ask, and what); resolves with the response.
     */
    public Promise fetchConsent(String userId) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetUserSmsConsentRequest(userId, callback::apply, errorCallback::apply)));
    }
}
