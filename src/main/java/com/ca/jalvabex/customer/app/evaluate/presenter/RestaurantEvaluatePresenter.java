/*
 * Shared presenter for a restaurant's review list. It loads filter tags, likes a review and
 * requests a translation of a review. It is declared abstract, so a subclass provides the concrete
 * instance. attachView creates the three use cases from the view's lifecycle owner, and the
 * request methods rely on that having run. Like and translate results are reported together with
 * the list position the caller passed in, so the view can update that one row.
 */
package com.ca.jalvabex.customer.app.evaluate.presenter;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.evaluate.RestaurantEvaluateContact;
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateFilterUseCase;
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateLikeUseCase;
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTranslateUseCase;
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateFilterBean;
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateTranslateBean;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.ca.jalvabex.model.restaurant.evaluate.request.EvaluateTranslateRequest;

import java.util.List;

public abstract class RestaurantEvaluatePresenter extends BasePresenter<RestaurantEvaluateContact.View>
        implements RestaurantEvaluateContact.Presenter {

    EvaluateFilterUseCase evaluateFilterUseCase;

    EvaluateLikeUseCase evaluateLikeUseCase;

    EvaluateTranslateUseCase evaluateTranslateUseCase;

    @Override
    public void attachView(RestaurantEvaluateContact.View view) {
        super.attachView(view);
        evaluateFilterUseCase = new EvaluateFilterUseCase(view.getPageLifecycleOwner());
        evaluateLikeUseCase = new EvaluateLikeUseCase(view.getPageLifecycleOwner());
        evaluateTranslateUseCase = new EvaluateTranslateUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void getEvaluateFilter(String request) {
        evaluateFilterUseCase.execute(request, new BizResultObserver<List<EvaluateFilterBean>, ExtraData>() {
            @Override
            protected void success(BaseResponse2<List<EvaluateFilterBean>, ExtraData> result) {
                if ((getView() == null)) {
                    return;
                }
                // Checked before passing the data on, so getEvaluateFilterSuccess only ever
                // receives a non-empty list.
                if (CollectionUtils.checkCollectionEmpty(result.getData())) {
                    getView().showEmptyView();
                    return;
                }
                getView().getEvaluateFilterSuccess(result.getData());
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<List<EvaluateFilterBean>, ExtraData> result) {
                if ((getView() == null)) {
                    return;
                }
                getView().showEmptyView();
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {
                if ((getView() == null)) {
                    return;
                }
                getView().showEmptyView();
            }
        });
    }

    @Override
    public void requestEvaluateLike(String id, final int position) {
        evaluateLikeUseCase.execute(id, new BizResultObserver<Object, ExtraData>() {
            @Override
            protected void success(BaseResponse2<Object, ExtraData> result) {
                if ((getView() == null)) {
                    return;
                }
                getView().evaluateLikeSuccess(position);
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<Object, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }
        });
    }

    @Override
    public void translateEvaluateContent(EvaluateTranslateRequest request, final int position,
                                         List<RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO> chosenGoodsList) {
        evaluateTranslateUseCase.execute(request, new BizResultObserver<EvaluateTranslateBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<EvaluateTranslateBean, ExtraData> result) {
                if ((getView() == null) || result.getData() == null) {
                    return;
                }
                // Passes the translated data back with the captured position so the view can
                // replace the text of that one item.
                getView().translateEvaluateSuccess(result.getData(), position);
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<EvaluateTranslateBean, ExtraData> result) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }
        });
    }
}
