/*
 * Drives the restaurant landing page: it loads the filter list and the first landing page together
 * through a zip use case, pages the landing list further with a separate use case, and reports
 * exposure tracking for visible restaurants. The view supplies every request and receives every
 * result. The three use cases are built in attachView from the view's lifecycle owner, so
 * attachView must run before any load. The combined load picks a Chinese or English filter request
 * from the cached app language, and shared result handling lives in updateInformationSuccess.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.presenter;

import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.android.tracker.FTTracker;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.RestaurantLandingContact;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.ChSimpleRestaurantLandingZipUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.SimpleRestaurantLandingZipUseCase;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.usecase.ChRestaurantLandingZipRequestEntity;
import com.ca.jalvabex.customer.app.restaurants.usecase.RestaurantLandingZipRequestEntity;
import com.ca.jalvabex.customer.base.FTApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Pair;

public class RestaurantLandingPresenter extends BasePresenter<RestaurantLandingContact.View> implements RestaurantLandingContact.Presenter {

    /**
     * Built in attachView; these stay null until then, so any load called earlier fails on these
     * fields.
     */
    RestaurantLandingUseCase restaurantLandingUseCase;
    SimpleRestaurantLandingZipUseCase simpleRestaurantLandingZipUseCase;
    ChSimpleRestaurantLandingZipUseCase chSimpleRestaurantLandingZipUseCase;





    @Override
    public void attachView(RestaurantLandingContact.View view) {
        // The use cases are rebuilt on each attach, so each newly attached view's lifecycle owner
        // goes to fresh use cases.
        super.attachView(view);
        restaurantLandingUseCase = new RestaurantLandingUseCase(view.getPageLifecycleOwner());
        simpleRestaurantLandingZipUseCase = new SimpleRestaurantLandingZipUseCase(view.getPageLifecycleOwner());
        chSimpleRestaurantLandingZipUseCase = new ChSimpleRestaurantLandingZipUseCase(view.getPageLifecycleOwner());
    }




    @Override
    public void getRestaurantLandingZipData() {
        if (getView() == null) {
            return;
        }
        // The dialog is shown before the request and closed by the observer's onComplete.
        getView().showLoadDialog();
        // Branches on the cached app language: Chinese uses the Chinese filter request with
        // ChZipResultObserver, otherwise the English filter request with ZipResultObserver.
        if (InternationalLanguageManager.Companion.getInstance().isCachedChineseLanguage(FTApplication
                .getApp())) {//中文
            getChRestaurantLandingZipData();
        } else {
            getEnRestaurantLandingZipData();
        }

    }
    /**
     * Expects an attached view, since callers check getView() first; pairs the Chinese filter
     * request with the landing request built without selected items.
     */
    protected void getChRestaurantLandingZipData() {
         ChRestaurantLandingZipRequestEntity restaurantLandingZipRequestEntity
                 = new ChRestaurantLandingZipRequestEntity(getView().createChFilterRequest(), getView().createLandingRequestNoItems());
        chSimpleRestaurantLandingZipUseCase.execute(restaurantLandingZipRequestEntity, new ChZipResultObserver());
    }

    /**
     * English counterpart of getChRestaurantLandingZipData, with the same precondition of an
     * attached view.
     */
    protected void getEnRestaurantLandingZipData() {
        RestaurantLandingZipRequestEntity restaurantLandingZipRequestEntity = new RestaurantLandingZipRequestEntity(getView().createFilterRequest(), getView().createLandingRequestNoItems());
        simpleRestaurantLandingZipUseCase.execute(restaurantLandingZipRequestEntity, new ZipResultObserver());
    }
    /**
     * Receives the English combined load's results: empty and server-error states replace the
     * whole page, filter beans fill the filter list, and landing data goes through
     * updateInformationSuccess. Each callback skips the view once it has detached.
     */
    public class ZipResultObserver extends SimpleRestaurantLandingZipUseCase.ResultObserver {


        @Override
        public void showEmptyPageView() {
            if (getView() != null) {
                getView().showAllEmptyView();
            }

        }

        @Override
        public void showServerErrorView() {
            if (getView() != null) {
                getView().showServerErrorView();
            }

        }

        @Override
        public void updateFilterView(List<RestaurantFilterBean> bean) {
            if (getView() != null) {
                getView().initFilterListData(bean);
            }

        }

        @Override
        public void updateInformationView(BaseResponse2<RestaurantLandingPageBean, ExtraData> result) {
            updateInformationSuccess(result);
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        /**
         * Closes the loading dialog opened by getRestaurantLandingZipData or
         * refreshRestaurantLandingZipData.
         */
        @Override
        public void onComplete() {
            if (getView() == null) {
                return;
            }
            getView().dismissLoadDialog();
        }
    }

    /**
     * Same handling as ZipResultObserver, except the filter data arrives as one
     * ChRestaurantFilterFlowBean for initChFilterListData.
     */
    public class ChZipResultObserver extends ChSimpleRestaurantLandingZipUseCase.ResultObserver {


        @Override
        public void showEmptyPageView() {
            if (getView() != null) {
                getView().showAllEmptyView();
            }

        }

        @Override
        public void showServerErrorView() {
            if (getView() != null) {
                getView().showServerErrorView();
            }

        }

        @Override
        public void updateFilterView(ChRestaurantFilterFlowBean bean) {
            if (getView() != null) {
                getView().initChFilterListData(bean);
            }

        }

        @Override
        public void updateInformationView(BaseResponse2<RestaurantLandingPageBean, ExtraData> result) {
            updateInformationSuccess(result);
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
            if (getView() == null) {
                return;
            }
            getView().dismissLoadDialog();
        }
    }

    /**
     * Shared landing-data handler for the combined loads. Null data or an empty module list calls
     * initLandingFoldView and then shows the list empty view. Otherwise the list is moved to the
     * top before updateView replaces its content.
     */
    protected void updateInformationSuccess(BaseResponse2<RestaurantLandingPageBean, ExtraData> result) {
        if (getView() == null) {
            return;
        }
        if (result.getData() == null
                || CollectionUtils.checkCollectionEmpty(result.getData().getUiModuleBeans())) {
            getView().initLandingFoldView();
            getView().showRestaurantListEmptyView();

            return;
        }
        getView().moveToTop();
        getView().updateView(result.getData());


    }



    /**
     * Unlike ZipResultObserver, an empty or server-error result only closes the loading dialog and
     * leaves the current page content in place, while filter and landing data are still applied
     * the same way.
     */
    protected class RefreshZipResultObserver extends SimpleRestaurantLandingZipUseCase.ResultObserver {


        @Override
        public void showEmptyPageView() {
            if (getView() != null) {
                getView().dismissLoadDialog();
            }

        }

        @Override
        public void showServerErrorView() {
            if (getView() != null) {
                getView().dismissLoadDialog();
            }

        }

        @Override
        public void updateFilterView(List<RestaurantFilterBean> bean) {
            if (getView() != null) {
                getView().initFilterListData(bean);
            }

        }

        @Override
        public void updateInformationView(BaseResponse2<RestaurantLandingPageBean, ExtraData> result) {
            updateInformationSuccess(result);

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
            if (getView() == null) {
                return;
            }
            getView().dismissLoadDialog();
        }
    }

    /**
     * Shows the loading dialog and follows the same language branch and observers as
     * getRestaurantLandingZipData.
     */
    @Override
    public void refreshRestaurantLandingZipData() {
        if (getView() == null) {
            return;
        }
        getView().showLoadDialog();
        if (InternationalLanguageManager.Companion.getInstance().isCachedChineseLanguage(FTApplication
                .getApp())) {//中文
            getChRestaurantLandingZipData();
        } else {
            getEnRestaurantLandingZipData();
        }
    }

    @Override
    public void getRestaurantLandingData() {
        if (getView() == null) {
            return;
        }
        // Fetches a single landing page whose result replaces the list through
        // RestaurantLandingObserver.
        restaurantLandingUseCase.execute(getView().createLandingRequest(), new RestaurantLandingObserver());
    }



    @Override
    public void loadMoreRestaurantLandingList() {

        // Uses the same request builder as getRestaurantLandingData, but
        // RestaurantLandingLoadMoreObserver appends the result instead of replacing the list.
        restaurantLandingUseCase.execute(getView().createLandingRequest(), new RestaurantLandingLoadMoreObserver());
    }

    /**
     * Turns the visible modules into exposure events on the IO scheduler and sends them in one
     * trackEvent call. The subscription is registered through addSubscription, and any error is
     * dropped. Example: three visible modules, one with restaurant data, one with only goods data
     * and one with neither, give two events, each tagged RESTAURANT_RECOMMEND_PAGE.
     */
    public void convertAndReportTrackerEvent(List<UIModuleBean> visibleList) {

        addSubscription(Observable.create(new ObservableOnSubscribe<List<UIModuleBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<UIModuleBean>> emitter) throws Exception {
                        emitter.onNext(visibleList);
                    }
                }).subscribeOn(Schedulers.io())
                .map(uiModuleBeans -> {
                    List<Pair<String, Map<String, String>>> collect = uiModuleBeans.stream()
                            .filter(bean -> bean.getNormalRestaurantModuleData() != null || bean.getRestaurantGoodsData() != null)
                            .map(uiModuleBean -> {
                                // Normal restaurant data wins when a module carries both kinds.
                                if (uiModuleBean.getNormalRestaurantModuleData() != null) {
                                    return uiModuleBean.getNormalRestaurantModuleData();
                                }
                                return uiModuleBean.getRestaurantGoodsData();
                            })
                            .filter(Objects::nonNull)
                            .map(bean -> {
                                Map<String, String> map = new HashMap<>();
                                map.put("restaurantId", bean.getData().getRestaurantId());
                                map.put("rTraceId", bean.getData().getRTraceId());
                                // Concatenation turns the shipping type into text for the string
                                // map, so a null reference value becomes "null".
                                map.put("shippingType", bean.getData().getShippingType() + "");
                                // The view may have detached while this runs on the IO thread, so
                                // an empty link is used then.
                                map.put("link", getView() != null ? getView().getLink() : "");
                                map.put("storeType", bean.getData().getExposureStoreType());
                                return map;
                            }).map(map -> new Pair<String, Map<String, String>>("RESTAURANT_RECOMMEND_PAGE", map))
                            .collect(Collectors.toList());
                    return collect;
                })
                .subscribe(params -> {
                    // Nothing is sent when no visible module carries restaurant or goods data.
                    if (params.isEmpty()) {
                        return;
                    }
                    FTTracker.Companion.getInstance().trackEvent(params);
                }, e -> {

                }));
    }



    /**
     * Handles a single page load. Empty data shows only the list empty view, without the
     * initLandingFoldView call made in updateInformationSuccess. Otherwise the list is replaced,
     * and paging stays open only while the response reports a next page.
     */
    public class RestaurantLandingObserver extends BizResultObserver<RestaurantLandingPageBean, ExtraData> {


        @Override
        protected void success(BaseResponse2<RestaurantLandingPageBean, ExtraData> result) {
            if (getView() == null) {
                return;
            }
            if (result.getData() == null

                    || CollectionUtils.checkCollectionEmpty(result.getData().getUiModuleBeans())) {
                getView().showRestaurantListEmptyView();

                return;
            }

            getView().updateView(result.getData());

            // Example: isHasNext true gives onLoadMoreEnd(false), leaving paging open; false gives
            // onLoadMoreEnd(true).
            if (result.getData().isHasNext()) {
                getView().onLoadMoreEnd(false);
            } else {
                getView().onLoadMoreEnd(true);
            }
        }

        /**
         * Business and API errors both end paging rather than showing an error view.
         */
        @Override
        protected void onBusinessError(int code, String errorMsg, BaseResponse2<RestaurantLandingPageBean, ExtraData> result) {
            getView().onLoadMoreEnd(true);
        }

        @Override
        protected void onApiError(int code, String errorMsg, Throwable e) {
            getView().onLoadMoreEnd(true);

        }

    }
    /**
     * Handles a further page. Null data or an empty module list ends paging without changing the
     * list. Otherwise the modules are appended through updateViewLoadMore, and paging stays open
     * only if a next page is reported.
     */
    public class RestaurantLandingLoadMoreObserver extends BizResultObserver<RestaurantLandingPageBean, ExtraData> {


        @Override
        protected void success(BaseResponse2<RestaurantLandingPageBean, ExtraData> result) {
            if (getView() == null) {
                return;
            }
            if (result.getData() == null) {
                getView().onLoadMoreEnd(true);
                return;
            }
            if (CollectionUtils.checkCollectionEmpty(result.getData().getUiModuleBeans())) {
                getView().onLoadMoreEnd(true);
                return;
            }

            getView().updateViewLoadMore(result.getData());

            if (result.getData().isHasNext()) {
                getView().onLoadMoreEnd(false);
            } else {
                getView().onLoadMoreEnd(true);
            }
        }

        /**
         * Any failure ends paging, as in RestaurantLandingObserver.
         */
        @Override
        protected void onBusinessError(int code, String errorMsg, BaseResponse2<RestaurantLandingPageBean, ExtraData> result) {
            getView().onLoadMoreEnd(true);
        }

        @Override
        protected void onApiError(int code, String errorMsg, Throwable e) {
            getView().onLoadMoreEnd(true);

        }

    }
}
