package com.talmetec.talmetec.model.waitlist;

import org.json.JSONObject;

/**
 * A link into the waiting list (a Branch link's parameters): the party it names.
 */
public class WaitlistDeepLink {
    private final String waitListPartyId;

    public WaitlistDeepLink(JSONObject params) {
        waitListPartyId = params.optString("waitlist_party_id", null);
    }

    public String getWaitListPartyId() {
        return waitListPartyId;
    }
}
