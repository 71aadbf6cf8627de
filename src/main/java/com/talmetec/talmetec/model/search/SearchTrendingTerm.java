/*
 * Holds one service region's trending search terms as read by Gson, which fills each field from
 * the snake_case key named in its @SerializedName annotation. The regular and foreign term lists
 * are kept apart. Getters return the stored lists themselves, so a caller that edits a returned
 * list changes this object.
 */
package com.talmetec.talmetec.model.search;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SearchTrendingTerm {
    @SerializedName("service_region_id")
    private int serviceRegionId;

    @SerializedName("service_region_name")
    private String serviceRegionName;

    /**
     * Stays null when the key is missing from the JSON, since the field has no initializer; check
     * it before iterating.
     */
    @SerializedName("trending_search_terms")
    private ArrayList<String> trendingSearchTerms;

    @SerializedName("foreign_trending_search_terms")
    private ArrayList<String> foreignTrendingSearchTerms;


    public ArrayList<String> getForeignTrendingSearchTerms() {
        return foreignTrendingSearchTerms;
    }

    public int getServiceRegionId() {
        return serviceRegionId;
    }

    public String getServiceRegionName() {
        return serviceRegionName;
    }

    public ArrayList<String> getTrendingSearchTerms() {
        return trendingSearchTerms;
    }

    public void setForeignTrendingSearchTerms(ArrayList<String> foreignTrendingSearchTerms) {
        this.foreignTrendingSearchTerms = foreignTrendingSearchTerms;
    }

    public void setServiceRegionId(int serviceRegionId) {
        this.serviceRegionId = serviceRegionId;
    }

    public void setServiceRegionName(String serviceRegionName) {
        this.serviceRegionName = serviceRegionName;
    }

    public void setTrendingSearchTerms(ArrayList<String> trendingSearchTerms) {
        this.trendingSearchTerms = trendingSearchTerms;
    }
}
