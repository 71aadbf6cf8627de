package com.talmetec.talmetec.api.response.delivery;

import com.talmetec.talmetec.model.delivery.DeliveryGroupHour;

import java.util.ArrayList;

/**
 * The delivery times a delivery-times request returned (the body's {@code data}, read by Gson).
 */
public class GetDeliveryTimesResponse {
    public ArrayList<DeliveryGroupHour> data = new ArrayList<>();
}
