/*
 * View/presenter pair: the presenter has one request, requestOrderNoReview, and the view takes a
 * count through updateNoReviewNumber and exposes its lifecycle owner.
 */
package com.ca.jalvabex.customer.app.evaluate;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

public interface MyEvaluateContact {
    interface View extends IView {
        LifecycleOwner getPageLifecycleOwner();
        void updateNoReviewNumber(int count);
    }

    interface Presenter extends IPresenter<MyEvaluateContact.View> {
        void requestOrderNoReview();
    }
}
