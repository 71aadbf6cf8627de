package com.talmetec.talmetec.api.response.lunch;

import com.talmetec.talmetec.model.lunch.Stop;

import java.util.ArrayList;

/**
 * The lunch stops the stops request returned.
 */
public class GetStopsResponse {
    public ArrayList<Stop> stops;

    public GetStopsResponse(ArrayList<Stop> stops) {
        this.stops = stops;
    }
}
