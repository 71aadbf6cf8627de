/*
 * Drives a restaurant list screen: it builds request entities from the view's source, link,
 * selected filters and shipping type plus its own page and sessionId fields, runs one of four use
 * cases, and routes each result back to the view. The full-load methods (requestMultiZipData,
 * requestRestaurantWithRecommendZipData, refreshRestaurantWithRecommendZipData) reset page to 1
 * and sessionId to "" before building their request. Each successful non-empty result advances
 * page by one and stores the server's session id, and loadMoreRestaurantList sends those without
 * resetting. attachView must run first, because every request method uses the use cases it
 * creates.
 */
package com.ca.jalvabex.customer.app.restaurants.presenter;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.common.net.observer.RefreshResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.mainv2.model.GetRedPointBean;
import com.ca.jalvabex.customer.app.mainv2.usecase.GetRedPointUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository;
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.RestaurantListUseCase;
import com.ca.jalvabex.customer.app.restaurants.RestaurantListContact;
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.usecase.RestaurantListFilterZipUseCase;
import com.ca.jalvabex.customer.app.restaurants.usecase.RestaurantListMultiZipUseCase;
import com.ca.jalvabex.customer.app.restaurants.usecase.RestaurantListRecommendGoodsZipUseCase;
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity;

import java.util.List;

public class RestaurantListPresenter extends BasePresenter<RestaurantListContact.View> implements RestaurantListContact.Presenter {

    /**
     * Like the other use case fields, this is null until attachView runs, so calling a request
     * method before attaching fails.
     */
    private RestaurantListRecommendGoodsZipUseCase mRecommendGoodsZipCase;
    private RestaurantListMultiZipUseCase mRestaurantMultiZipCase;
    private RestaurantListUseCase mRestaurantListCase;
    private GetRedPointUseCase getRedPointUseCase;
    /**
     * Next page to request. It starts at 1, is set back to PAGE_NUM by each full load, and is
     * raised by one after every non-empty success.
     */
    private int page = 1;
    /**
     * Null until the first full load, "" right after a reset, then the session id from the most
     * recent non-empty response, which load-more requests send back.
     */
    private String sessionId;
    private static final int PAGE_NUM = 1;  // 列表请求的起始页码

    @Override
    public void attachView(RestaurantListContact.View view) {
        super.attachView(view);

        // All four use cases are bound to the view's lifecycle owner, so they are rebuilt on every
        // attach.
        mRestaurantListCase = new RestaurantListUseCase(view.getPageLifecycleOwner(), new RestaurantCommonApiRepository());
        mRecommendGoodsZipCase = new RestaurantListRecommendGoodsZipUseCase(getView().getPageLifecycleOwner());
        mRestaurantMultiZipCase = new RestaurantListMultiZipUseCase(view.getPageLifecycleOwner());

        getRedPointUseCase = new GetRedPointUseCase(view.getPageLifecycleOwner());
    }

    /**
     * 查询购物车
     */
    @Override
    public void queryShopCartCount() {
        // The red point request takes no input. Its observer updates only on success and keeps the
        // current badge on any failure.
        getRedPointUseCase.execute(null, new QueryShopCartCountObserver());
    }

    private class QueryShopCartCountObserver extends BizResultObserver<GetRedPointBean, ExtraData> {

        @Override
        protected void success(BaseResponse2<GetRedPointBean, ExtraData> response) {
            if (getView() == null || response == null) {
                return;
            }

            // A response without data shows a count of 0 rather than leaving the old count.
            getView().updateShopCartCount(response.getData() == null ? 0 : response.getData().getCount());
        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<GetRedPointBean, ExtraData> response) {

        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable e) {

        }

        /**
         * Both toast hooks return false, so a failed badge query shows nothing to the user.
         */
        @Override
        protected boolean isApiErrorAutoToast() {
            return false;
        }

        @Override
        protected boolean isBizCommonToast(int code) {
            return false;
        }
    }

    /**
     * Handles pages after the first: it appends to the list instead of replacing it.
     */
    private class LoadMoreRestaurantListObserver extends BizResultObserver<InformationListBean, ExtraData> {

        @Override
        protected void success(BaseResponse2<InformationListBean, ExtraData> result) {
            if (!checkViewExist()) {
                return;
            }

            InformationListBean data = result.getData();

            // A missing body or an empty module list is treated as the end of the list. page and
            // sessionId stay unchanged.
            if (data == null) {
                getView().onLoadMoreEnd(true);
                return;
            }

            List<UIModuleBean> uiModuleBeans = data.getUiModuleBeans();
            if (CollectionUtils.checkCollectionEmpty(uiModuleBeans)) {
                getView().onLoadMoreEnd(true);
                return;
            }

            getView().appendRestaurantList(uiModuleBeans);
            // Example: a request sent with page 3 stores 4, so the next load-more asks for page 4.
            updateRequestInfo(page + 1, data.getSessionId());
            // hasNext false gives onLoadMoreEnd(true), which stops further paging.
            getView().onLoadMoreEnd(!data.isHasNext());
        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<InformationListBean, ExtraData> result) {
            if (checkViewExist()) {
                // page was not advanced, so a retry asks for the same page again.
                getView().loadMoreFailed();
            }
        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable e) {
            if (checkViewExist()) {
                getView().loadMoreFailed();
            }
        }
    }

    /**
     * Used by requestRestaurantWithRecommendZipData. Unlike the refresh path, a business or
     * network failure here replaces the screen with the server error page.
     */
    private class RefreshRestaurantListObserver extends BizResultObserver<InformationListBean, ExtraData> {


        @Override
        protected void success(BaseResponse2<InformationListBean, ExtraData> result) {
            restaurantListSuccess(result);
        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<InformationListBean, ExtraData> result) {
            if (checkViewExist()) {
                getView().showServerErrorPage();
            }
        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable e) {
            if (checkViewExist()) {
                getView().showServerErrorPage();
            }
        }
    }

    /**
     * Shared success path for full loads. It replaces the whole list and shows the search-empty
     * page for a missing body or zero modules; in that case page stays at 1.
     */
    protected void restaurantListSuccess(BaseResponse2<InformationListBean, ExtraData> result) {
        if (!checkViewExist()) {
            return;
        }

        InformationListBean data = result.getData();

        if (data == null) {
            getView().showSearchEmptyPage();
            return;
        }

        List<UIModuleBean> uiModuleBeans = data.getUiModuleBeans();
        if (CollectionUtils.checkCollectionEmpty(uiModuleBeans)) {
            getView().showSearchEmptyPage();
            return;
        }

        getView().updateRestaurantListView(uiModuleBeans);
        // After a full load's reset, page is 1, so this stores 2 for the first load-more.
        updateRequestInfo(page + 1, data.getSessionId());
        getView().onLoadMoreEnd(!data.isHasNext());
    }

    /**
     * 刷新店铺列表：推荐列表，带已选过滤项
     */
    @Override
    public void refreshRestaurantWithRecommendZipData() {
        resetRequestInfo();
        RestaurantListRequestEntity entity = createRestaurantListRequestEntity(true, getView().isShowGoods());
        // On refresh, failures only dismiss the loading dialog. The list already shown is not
        // replaced, and no error page is shown.
        mRecommendGoodsZipCase.execute(entity, new RefreshResultObserver<InformationListBean, ExtraData>() {

            @Override
            protected void success(BaseResponse2<InformationListBean, ExtraData> result) {
                restaurantListSuccess(result);
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<InformationListBean, ExtraData> result) {
                if (checkViewExist()) {
                    getView().dismissLoadingDialog();
                }
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable e) {
                if (checkViewExist()) {
                    getView().dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * 请求店铺列表：推荐列表，带已选过滤项
     */
    @Override
    public void requestRestaurantWithRecommendZipData() {
        resetRequestInfo();
        RestaurantListRequestEntity entity = createRestaurantListRequestEntity(true, getView().isShowGoods());
        mRecommendGoodsZipCase.execute(entity, new RefreshRestaurantListObserver());
    }

    /**
     * 请求过滤项和店铺列表
     */
    @Override
    public void requestMultiZipData() {
        resetRequestInfo();
        // false leaves items null, so no selected filters are sent. The multi-zip result also
        // delivers the filter options through updateFilterView.
        RestaurantListRequestEntity entity = createRestaurantListRequestEntity(false, getView().isShowGoods());
        mRestaurantMultiZipCase.execute(entity, new RestaurantListZipObserver());
    }

    /**
     * 上拉加载列表数据
     */
    @Override
    public void loadMoreRestaurantList() {
        // No reset here, so the stored page and sessionId are sent together with the selected
        // filters. The show-goods flag is always false for load-more.
        RestaurantListRequestEntity entity = createRestaurantListRequestEntity(true, false);
        mRestaurantListCase.execute(entity, new LoadMoreRestaurantListObserver());
    }

    /**
     * 创建店铺请求实体
     */
    private RestaurantListRequestEntity createRestaurantListRequestEntity(boolean isRefreshData, boolean isShowGoods) {
        // page goes out as a string, for example "2", and sessionId is sent as it stands, possibly
        // "" or null.
        return new RestaurantListRequestEntity.Builder()
                .setSource(getView().source())
                .setLink(getView().link())
                .setItems(isRefreshData ? getView().selectedFilterData() : null)
                .setPage(String.valueOf(page))
                .setSessionId(sessionId)
                .setShowRecommendGoods(isShowGoods)
                .setShippingType(getView().shippingType())
                .build();
    }

    /**
     * 更新店铺的请求其他信息
     */
    private void updateRequestInfo(int page, String sessionId) {
        this.page = page;
        this.sessionId = sessionId;
    }

    /**
     * 重置店铺的请求信息
     */
    private void resetRequestInfo() {
        page = PAGE_NUM;
        // Reset to "" rather than null, so a fresh full load sends an empty session id.
        sessionId = "";
    }

    private boolean checkViewExist() {
        return getView() != null;
    }

    /**
     * Receives the split results of the multi-zip use case: filter data and the list response
     * arrive through separate callbacks.
     */
    private class RestaurantListZipObserver extends RestaurantListFilterZipUseCase.ResultObserver {

        @Override
        public void showEmptyPageView() {
            if (!checkViewExist()) {
                return;
            }
            // Passing null clears the filter bar before the empty page is shown.
            getView().updateRestaurantFilterView(null);
            getView().showEmptyPage();
        }

        @Override
        public void showServerErrorView() {
            if (!checkViewExist()) {
                return;
            }
            getView().showServerErrorPage();
        }

        @Override
        public void updateFilterView(List<RestaurantFilterBean> data) {
            if (!checkViewExist()) {
                return;
            }
            getView().updateRestaurantFilterView(data);
        }

        @Override
        public void updateInformationView(BaseResponse2<InformationListBean, ExtraData> result) {
            // Like the other callbacks this one checks that the view is attached before using it.
            if (!checkViewExist()) {
                return;
            }
            // A null response or one not marked successful shows the error page without touching
            // page or sessionId.
            if (result == null || !result.isSuccess()) {
                getView().showServerErrorPage();
                return;
            }

            InformationListBean data = result.getData();

            if (data == null) {
                getView().showSearchEmptyPage();
                return;
            }
            List<UIModuleBean> uiModuleBeans = data.getUiModuleBeans();
            if (CollectionUtils.checkCollectionEmpty(uiModuleBeans)) {
                getView().showSearchEmptyPage();
                return;
            }

            getView().updateRestaurantListView(uiModuleBeans);
            // Advances paging exactly as restaurantListSuccess does. For example, page 1 becomes
            // 2, and the returned session id is kept for load-more.
            updateRequestInfo(page + 1, data.getSessionId());
            getView().onLoadMoreEnd(!data.isHasNext());

        }
    }

}
