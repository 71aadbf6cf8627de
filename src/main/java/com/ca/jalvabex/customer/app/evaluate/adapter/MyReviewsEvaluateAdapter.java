/*
 * Multi-type list of reviews. Each RestaurantEvaluateViewTypeBean's getType picks which of four
 * item providers (big image, equal image, three images, normal) draws its row. All four providers
 * are given one shared inner listener, which forwards onTimeZoneConsistency and its order id to
 * the outer listener that the owner sets with setOnViewClickListener. Because that listener is
 * read on every call, it can be set or replaced after the providers are registered.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter;

import com.ca.jalvabex.customer.app.evaluate.adapter.provider.evaluatelist.ReviewsEvaluateBaseItemProvider;
import com.ca.jalvabex.customer.app.evaluate.adapter.provider.evaluatelist.ReviewsEvaluateBigImageItemProvider;
import com.ca.jalvabex.customer.app.evaluate.adapter.provider.evaluatelist.ReviewsEvaluateEqualImageItemProvider;
import com.ca.jalvabex.customer.app.evaluate.adapter.provider.evaluatelist.ReviewsEvaluateNormalImageItemProvider;
import com.ca.jalvabex.customer.app.evaluate.adapter.provider.evaluatelist.ReviewsEvaluateThreeImageItemProvider;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean;
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper;

import java.util.List;

public class MyReviewsEvaluateAdapter extends MultipleItemRvAdapterWrapper<RestaurantEvaluateViewTypeBean> {
    ReviewsEvaluateBigImageItemProvider bigImageItemProvider = new ReviewsEvaluateBigImageItemProvider();
    ReviewsEvaluateEqualImageItemProvider equalImageItemProvider = new ReviewsEvaluateEqualImageItemProvider();
    ReviewsEvaluateThreeImageItemProvider threeImageItemProvider = new ReviewsEvaluateThreeImageItemProvider();
    ReviewsEvaluateNormalImageItemProvider normalImageItemProvider = new ReviewsEvaluateNormalImageItemProvider();
    private OnViewClickListener listener;
    public MyReviewsEvaluateAdapter(List<RestaurantEvaluateViewTypeBean> data) {
        super(data);
    }
    public void setOnViewClickListener(OnViewClickListener listtner) {
        this.listener = listtner;
    }
    @Override
    protected int getViewType(RestaurantEvaluateViewTypeBean bean) {
        // The returned value has to equal the type a registered provider handles, or no provider
        // is found for that row.
        return bean.getType();
    }

    @Override
    public void registerItemProvider() {
        bigImageItemProvider.setOnViewClickListener(mItemProviderViewClickListener);
        equalImageItemProvider.setOnViewClickListener(mItemProviderViewClickListener);
        threeImageItemProvider.setOnViewClickListener(mItemProviderViewClickListener);
        normalImageItemProvider.setOnViewClickListener(mItemProviderViewClickListener);
        mProviderDelegate.registerProvider(bigImageItemProvider);
        mProviderDelegate.registerProvider(equalImageItemProvider);
        mProviderDelegate.registerProvider(threeImageItemProvider);
        mProviderDelegate.registerProvider(normalImageItemProvider);
    }

    /**
     * One instance serves all four providers. Each one forwards to the outer listener field, not
     * to a copy of it.
     */
    private ReviewsEvaluateItemProviderViewClickListener mItemProviderViewClickListener = new ReviewsEvaluateItemProviderViewClickListener();

    private class ReviewsEvaluateItemProviderViewClickListener implements ReviewsEvaluateBaseItemProvider.OnViewClickListener {
        @Override
        public void onTimeZoneConsistency(String orderId) {
            // Does nothing until setOnViewClickListener has supplied a listener, so clicks made
            // before then are dropped.
            if (listener != null) {
                listener.onTimeZoneConsistency(orderId);
            }
        }

    }

    public interface OnViewClickListener {
        void onTimeZoneConsistency(String orderId);
    }
}
