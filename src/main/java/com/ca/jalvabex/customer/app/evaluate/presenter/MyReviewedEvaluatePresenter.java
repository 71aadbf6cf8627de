/*
 * Loads the user's own published reviews page by page and deletes single reviews. attachView
 * builds both use cases from the view's lifecycle owner, so it must run before either call. Every
 * successful page hands the server's session id back to the view. The result is then routed by
 * page number: page 1 goes to getEvaluateDataSuccess and later pages go to
 * loadMoreEvaluateListSuccess. Delete results come back with the list position the caller passed
 * in.
 */
package com.ca.jalvabex.customer.app.evaluate.presenter;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.evaluate.MyReviewedContact;
import com.ca.jalvabex.customer.app.evaluate.usecase.DeleteEvaluateUseCase;
import com.ca.jalvabex.customer.app.evaluate.usecase.MyReviewsEvaluateUseCase;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.ca.jalvabex.model.restaurant.evaluate.request.MyReviewsEvaluateRequest;

public class MyReviewedEvaluatePresenter extends BasePresenter<MyReviewedContact.View>
        implements MyReviewedContact.Presenter {

    MyReviewsEvaluateUseCase myReviewsEvaluateUseCase;

    DeleteEvaluateUseCase deleteEvaluateUseCase;

    @Override
    public void attachView(MyReviewedContact.View view) {
        super.attachView(view);
        myReviewsEvaluateUseCase = new MyReviewsEvaluateUseCase(view.getPageLifecycleOwner());
        deleteEvaluateUseCase = new DeleteEvaluateUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void getMyReviewsEvaluateData(int page, String sessionId, String orderSn) {
        myReviewsEvaluateUseCase.execute(new MyReviewsEvaluateRequest(page, sessionId, orderSn),
                new BizResultObserver<RestaurantEvaluateBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<RestaurantEvaluateBean, ExtraData> result) {
                if ((getView() == null)
                        || result.getData() == null) {
                    return;
                }
                RestaurantEvaluateBean restaurantEvaluateBean = result.getData();
                // The session id is stored before the list is checked, so even an empty page
                // updates it.
                getView().setSessionId(restaurantEvaluateBean.getSessionId());
                // An empty list stops paging; an empty page 1 also clears what is shown.
                if (CollectionUtils.checkCollectionEmpty(restaurantEvaluateBean.getViewTypeList())) {
                    if (page == 1) {
                        getView().getEvaluateDataSuccess(restaurantEvaluateBean);
                    }
                    getView().isCanLoadMore(false);
                } else {
                    if (page == 1) {
                        getView().getEvaluateDataSuccess(restaurantEvaluateBean);
                    } else {
                        getView().loadMoreEvaluateListSuccess(restaurantEvaluateBean);
                    }
                    // Whether more pages may be loaded follows the server's hasNext flag. For
                    // example, page 3 with ten items and hasNext false is appended through
                    // loadMoreEvaluateListSuccess, and then loading more is switched off.
                    getView().isCanLoadMore(restaurantEvaluateBean.getHasNext());
                }
            }

            // Any business or network failure shows the error view, whichever page was being
            // requested.
            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantEvaluateBean, ExtraData> result) {
                if ((getView() == null)) {
                    return;
                }
                getView().showErrorView();
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                if ((getView() == null)) {
                    return;
                }
                getView().showErrorView();
            }
        });
    }

    @Override
    public void deleteEvaluate(String id, final int position) {
        deleteEvaluateUseCase.execute(id, new BizResultObserver<Object, ExtraData>() {
            @Override
            protected void success(BaseResponse2<Object, ExtraData> result) {
                if ((getView() == null)) {
                    return;
                }
                getView().deleteEvaluateSuccess(position);
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<Object, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }
        });
    }
}
