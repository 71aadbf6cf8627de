/*
 * Runs the filter request and the landing-page request together and delivers both results to the
 * UI as one combined response. Each source's errors are turned into a placeholder response coded
 * ERROR_UNKNOWN, so one failing call does not cancel the other. The pair is then zipped into a
 * RestaurantLandingZipResponse on an IO thread and observed on the main thread. ResultObserver
 * reads the codes to choose between a server-error view, an empty page, and updating the filter
 * and information views.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.usecase.RxUseCase;
import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingZipResponse;
import com.ca.jalvabex.customer.app.restaurants.usecase.RestaurantLandingZipRequestEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SimpleRestaurantLandingZipUseCase extends RxUseCase<RestaurantLandingZipRequestEntity, RestaurantLandingZipResponse,
        SimpleRestaurantLandingZipUseCase.ResultObserver> {
    /**
     * Both child use cases share this use case's LifecycleOwner. Only their getObserver streams
     * are used, so they are never subscribed on their own.
     */
    private RestaurantFilterUseCase restaurantFilterUseCase;
    private RestaurantLandingUseCase restaurantLandingUseCase;

    public SimpleRestaurantLandingZipUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        restaurantFilterUseCase = new RestaurantFilterUseCase(lifecycleOwner);
        restaurantLandingUseCase = new RestaurantLandingUseCase(lifecycleOwner);
    }

    /**
     * Replaces any error from the landing stream with a response coded ERROR_UNKNOWN.
     * ResultObserver.onNext treats that code as a failed call rather than receiving an onError.
     */
    protected Observable<BaseResponse2<RestaurantLandingPageBean, ExtraData>> getRestaurantListObservable(RestaurantLandingZipRequestEntity request) {

        return restaurantLandingUseCase
                .getObserver(request.getRestaurantListRequest())
                .onErrorReturn(throwable -> {
                    BaseResponse2<RestaurantLandingPageBean, ExtraData> response = new BaseResponse2<>();
                    response.setCode(ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode());
                    return response;
                });
    }

    @Override
    protected Disposable create(RestaurantLandingZipRequestEntity request, ResultObserver observer) {
        // zip emits only after both streams have produced an item and pairs them in order. Without
        // the onErrorReturn on each source, one failure would terminate the zip and discard the
        // other result.
        return Observable
                .zip(restaurantFilterUseCase.getObserver(request.getFilterRequest())
                                .onErrorReturn(throwable -> {
                                    BaseResponse2<List<RestaurantFilterBean>, ExtraData> response = new BaseResponse2<>();
                                    response.setCode(ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode());
                                    return response;
                                })
                        , getRestaurantListObservable(request)
                        , (filterResponse, landingResponse) -> new RestaurantLandingZipResponse(landingResponse, filterResponse)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        restaurantLandingZipResponse -> {
                            // A null observer is tolerated: the requests still run, but their
                            // results are dropped.
                            if (observer != null) {
                                observer.onNext(restaurantLandingZipResponse);
                            }
                        }
                        , throwable -> {
                            if (observer != null) {
                                observer.onError(throwable);
                            }
                        }
                        , new Action() {
                            @Override
                            public void run() throws Exception {
                                if (observer != null) {
                                    observer.onComplete();
                                }
                            }
                        });
    }

    /**
     * Subclasses supply the four view callbacks plus onSubscribe and onComplete. The create method
     * passes only onNext, onError and onComplete to this observer, so onSubscribe is never invoked
     * from there.
     */
    public abstract static class ResultObserver implements Observer<RestaurantLandingZipResponse> {

        @Override
        public void onError(Throwable e) {
            showServerErrorView();
        }

        @Override
        public void onNext(RestaurantLandingZipResponse restaurantLandingZipResponse) {
            BaseResponse2<List<RestaurantFilterBean>, ExtraData> restaurantFilterBeans = restaurantLandingZipResponse.getRestaurantFilterBeans();
            BaseResponse2<RestaurantLandingPageBean, ExtraData> restaurantLandingPageBean = restaurantLandingZipResponse.getRestaurantLandingPageBean();
            // Shows the server-error view only when neither response carries a code other than
            // ERROR_UNKNOWN, that is, when both calls failed or both responses are null. For
            // example, a failed filter call with a successful landing call still updates the
            // views.
            if ((restaurantFilterBeans != null && restaurantFilterBeans.getCode() != ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode())
                    || (restaurantLandingPageBean != null && restaurantLandingPageBean.getCode() != ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode())) {
                // The empty page is chosen only when both calls report success, the filter list is
                // empty, and the landing data or its UI module list is missing or empty.
                if (restaurantFilterBeans != null && restaurantFilterBeans.isSuccess()
                        && restaurantLandingPageBean != null && restaurantLandingPageBean.isSuccess()) {
                    if (CollectionUtils.checkCollectionEmpty(restaurantFilterBeans.getData())
                            && ( restaurantLandingPageBean.getData() == null
                            || CollectionUtils.checkCollectionEmpty(restaurantLandingPageBean.getData().getUiModuleBeans()))){
                        //两个接口都成功但都没有数据时，展示空页面
                        updateFilterView(null);
                        showEmptyPageView();
                        return;
                    }
                }
                // Any other partial or full result reaches both views. updateFilterView gets the
                // filter response's data, or null if that response is absent, and
                // updateInformationView gets the whole landing response so the subclass can
                // inspect its code.
                updateFilterView(restaurantFilterBeans != null ? restaurantFilterBeans.getData() : null);
                updateInformationView(restaurantLandingPageBean);
            } else {
                showServerErrorView();
            }
        }

        public abstract void updateFilterView(List<RestaurantFilterBean> restaurantFilterBeans);

        public abstract void updateInformationView(BaseResponse2<RestaurantLandingPageBean, ExtraData> response);

        public abstract void showServerErrorView();

        public abstract void showEmptyPageView();
    }
}
