/*
 * Fetches how many orders still await a review and passes that count to the attached view.
 * attachView must run before requestOrderNoReview, because the use case is only created there,
 * using the page's lifecycle owner and this presenter's order repository. Calling the request
 * first would throw a NullPointerException.
 */
package com.ca.jalvabex.customer.app.evaluate.presenter;

import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.SilenceBizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.evaluate.MyEvaluateContact;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.domain.orders.OrderNoReviewUseCase;
import com.ca.jalvabex.model.order.list.OrderNoReviewModel;

public class MyEvaluatePresenter extends BasePresenter<MyEvaluateContact.View> implements MyEvaluateContact.Presenter {

    private OrderNoReviewUseCase orderNoReviewUseCase;

    private OrderApiRepository repository = new OrderApiRepository();

    @Override
    public void attachView(MyEvaluateContact.View view) {
        super.attachView(view);
        orderNoReviewUseCase = new OrderNoReviewUseCase(getLifecycleOwnerCompat(),repository);
    }

    @Override
    public void requestOrderNoReview() {
        // Sends a null request. The silence observer's error callbacks do nothing here, so on
        // failure the view simply keeps its previous count.
        orderNoReviewUseCase.execute(null, new SilenceBizResultObserver<OrderNoReviewModel, ExtraData>() {
            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<OrderNoReviewModel, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }

            @Override
            protected void success(BaseResponse2<OrderNoReviewModel, ExtraData> result) {
                // The view may have been detached while the request was in flight, so the update
                // is dropped.
                if(getView() == null ){
                    return;
                }
                if(result.getData() == null){
                    return;
                }
                // A missing count is skipped rather than passed on, so the view is never told to
                // show null.
                if(result.getData().getNoReviewOrderNum() == null){
                    return;
                }
                getView().updateNoReviewNumber(result.getData().getNoReviewOrderNum());
            }

        });
    }
}
