/*
 * Loads recommended restaurants from the pick-up API and reshapes them into an
 * InformationListBean, so the restaurant list UI can consume them. getObserver picks the endpoint
 * overload by trace id. map then builds a new BaseResponse2 holding only the original code and,
 * when data is present, hasNext, sessionId and restaurant items converted by
 * PickUpUtils.convertUIModule.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.pickupv2.api.PickUpApi;
import com.ca.jalvabex.customer.app.pickupv2.model.PickUpRestaurantsListBean;
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase;
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpUtils;
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean;

import io.reactivex.Observable;

public class RecommendRestaurantsListUseCase extends LoadingNetUseCase<PickUpRecommendRestaurantsListUseCase.Request, InformationListBean, ExtraData> {
    public RecommendRestaurantsListUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<InformationListBean, ExtraData>> getObserver(PickUpRecommendRestaurantsListUseCase.Request request) {
        return queryRecommendRestaurantsList(request).map(response -> {
            // A fresh response object is built, so only the code is carried over from the original
            // response, not its other fields.
            BaseResponse2<InformationListBean, ExtraData> result = new BaseResponse2<>();
            result.setCode(response.getCode());
            if (response != null && response.getData() != null) {
                InformationListBean informationListBean = new InformationListBean(response.getData().isHasNext(), response.getData().getSessionId());
                informationListBean.setUiModuleBeans(PickUpUtils.convertUIModule(response.getData().getRestaurantItems(), "1", false));
                // When the original has no data, the result keeps the code but its data stays
                // unset.
                result.setData(informationListBean);
            }
            return result;
        });
    }

    private Observable<BaseResponse2<PickUpRestaurantsListBean, ExtraData>> queryRecommendRestaurantsList(PickUpRecommendRestaurantsListUseCase.Request request) {
        PickUpApi service = FTRetrofitClientV3.INSTANCE.getService(PickUpApi.class);
        // With an empty trace id the one-argument endpoint is called; otherwise the trace id is
        // passed as well, the same choice QueryRestaurantListUseCase makes.
        if (TextUtils.isEmpty(request.getRTraceId())) {
            return service.queryRecommendRestaurantsList(request);
        } else {
            return service.queryRecommendRestaurantsList(request, request.getRTraceId());
        }
    }
}
