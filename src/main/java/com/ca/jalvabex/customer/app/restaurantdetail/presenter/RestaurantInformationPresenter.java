/*
 * Loads a restaurant's information for its page: attachView creates the query use case bound to
 * the view's lifecycle owner, and queryRestaurantInformation sends the given restaurant id, sn and
 * trace id through it. Only a successful response with non-null data reaches the view, through
 * showContentPageView; API and business errors show nothing.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter;

import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantInformationContact;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantInformationBean;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryRestaurantInformationUseCase;

public class RestaurantInformationPresenter extends BasePresenter<RestaurantInformationContact.View> implements RestaurantInformationContact.Presenter {

    /**
     * Null until attachView runs, so queryRestaurantInformation must not be called before it.
     */
    private QueryRestaurantInformationUseCase mQueryRestaurantInformationUseCase;

    @Override
    public void attachView(RestaurantInformationContact.View view) {
        super.attachView(view);
        mQueryRestaurantInformationUseCase = new QueryRestaurantInformationUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void queryRestaurantInformation(String restaurantId, String sn, String rTraceId) {
        QueryRestaurantInformationUseCase.Request request = new QueryRestaurantInformationUseCase.Request(restaurantId,sn,rTraceId);
        // A new observer is made for each query; it calls getView() only when the result arrives,
        // so a view detached in the meantime gets nothing.
        mQueryRestaurantInformationUseCase.execute(request,new QueryRestaurantInformationObservable());
    }

    private class QueryRestaurantInformationObservable extends BizResultObserver<RestaurantInformationBean, ExtraData> {

        @Override
        protected void success(BaseResponse2<RestaurantInformationBean, ExtraData> result) {
            if (result == null || result.getData() == null|| getView() == null) {
                return;
            }
            getView().showContentPageView(result.getData());
        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable throwable) {

        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantInformationBean, ExtraData> result) {}
    }
}
