package com.ca.jalvabex.customer.app.pickupv2.model;

/**
 * A map point sent with the pickup recommendation request (the map's center and corners).
 */
public class LocationBean {
    private double lat;
    private double lon;

    public LocationBean(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
