package com.talmetec.talmetec.service;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.review.DriverReview;
import com.talmetec.talmetec.model.review.MealReview;

import java.util.List;

/**
 * An order's reviews: each meal's review is posted to the reviews endpoint, the driver's to the diner reviews endpoint,
 * each with its own fields as the body.
 */
public class ReviewService extends BaseService {

    public ReviewService(Context context) {
        super(context);
    }

    /** Resolves once every meal review is sent (at once for none); rejects with the first error. */
    public Promise submitMealReviews(List<MealReview> reviews) {
        return new Promise((callback, errorCallback) -> post(reviews, 0, callback, errorCallback));
    }

    private void post(List<MealReview> reviews, int index, com.talmetec.talmetec.api.promise.Callback<Object, Object> callback,
                      com.talmetec.talmetec.api.promise.Callback<Object, Object> errorCallback) {
        if (index >= reviews.size()) {
            callback.apply(null);
            return;
        }
        TalmetecApplication.getRequestQueue().add(new ApiRequest<>(Request.Method.POST, UrlBuilder.postReviewUrl(), Object.class,
                response -> post(reviews, index + 1, callback, errorCallback), errorCallback::apply)
                .setJson(new Gson().toJson(reviews.get(index))));
    }

    public Promise submitDriverReview(DriverReview review) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new ApiRequest<>(Request.Method.POST, UrlBuilder.postDriverReviewUrl(), Object.class, callback::apply,
                        errorCallback::apply).setJson(new Gson().toJson(review))));
    }
}
