/*
 * Drives the goods landing page for a view that supplies the request and renders the results.
 * attachView creates the use case on the view's lifecycle owner, so it must run before any load
 * call. First load, refresh and load-more all send getView().createRequest() through that same use
 * case and differ only in the observer they pass. First load and refresh end in
 * goodsLandingSuccess, which redraws the page, while load-more hands its results to
 * updateViewLoadMore. Every entry point and callback returns early when getView() is null, so a
 * result that arrives after the view is gone is dropped.
 */
package com.ca.jalvabex.customer.app.restaurants.presenter;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.common.net.observer.RefreshResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurants.GoodsLandingContact;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsLandingPageBean;
import com.ca.jalvabex.customer.app.restaurants.usecase.GoodsLandingUseCase;

public class GoodsLandingPresenter extends BasePresenter<GoodsLandingContact.View>
        implements GoodsLandingContact.Presenter {


    /**
     * Package-private and created only in attachView; it stays null until then.
     */
    GoodsLandingUseCase goodsLandingUseCase;
    @Override
    public void attachView(GoodsLandingContact.View view) {
        super.attachView(view);
        goodsLandingUseCase = new GoodsLandingUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void getGoodsLandingData() {
        if(getView()==null){
            return;
        }
        // Both failure callbacks pass true to onLoadMoreEnd, the same value a last page gives,
        // before showing the error view.
        goodsLandingUseCase.execute(getView().createRequest(), new BizResultObserver<GoodsLandingPageBean, ExtraData>() {
            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                if(getView()==null){
                    return;
                }
                getView().onLoadMoreEnd(true);
                getView().showErrorView();
            }

            @Override
            protected void success(BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                goodsLandingSuccess(result);
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                if(getView()==null){
                    return;
                }
                getView().onLoadMoreEnd(true);
                getView().showErrorView();
            }
        });
    }

    /**
     * Shared by first load and refresh, and open to subclasses. A null body or an empty goods list
     * counts as an error and shows the error view without touching the paging state. Otherwise the
     * page scrolls to the top, shows the alert message, replaces its content and sets paging from
     * hasNext: hasNext true gives onLoadMoreEnd(false), which keeps paging open, and false gives
     * onLoadMoreEnd(true).
     */
    protected void goodsLandingSuccess(BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
        if(getView()==null){
            return;
        }
        if(result.getData()==null || CollectionUtils.checkCollectionEmpty(result.getData().getGoodsList())){
            getView().showErrorView();
            return;
        }
        getView().moveToTop();
        getView().showAlertMessage(result.getData().getAlertMessage());
        getView().updateView(result.getData()) ;
        getView().onLoadMoreEnd(!result.getData().isHasNext());
    }

    @Override
    public void refreshGoodsLandingData() {
        if(getView()==null){
            return;
        }
        // Only success is overridden here, so error handling is whatever RefreshResultObserver
        // does by default and never reaches this class.
        goodsLandingUseCase.execute(getView().createRequest(), new RefreshResultObserver<GoodsLandingPageBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                goodsLandingSuccess(result);
            }
        });
    }

    @Override
    public void loadMoreGoodsLandingData() {
        if(getView()==null){
            return;
        }
        // Unlike first load, success here calls updateViewLoadMore instead of updateView and skips
        // moveToTop.
        goodsLandingUseCase.execute(getView().createRequest(), new BizResultObserver<GoodsLandingPageBean, ExtraData>() {

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                if(getView() == null){return;}
                getView().onLoadMoreEnd(true);
                getView().showErrorView();
            }

            @Override
            protected void success(BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                if(getView() == null){return;}
                // Unlike the first load, a missing body only ends paging, and an empty list is not
                // checked before appending.
                if(result.getData() == null){
                    getView().onLoadMoreEnd(true);
                    return;
                }
                getView().showAlertMessage(result.getData().getAlertMessage());
                getView().updateViewLoadMore(result.getData()) ;
                getView().onLoadMoreEnd(!result.getData().isHasNext());

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                if(getView() == null){return;}
                getView().onLoadMoreEnd(true);
                getView().showErrorView();

            }
        });
    }
}
