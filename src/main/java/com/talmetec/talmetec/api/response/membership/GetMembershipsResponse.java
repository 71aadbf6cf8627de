package com.talmetec.talmetec.api.response.membership;

import com.talmetec.talmetec.model.membership.Membership;

import java.util.ArrayList;

/** The memberships a membership request read (offered or subscribed ones). */
public class GetMembershipsResponse {
    public final ArrayList<Membership> mMemberships;

    public GetMembershipsResponse(ArrayList<Membership> memberships) {
        this.mMemberships = memberships;
    }
}
