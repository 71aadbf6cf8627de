/*
 * Declares the contract for a restaurant's review list. The presenter loads a first page and
 * further pages from a RestaurantEvaluateLisRequest, fetches filters by restaurant id, likes a
 * comment and translates review content. Results come back through the view callbacks that match
 * each call, together with load-more, empty and error signals. The like and translate calls take a
 * list position and hand it back with the result, so the view can update one row. The view also
 * exposes page state such as the restaurant id and state, shipping type, cart id, sn and trace id.
 */
package com.ca.jalvabex.customer.app.evaluate;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.model.restaurant.evaluate.EvaluateFilterBean;
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateTranslateBean;
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean;
import com.ca.jalvabex.model.restaurant.evaluate.request.EvaluateTranslateRequest;
import com.ca.jalvabex.model.restaurant.evaluate.request.RestaurantEvaluateLisRequest;

import java.util.List;

/**
 * Description：店铺评价
 */
public interface RestaurantEvaluateContact {

    interface View extends IView {
        LifecycleOwner getPageLifecycleOwner();
        String getRestaurantId();
        int getRestaurantState();
        boolean isCouldCommitOrder();
        String getDisableMessage();
        int getShippingType();
        String getCartId();
        String getRTraceId();
        String getSn();
        void getEvaluateListSuccess(RestaurantEvaluateBean data);
        void loadMoreEvaluateListSuccess(RestaurantEvaluateBean data);
        void getEvaluateFilterSuccess(List<EvaluateFilterBean> data);
        void evaluateLikeSuccess(int position);
        void translateEvaluateSuccess(EvaluateTranslateBean bean, int position);
        void showErrorView();
        void showEmptyView();
        void isCanLoadMore(boolean IsCanLoadMore);
    }

    interface Presenter extends IPresenter<RestaurantEvaluateContact.View> {
        void getEvaluateList(RestaurantEvaluateLisRequest request);
        void loadMoreEvaluateList(RestaurantEvaluateLisRequest request);
        void getEvaluateFilter(String restaurantId);
        void requestEvaluateLike(String commentId, int position);
        void translateEvaluateContent(EvaluateTranslateRequest evaluateTranslateRequest, int position,List<RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO> chosenGoodsList);
    }
}
