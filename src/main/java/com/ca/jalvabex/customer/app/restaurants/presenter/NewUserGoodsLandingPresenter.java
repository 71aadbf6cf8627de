/*
 * Presents the new-user variant of the goods landing page. It reuses the parent's view contract
 * but sends first load, load-more and refreshNewUserGoodsLanding through its own use case, which
 * attachView builds after super.attachView has built the parent's. Each success path marks the
 * returned bean with setNewUser(true) before handing it to the view. A null body, or an empty
 * goods list outside load-more, shows the error view. Business and API failures end paging and
 * show the error view.
 */
package com.ca.jalvabex.customer.app.restaurants.presenter;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurants.GoodsLandingContact;
import com.ca.jalvabex.customer.app.restaurants.NewUserGoodsLandingContact;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsLandingPageBean;
import com.ca.jalvabex.customer.app.restaurants.usecase.NewUserGoodsLandingUseCase;

public class NewUserGoodsLandingPresenter extends GoodsLandingPresenter implements NewUserGoodsLandingContact.Presenter{

    /**
     * Null until attachView runs; every load method here uses it without a check.
     */
    NewUserGoodsLandingUseCase newUserGoodsLandingUseCase;

    @Override
    public void attachView(GoodsLandingContact.View view) {
        super.attachView(view);
        // Runs after super.attachView, so the parent's goodsLandingUseCase also exists; both are
        // built on the same lifecycle owner.
        newUserGoodsLandingUseCase = new NewUserGoodsLandingUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void getGoodsLandingData() {
        if(getView()==null){
            return;
        }
        newUserGoodsLandingUseCase.execute(getView().createRequest(), new BizResultObserver<GoodsLandingPageBean, ExtraData>() {
            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                if(getView()==null){
                    return;
                }
                getView().onLoadMoreEnd(true);
                getView().showErrorView();
            }

            // Handled inline rather than through goodsLandingSuccess, so unlike the parent's first
            // load it does not call moveToTop.
            @Override
            protected void success(BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                if(getView()==null){
                    return;
                }
                GoodsLandingPageBean bean = result.getData();
                if(bean==null || CollectionUtils.checkCollectionEmpty(bean.getGoodsList())){

                    getView().showErrorView();
                    return;
                }
                // Set on the response bean itself before updateView receives it, so the view gets
                // the bean already marked.
                bean.setNewUser(true);
                getView().showAlertMessage(bean.getAlertMessage());
                getView().updateView(bean) ;
                getView().onLoadMoreEnd(!bean.isHasNext());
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

    @Override
    public void loadMoreGoodsLandingData() {
        if(getView()==null){
            return;
        }
        newUserGoodsLandingUseCase.execute(getView().createRequest(), new BizResultObserver<GoodsLandingPageBean, ExtraData>() {

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                if(getView() == null){return;}
                getView().onLoadMoreEnd(true);
                getView().showErrorView();
            }

            @Override
            protected void success(BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                if(getView()==null){
                    return;
                }
                GoodsLandingPageBean bean = result.getData();
                // A missing body only ends paging; otherwise the body is used as the server
                // returned it and the flag is set on it directly.
                if(bean==null){
                    getView().onLoadMoreEnd(true);
                    return;
                }
                bean.setNewUser(true);
                getView().showAlertMessage(bean.getAlertMessage());
                getView().updateViewLoadMore(bean) ;
                getView().onLoadMoreEnd(!bean.isHasNext());

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                if(getView() == null){return;}
                getView().onLoadMoreEnd(true);
                getView().showErrorView();

            }
        });
    }

    @Override
    public void refreshNewUserGoodsLanding() {
        if(getView()==null){
            return;
        }
        // Uses BizResultObserver rather than the parent's RefreshResultObserver, so business and
        // API errors are handled here: both end paging and show the error view.
        newUserGoodsLandingUseCase.execute(getView().createRequest(), new BizResultObserver<GoodsLandingPageBean, ExtraData>() {

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                if(getView() == null){return;}
                getView().onLoadMoreEnd(true);
                getView().showErrorView();
            }

            @Override
            protected void success(BaseResponse2<GoodsLandingPageBean, ExtraData> result) {
                if(getView()==null){
                    return;
                }
                GoodsLandingPageBean bean = result.getData();
                if(bean==null || CollectionUtils.checkCollectionEmpty(bean.getGoodsList())){
                    getView().showErrorView();
                    return;
                }
                bean.setNewUser(true);
                getView().showAlertMessage(bean.getAlertMessage());
                getView().updateView(bean) ;
                getView().onLoadMoreEnd(!bean.isHasNext());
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
