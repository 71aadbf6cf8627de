/*
 * Extends the restaurant list query so that a recommended goods block can sit at the head of the
 * list. queryInformationListObserver zips the inherited list query, whose errors become an
 * unknown-error response, with recommendGoodsObservable. That observable yields an empty success
 * when the switch is off, the cached block from an earlier fetch, or a fresh network fetch that is
 * then cached. When recommendations contain goods, the block is typed as RECOMMEND_GOODS, reported
 * to GrowingIO and inserted first.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2;
import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationComponentType;
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository;
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.RestaurantListUseCase;
import com.ca.jalvabex.customer.app.restaurants.api.RestaurantApi;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索店铺列表的推薦商品
 */
public class RestaurantListRecommendGoodsZipUseCase extends RestaurantListUseCase{

    /**
     * Cache of the last fetched recommendation. The doOnNext sets it after every fetch, even to
     * null, and later calls reuse it while it is non-null.
     */
    private InformationModuleBean mRecommendGoodsData;

    public RestaurantListRecommendGoodsZipUseCase(LifecycleOwner owner){
        super(owner,new RestaurantCommonApiRepository());
    }

    @Override
    public Observable<BaseResponse2<InformationListBean, ExtraData>> queryInformationListObserver(RestaurantListRequestEntity request) {
        return Observable.zip(super.queryInformationListObserver(request).onErrorReturn(throwable -> {
                    BaseResponse2<InformationListBean, ExtraData> data = new BaseResponse2<>();
                    data.setCode(ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode());
                    return data;
                }), recommendGoodsObservable(request.getShippingType(), request.isShowRecommendGoods()), (restaurantListResult, recommendGoodsResult) -> {
                    // No recommendation data, or an empty goods list, leaves the list response
                    // untouched whatever its code.
                    if (recommendGoodsResult == null || recommendGoodsResult.getData() == null || CollectionUtils.checkCollectionEmpty(recommendGoodsResult.getData().getGoodsList())) {
                      return restaurantListResult;
                    }
                    InformationModuleBean data = recommendGoodsResult.getData();
                    data.setType(EnHomeInformationComponentType.RECOMMEND_GOODS.getComponent());
                    sendRecommendGioEvent(data);
                    InformationListBean listData = restaurantListResult.getData();
                    // A failed or empty list still receives the block, because missing data and
                    // missing blocks are created so the recommendation can stand alone.
                    if (listData == null) {
                        listData = new InformationListBean(false);
                    }
                    List<InformationModuleBean> moduleBeans = listData.getBlocks();
                    if (moduleBeans == null) {
                        moduleBeans = new ArrayList<InformationModuleBean>();
                    }
                    // Index 0 keeps the recommendations above every restaurant block.
                    moduleBeans.add(0,data);
                    listData.setBlocks(moduleBeans);
                    restaurantListResult.setData(listData);
                    // The code is forced to success because the response now has content, even if
                    // the list query failed. For example, an ERROR_UNKNOWN list response plus
                    // three recommended goods becomes a success holding one block.
                    restaurantListResult.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode());
                    return restaurantListResult;
                }
        );
    }

    protected Observable<BaseResponse2<InformationModuleBean, ExtraData>> recommendGoodsObservable(String shippingType, boolean switchOn){

        // Switch off yields a success response with no data, which the combiner treats as nothing
        // to add.
        if (!switchOn) {
            BaseResponse2<InformationModuleBean, ExtraData> data = new BaseResponse2<>();
            data.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode());
            return Observable.just(data);
        }

        // While a block is cached, no request is made and the cached block is returned whatever
        // shippingType is passed.
        if (mRecommendGoodsData != null) {
            BaseResponse2<InformationModuleBean, ExtraData> data = new BaseResponse2<>();
            data.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode());
            data.setData(mRecommendGoodsData);
            return Observable.just(data);
        }

        return FTRetrofitClientV3.INSTANCE.getService(RestaurantApi.class)
                .queryRestaurantListRecommendGoods(shippingType).onErrorReturn(throwable -> {
                    BaseResponse2<InformationModuleBean, ExtraData> data = new BaseResponse2<>();
                    data.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode());
                    return data;
                }).doOnNext(baseResponse2 -> {
                    // Runs after onErrorReturn, so a failed fetch stores null and the next call
                    // fetches again.
                    mRecommendGoodsData = baseResponse2.getData();
                });
    }

    /**
     * Collects restaurant ids, goods ids and source types from the non-null goods, serialises each
     * list to JSON and sends one GrowingIO view event. Goods without restaurant info add no
     * restaurant id, so the id lists can differ in length.
     */
    private void sendRecommendGioEvent(InformationModuleBean informationModuleBean) {
        List<GoodsDetailModuleBean> goodsList = informationModuleBean.getGoodsList();
        if (!CollectionUtils.checkCollectionEmpty(goodsList)) {
            List<Object> restaurantsIdList = new ArrayList<>();
            List<Object> goodsIdList = new ArrayList<>();
            List<Object> goodsTypeList = new ArrayList<>();
            for (GoodsDetailModuleBean item:goodsList) {
                if (item == null) {
                    continue;
                }
                if (item.getRestaurantInfo() != null) {
                    restaurantsIdList.add(item.getRestaurantInfo().getRestaurantId());
                }
                goodsIdList.add(item.getGoodsId());
                goodsTypeList.add(item.getSourceType());
            }
            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restsListRecGoodsView(JsonParseUtils.parseObjectToJson(restaurantsIdList), JsonParseUtils.parseObjectToJson(goodsIdList), JsonParseUtils.parseObjectToJson(goodsTypeList)));
        }
    }
}
