package com.talmetec.talmetec.api.response.order;

/** A position the location request read: its latitude and longitude. */
public class GetLocationResponse {
    private final double latitude;
    private final double longitude;

    public GetLocationResponse(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
