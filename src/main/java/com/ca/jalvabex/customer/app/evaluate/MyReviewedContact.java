/*
 * Declares a view/presenter pair for a paged list of reviews. The presenter loads a page by
 * number, sn and a query flag, and it deletes a review by id.
 */
package com.ca.jalvabex.customer.app.evaluate;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;

public interface MyReviewedContact {
    interface View extends IView {
        LifecycleOwner getPageLifecycleOwner();
        void getEvaluateDataSuccess(RestaurantEvaluateBean bean);
        void loadMoreEvaluateListSuccess(RestaurantEvaluateBean bean);
        void deleteEvaluateSuccess(int position);
        void showErrorView();
        void isCanLoadMore(boolean IsCanLoadMore);
        void setSessionId(String sessionId);
        void showEmptyView(boolean isEmpty);
    }

    interface Presenter extends IPresenter<MyReviewedContact.View> {
        void getMyReviewsEvaluateData(int currentPage, String sn, String orderIdQueryFlag);
        /**
         * The position travels with the id so that deleteEvaluateSuccess can name the row that
         * went away.
         */
        void deleteEvaluate(String evaluateId,int position);
    }
}
