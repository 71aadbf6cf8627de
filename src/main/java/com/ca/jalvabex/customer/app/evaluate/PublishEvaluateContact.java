/*
 * Declares a view/presenter pair for writing a review. The presenter loads configuration for an
 * order and restaurant, checks a SubmitEvaluateRequest and submits it. The view receives the
 * configuration, the submit result, a general error, or a validation error that holds both the
 * returned model and the request that was checked.
 */
package com.ca.jalvabex.customer.app.evaluate;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.model.order.detail.EvaluateSaveValidModel;
import com.ca.jalvabex.model.order.evaluate.EvaluateSuccessBean;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest;

public interface PublishEvaluateContact {
    interface View extends IView {
        LifecycleOwner getPageLifecycleOwner();
        void getConfigDataSuccess(PublishEvaluateBean data);
        void publishEvaluateSuccess(EvaluateSuccessBean data);
        void displayPublishEvaluateValidError(EvaluateSaveValidModel restaurantInfo, SubmitEvaluateRequest request);
        void showErrorView();
    }

    interface Presenter extends IPresenter<PublishEvaluateContact.View> {
        void getPublishEvaluateConfig(String orderId, String restaurantId);
        void submitEvaluate(SubmitEvaluateRequest request);
        void checkEvaluateData(SubmitEvaluateRequest request);
    }
}
