/*
 * Holds the service regions list under the snake_case field service_regions, with a getter and
 * setter named after it; the list stays null until something sets it.
 */
package com.talmetec.talmetec.api.response.app;

import com.talmetec.talmetec.model.app.ServiceRegion;

import java.util.ArrayList;

/**
 * The service regions the server lists ("service_regions").
 */
public class GetServiceRegionsResponse {
    private ArrayList<ServiceRegion> service_regions;

    public ArrayList<ServiceRegion> getService_regions() {
        return service_regions;
    }

    public void setService_regions(ArrayList<ServiceRegion> service_regions) {
        this.service_regions = service_regions;
    }
}
