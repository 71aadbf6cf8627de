package com.talmetec.talmetec.api.response.delivery;

import com.talmetec.talmetec.model.delivery.DeliveryGroup;

import java.util.ArrayList;

/**
 * The delivery groups that serve a position, and the response meta's {@code show} value (as text).
 */
public class GetDeliveryGroupsResponse {
    public ArrayList<DeliveryGroup> mDeliveryGroups;
    public String mShow;

    public GetDeliveryGroupsResponse(ArrayList<DeliveryGroup> deliveryGroups, String show) {
        mDeliveryGroups = deliveryGroups;
        mShow = show;
    }
}
