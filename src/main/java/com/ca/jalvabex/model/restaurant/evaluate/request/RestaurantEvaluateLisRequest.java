/*
 * Groups an owner id, a page number, a category id and a session id into private fields that only
 * the constructor sets.
 */
package com.ca.jalvabex.model.restaurant.evaluate.request;

public class RestaurantEvaluateLisRequest {

    private String ownerId;
    private int page;
    private String categoryId;
    private String sessionId;

    public RestaurantEvaluateLisRequest(String ownerId, int page, String categoryId, String sessionId) {
        this.ownerId = ownerId;
        this.page = page;
        this.categoryId = categoryId;
        this.sessionId = sessionId;
    }
}
