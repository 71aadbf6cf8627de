/*
 * Loads a restaurant search page by running the filter query and the restaurant list query
 * together and delivering both as one ResultData. create zips the two observables, subscribes on
 * the io scheduler and forwards the result to a ResultObserver on the main thread. ResultObserver
 * then chooses between the error page, the empty page, or updating the filter and list views.
 * Subclasses can swap either source by overriding the protected load methods.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.usecase.RxUseCase;
import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository;
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.RestaurantListUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase;
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 搜索商店列表页面（同时请求分类列表和商店列表）
 */
public class RestaurantListFilterZipUseCase extends RxUseCase<RestaurantListRequestEntity, RestaurantListFilterZipUseCase.ResultData, RestaurantListFilterZipUseCase.ResultObserver> {

    //筛选条件和店铺列表信息api接口
    protected RestaurantFilterUseCase mFilterCase;
    protected RestaurantListUseCase mRestaurantListCase;

    public RestaurantListFilterZipUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mFilterCase = new RestaurantFilterUseCase(lifecycleOwner);
        // Both inner use cases share this lifecycle owner, and the list case gets a new
        // RestaurantCommonApiRepository.
        mRestaurantListCase = new RestaurantListUseCase(lifecycleOwner, new RestaurantCommonApiRepository());
    }

    @Override
    protected Disposable create(RestaurantListRequestEntity request, final ResultObserver observer) {
        // zip emits one ResultData per pair of emissions, so the observer hears nothing until both
        // queries answer. If either source completes without emitting, no ResultData is produced
        // and only onComplete runs, which ResultObserver ignores. Errors from a source reach the
        // error callback only if that source has no onErrorReturn of its own; both default sources
        // have one.
        return Observable.zip(loadFilterDataObserver(request),loadRestaurantInformationObserver(request),
                (resultFilterData, restaurantsResultData) ->
                        new ResultData(resultFilterData,restaurantsResultData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The observer may be null, in which case each callback is dropped instead of
                    // throwing.
                    if (observer != null) {
                        observer.onNext(data);
                    }
                }, throwable -> {
                    if (observer != null) {
                        observer.onError(throwable);
                    }
                }, () -> {
                    if (observer != null) {
                        observer.onComplete();
                    }
                });
    }

    /**
     * Pairs the two responses from one zip. Both are stored as given and may be null or carry an
     * error code.
     */
    public static class ResultData {
        private BaseResponse2<List<RestaurantFilterBean>, ExtraData> filterResult;
        private BaseResponse2<InformationListBean, ExtraData> mRestaurantListResult;

        public ResultData(BaseResponse2<List<RestaurantFilterBean>, ExtraData> filterResult,
                          BaseResponse2<InformationListBean, ExtraData> restaurantsResult){
            this.filterResult = filterResult;
            this.mRestaurantListResult = restaurantsResult;
        }

        public BaseResponse2<List<RestaurantFilterBean>, ExtraData> getFilterResult(){
            return filterResult;
        }

        public BaseResponse2<InformationListBean, ExtraData> getRestaurantListResult(){
            return mRestaurantListResult;
        }
    }

    /**
     * Builds the filter request from the search entity's link, keyword and shipping type. Any
     * error becomes an empty response with the unknown-error code, so the zip still gets a value.
     */
    protected Observable<BaseResponse2<List<RestaurantFilterBean>, ExtraData>> loadFilterDataObserver(RestaurantListRequestEntity entity){
        RestaurantFilterUseCase.Request request = new RestaurantFilterUseCase.Request(entity.getLink(), entity.getKeyword(), entity.getShippingType());

        return mFilterCase.getObserver(request).onErrorReturn(throwable -> {
            BaseResponse2<List<RestaurantFilterBean>, ExtraData> data = new BaseResponse2<>();
            data.setCode(ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode());
            return data;
        });
    }

    /**
     * Protected so subclasses can replace the list source. The default also turns errors into an
     * unknown-error response.
     */
    protected Observable<BaseResponse2<InformationListBean, ExtraData>> loadRestaurantInformationObserver(RestaurantListRequestEntity request){
        return mRestaurantListCase.getObserver(request).onErrorReturn(throwable -> {
            BaseResponse2<InformationListBean, ExtraData> data = new BaseResponse2<>();
            data.setCode(ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode());
            return data;
        });
    }

    /**
     * Turns a ResultData into view calls. Subclasses implement the four view methods and inherit
     * the decision logic in onNext and onError.
     */
    public static abstract class ResultObserver implements Observer<ResultData>{
        /**
         * 更新筛选区域的显示（包括正确筛选以及遇到异常情况下的处理情况）
         */
        public abstract void updateFilterView(List<RestaurantFilterBean> result);

        /**
         * 更新店铺列表的数据
         */
        public abstract void updateInformationView(BaseResponse2<InformationListBean, ExtraData> data);

        /**
         * 页面为空时显示空view（筛选信息为空并且店铺列表为空）
         */
        public abstract void showEmptyPageView();

        /**
         * 显示请求出错的view
         */
        public abstract void showServerErrorView();

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ResultData data) {
            // A null ResultData goes straight to the empty page, with no filter update.
            if (data == null) {
                showEmptyPageView();
            }else{
                BaseResponse2<List<RestaurantFilterBean>, ExtraData> filter = data.getFilterResult();
                BaseResponse2<InformationListBean, ExtraData> restaurantList = data.getRestaurantListResult();
                // When neither response is present, the filter area is cleared and the server
                // error view is shown.
                if (filter == null && restaurantList == null) {
                    updateFilterView(null);
                    showServerErrorView();
                    return;
                }

                // The empty page requires both responses present and successful, an empty filter
                // list, and either no list data or no UI modules. For example, a successful filter
                // with [] and a successful list with null data lands here, while an empty filter
                // with list modules does not.
                if (filter != null && filter.isSuccess() && restaurantList != null && restaurantList.isSuccess() && CollectionUtils.checkCollectionEmpty(filter.getData()) && (restaurantList.getData() == null || CollectionUtils.checkCollectionEmpty(restaurantList.getData().getUiModuleBeans()))) {
                    updateFilterView(null);
                    showEmptyPageView();
                    return;
                }

                // Every other case, including one failed response, updates both views. A null
                // filter is passed on as null, and the list response is passed whole, error code
                // included.
                updateFilterView(filter != null ? filter.getData() : null);
                updateInformationView(restaurantList);
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error clears the filter area before showing the server error view, the same as
            // the both-null case.
            updateFilterView(null);
            showServerErrorView();
        }

        @Override
        public void onComplete() {

        }
    }

}
