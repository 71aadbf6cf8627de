/*
 * Bundles a page number, a session id and an order serial string into private fields fixed at
 * construction, with no accessors.
 */
package com.ca.jalvabex.model.restaurant.evaluate.request;

/**
 * Description My评价列表请求参数
 */
public class MyReviewsEvaluateRequest {
    private int page;
    private String sessionId;
    private String orderSn;

    public MyReviewsEvaluateRequest(int page, String sessionId, String orderSn) {
        this.page = page;
        this.sessionId = sessionId;
        this.orderSn = orderSn;
    }
}
