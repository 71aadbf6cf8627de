/*
 * Holds a party size and a date that is formatted once, at construction, as date and time with a
 * numeric zone offset. getJSONObject serializes both under the party_size and datetime keys.
 */
package com.talmetec.talmetec.model.meal;

import androidx.annotation.NonNull;

import com.talmetec.talmetec.util.DateUtils2;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Reservation {
    private final int partySize;
    private final String dateString;

    public Reservation(int partySize, @NonNull Date datetime) {
        this.partySize = partySize;
        this.dateString = DateUtils2.formatDate(datetime, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public JSONObject getJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("party_size", partySize);
            jsonObject.put("datetime", dateString);
        } catch (JSONException e) {
            // A failed put is only printed, so the returned object may lack keys.
            e.printStackTrace();
        }

        return jsonObject;
    }
}
