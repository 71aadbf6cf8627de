/*
 * Carries a review id with the review text and a comment text, all set once by the constructor
 * into package-private fields.
 */
package com.ca.jalvabex.model.restaurant.evaluate.request;

public class EvaluateTranslateRequest {

    String reviewId;
    String reviewText;
    String commentText;

    public EvaluateTranslateRequest(String reviewId, String reviewText, String commentText) {
        this.reviewId = reviewId;
        this.reviewText = reviewText;
        this.commentText = commentText;
    }
}
