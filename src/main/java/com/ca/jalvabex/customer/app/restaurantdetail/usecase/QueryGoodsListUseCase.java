/*
 * Builds the full row list for a restaurant's goods menu. Each category in the request becomes its
 * own network request, chosen by category id: WeCom product data, product coupons, recommended
 * restaurants, or paged goods. At most five of these run at once, and their rows are put back in
 * the request's category order. When the request asks for it, a banner row fetched alongside is
 * placed ahead of everything. Network errors from the individual requests are replaced with empty
 * or title-only results, and the final list or error reaches the caller's observer on the Android
 * main thread.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.base.usecase.RxUseCase;
import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponBean;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponModel;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponRequest;
import com.ca.jalvabex.customer.app.restaurantdetail.api.RestaurantDetailApiService;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.GoodsListRequestEntity;
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.GoodsListResultBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.RestaurantGoodsListRequestEntity;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.datasource.restaurant.RestaurantApiService;
import com.ca.jalvabex.domain.restaurant.detail.request.WecomProductInfoRequest;
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsTitleBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsTitleSourceType;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBannerActivityModel;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBottomRecommendBean;
import com.ca.jalvabex.model.restaurant.detail.WeComProductData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Triple;

/**
 * The use case takes the request (its categories and shared ids) and produces one flat list of
 * rows for the view.
 */
public class QueryGoodsListUseCase extends RxUseCase<RestaurantGoodsListRequestEntity, List<GoodsListViewTypeBean>, Observer<List<GoodsListViewTypeBean>>> {

    /**
     * Category id that routes to the product-coupon request instead of the paged goods request;
     * queryAllGoodsList compares it with TextUtils.equals.
     */
    public static final String PRODUCT_COUPON_CATEGORY = "-10";
    /**
     * Category id that routes to the WeCom product request instead of the paged goods request.
     */
    public static final String TYPE_WECOM_CATEGORY = "-88";

    /**
     * Pool for the per-category requests: getWeComProductDataObservable, getProductCouponObserver
     * and getAllGoodsListObserver subscribe on it, so each of those chains starts on a pooled
     * thread; a cached pool adds threads on demand and reuses idle ones.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Number of leading positions in the integral category shown as visible rows; items from this
     * position onward go into one collapsed expand row. With 5 items, positions 0 and 1 show and 3
     * items go into the expand row.
     */
    private final int INTEGRAL_GOODS_PACK_UP_NUMBER = 2;
    /**
     * Cap on category requests subscribed at once by the flatMap in queryAllGoodsList; further
     * categories wait until one finishes.
     */
    private final int MAX_CONCURRENCY = 5;

    public QueryGoodsListUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Runs the query on the io scheduler and hands the list or error to the observer on the main
     * thread. With a null observer the query still runs but its result is dropped. Disposing the
     * returned Disposable cancels the whole chain, including in-flight category requests.
     */
    @Override
    protected Disposable create(RestaurantGoodsListRequestEntity requestEntity, Observer<List<GoodsListViewTypeBean>> observer) {
        return getQueryObserver(requestEntity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(viewTypeBeans -> {
                            if (observer != null) {
                                observer.onNext(viewTypeBeans);
                            }
                        }, throwable -> {
                            if (observer != null) {
                                observer.onError(throwable);
                            }
                        });
    }

    private Observable<List<GoodsListViewTypeBean>> getQueryObserver(RestaurantGoodsListRequestEntity requestEntity) {
        // With a banner, zip runs the banner and goods requests together and waits for one item
        // from each. Both inner streams replace network errors, so zip emits once the slower one
        // finishes.
        if (requestEntity.isQueryGoodsBanner()) {
            return Observable.zip(queryGoodsBanner(requestEntity),
                    queryAllGoodsList(requestEntity),
                    (goodsListViewTypeBeanOptional, goodsListViewTypeBeans) -> {
                        // No banner data, so the goods rows pass through unchanged.
                        if (goodsListViewTypeBeanOptional.isEmpty()) {
                            return goodsListViewTypeBeans;
                        }
                        // The banner row goes first, followed by the goods rows if there are any.
                        List<GoodsListViewTypeBean> result = new ArrayList<>();
                        result.add(goodsListViewTypeBeanOptional.get());
                        if (!CollectionUtils.checkCollectionEmpty(goodsListViewTypeBeans)) {
                            result.addAll(goodsListViewTypeBeans);
                        }
                        return result;
                    });
        } else {
            return queryAllGoodsList(requestEntity);
        }
    }

    private Observable<Optional<GoodsListViewTypeBean>> queryGoodsBanner(RestaurantGoodsListRequestEntity requestEntity) {
        Map<String, Object> paramMaps = new HashMap<>();
        // A null restaurant id is sent as an empty string, so this key never maps to null.
        paramMaps.put("restaurantId", requestEntity.getRestaurantId() == null ? "" : requestEntity.getRestaurantId());
        paramMaps.put("shippingType", requestEntity.getShippingType());
        // The double cast turns the Object-valued map into the String-valued type the API
        // declares; generics are erased, so no value is checked at runtime.
        return FTRetrofitClientV3.INSTANCE.getService(ChRestaurantApiService.class)
                .queryPosterList((Map<String, String>) (Map<String, ?>) paramMaps)
                .onErrorReturn(throwable -> {
                    // A failed banner request becomes a success-coded response with no data. That
                    // maps to an empty Optional below, so the zip in getQueryObserver still emits
                    // the goods rows.
                    BaseResponse2<RestaurantBannerActivityModel, ExtraData> errorResponse = new BaseResponse2<>();
                    errorResponse.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode());
                    return errorResponse;
                })
                .map(response -> {
                    RestaurantBannerActivityModel data = response.getData();
                    // A banner row is produced only when the data has at least one list entry.
                    if (data != null && !CollectionUtils.checkCollectionEmpty(data.getList())) {
                        return Optional.of(GoodsListViewTypeBean.createRestaurantBannerActivity(data));
                    }
                    return Optional.empty();
                });
    }

    private Observable<List<GoodsListViewTypeBean>> queryAllGoodsList(RestaurantGoodsListRequestEntity requestEntity) {
        // The list must be non-null, because Observable.fromIterable rejects null. It is also
        // walked a second time below to restore the category order.
        List<GoodsCategoryBean> categoryBeanList = requestEntity.getCategoryBeanList();
        return Observable.fromIterable(categoryBeanList)
                .filter(Objects::nonNull)
                .filter(bean -> {
                    // When the cached language is Chinese, the "-102" category is dropped here, so
                    // the recommended-restaurant branch below is reached only in other languages.
                    if (InternationalLanguageManager.Companion.getInstance().isCachedChineseLanguage(BaseApplication.getApplication())) {
                        return !TextUtils.equals(bean.getId(),"-102");
                    } else {
                        return true;
                    }
                })
                .flatMap(goodsCategoryBean -> {
                    // Dispatch on category id: the WeCom id, the coupon id and "-102" (outside
                    // Chinese) get their own requests, and every other id goes through the paged
                    // goods request. Each branch emits one Pair of category id and its rows.
                    if (TextUtils.equals(TYPE_WECOM_CATEGORY, goodsCategoryBean.getId())) {
                        return getWeComProductDataObservable(requestEntity.getRestaurantId(),goodsCategoryBean);
                    } else if (TextUtils.equals(PRODUCT_COUPON_CATEGORY, goodsCategoryBean.getId())) {
                        return getProductCouponObserver(requestEntity,goodsCategoryBean);
                    } else if (TextUtils.equals("-102",goodsCategoryBean.getId()) &&
                            !InternationalLanguageManager.Companion.getInstance().isCachedChineseLanguage(BaseApplication.getApplication())) {
                        return getRecommendRestaurantObserver(requestEntity, goodsCategoryBean);
                    } else {
                        return getAllGoodsListObserver(requestEntity, goodsCategoryBean, requestEntity.getrTraceId());
                    }
                },MAX_CONCURRENCY)
                .collect((Callable<Map<String, List<GoodsListViewTypeBean>>>) HashMap::new, new BiConsumer<Map<String, List<GoodsListViewTypeBean>>,
                        Pair<String, List<GoodsListViewTypeBean>>>() {
                    @Override
                    public void accept(Map<String, List<GoodsListViewTypeBean>> stringListHashMap,
                                       Pair<String, List<GoodsListViewTypeBean>> stringListPair) throws Exception {
                        if (stringListPair != null && stringListPair.second != null) {
                            stringListHashMap.put(stringListPair.first, stringListPair.second);
                        }
                    }
                }).map(new Function<Map<String, List<GoodsListViewTypeBean>>, List<GoodsListViewTypeBean>>() {
                    @Override
                    public List<GoodsListViewTypeBean> apply(Map<String, List<GoodsListViewTypeBean>> stringListHashMap) throws Exception {
                        // Rebuilds the order by walking the original category list; categories
                        // missing from the map or with empty rows add nothing. Example: categories
                        // [A, B, C] finishing as C, A, B still yield A's rows, then B's, then C's.
                        // If two categories share an id, the surviving list is appended once for
                        // each occurrence.
                        List<GoodsListViewTypeBean> goodsListViewTypeBeans = new ArrayList<>();
                        for (GoodsCategoryBean categoryBean : categoryBeanList) {
                            if (categoryBean != null && stringListHashMap.containsKey(categoryBean.getId())) {
                                List<GoodsListViewTypeBean> categoryGoodsTypeBean = stringListHashMap.get(categoryBean.getId());
                                if (!CollectionUtils.checkCollectionEmpty(categoryGoodsTypeBean)) {
                                    goodsListViewTypeBeans.addAll(categoryGoodsTypeBean);
                                }
                            }
                        }
                        return goodsListViewTypeBeans;
                    }
                })
                .toObservable();
    }

    /**
     * Emits one pair for the WeCom category: a title row named after the category, plus one WeCom
     * product row when data came back. The request carries the restaurant id and the category's
     * goods ids and id.
     */
    protected Observable<Pair<String, List<GoodsListViewTypeBean>>> getWeComProductDataObservable(String restaurantId, GoodsCategoryBean goodsCategoryBean) {
        return FTRetrofitClientV3.INSTANCE.getService(ChRestaurantApiService.class).queryWeComProductData(new WecomProductInfoRequest(restaurantId,
                goodsCategoryBean.getGoodsIdList(), goodsCategoryBean.getId()))
                .onErrorReturn(throwable -> {
                    // An error becomes a code-0 response with no data, which leaves just the title
                    // row.
                    BaseResponse2<WeComProductData, ExtraData> errorResponse = new BaseResponse2<>();
                    errorResponse.setCode(0);
                    return errorResponse;
                })
                .map(weComProductDataBaseResponse -> {
                    WeComProductData weComProductData = weComProductDataBaseResponse.getData();
                    List<GoodsListViewTypeBean> goodsListViewTypeBeans = new ArrayList<>();
                    // The title row is added even when no data came back, so this category
                    // contributes at least its title.
                    goodsListViewTypeBeans.add(GoodsListViewTypeBean.createTitleBean(goodsCategoryBean.getId(), new GoodsTitleBean(goodsCategoryBean.getName(), GoodsTitleSourceType.NORMAL)));
                    if (weComProductData != null) {
                        goodsListViewTypeBeans.add(GoodsListViewTypeBean.createWeComProductBean(weComProductData, goodsCategoryBean.getId(), goodsCategoryBean.getName()));
                    }
                    return goodsListViewTypeBeans;
                })
                .map(r -> new Pair<String, List<GoodsListViewTypeBean>>(goodsCategoryBean.getId(), r))
                .subscribeOn(Schedulers.from(executorService));
    }


    /**
     * Picks the API service by the cached language setting: the Chinese-language service when
     * Chinese is cached, the restaurant-detail service otherwise. Both take the same request
     * entity and trace id.
     */
    protected Observable<BaseResponse2<GoodsListResultBean, ExtraData>> getGoodsListObservable(GoodsListRequestEntity requestEntity, String rTraceId) {
        if (InternationalLanguageManager.Companion.getInstance().isCachedChineseLanguage(FTApplication.getApp())) {
            return FTRetrofitClientV3.INSTANCE.getService(ChRestaurantApiService.class)
                    .requestGoodsList(requestEntity, rTraceId);
        } else {
            return FTRetrofitClientV3.INSTANCE.getService(RestaurantDetailApiService.class)
                    .requestGoodsList(requestEntity, rTraceId);
        }
    }

    /**
     * Emits every page of one category in request order. Each page is emitted first; if it reports
     * more pages, the next page is requested recursively and concatenated after it.
     * getAllGoodsListObserver collects these emissions into one list.
     */
    protected Observable<BaseResponse2<GoodsListResultBean, ExtraData>> getSingleCategoryGoodsListObserver(GoodsListRequestEntity requestEntity
            , String rTraceId) {
        return getGoodsListObservable(requestEntity, rTraceId)
                .onErrorReturn(throwable -> {
                    BaseResponse2<GoodsListResultBean, ExtraData> exceptionResponse = new BaseResponse2<>();
                    exceptionResponse.setCode(0);
                    exceptionResponse.setData(new GoodsListResultBean(new ArrayList<>(), false));
                    return exceptionResponse;
                })
                .concatMapEager(response -> {
                    //如果还有多余数据则递归请求
                    if (response.getData() != null && response.getData().isHasNext()) {
                        // The next request repeats the category's fields from the current request,
                        // but takes sorts and sessionId from the page just received.
                        GoodsListRequestEntity nextRequestEntity = new GoodsListRequestEntity.Builder()
                                .setRestaurantId(requestEntity.getRestaurantId())
                                .setSn(requestEntity.getSn())
                                .setCategoryId(requestEntity.getCategoryId())
                                .setExt(requestEntity.getExt())
                                .setCategoryName(requestEntity.getCategoryName())
                                .setCartId(requestEntity.getCartId())
                                .setShippingType(requestEntity.getShippingType())
                                .setSorts(response.getData().getSorts())
                                .setSessionId(response.getData().getSessionId())
                                .setGoodsIdList(requestEntity.getGoodsIdList())
                                .setGTraceId(requestEntity.getgTraceId())
                                .setGoodsIdList(requestEntity.getGoodsIdList())
                                .setGTraceId(requestEntity.getgTraceId())
                                .build();

                        // Example: pages 1 (hasNext true), 2 (true) and 3 (false) are emitted as
                        // 1, 2, 3. concatWith subscribes to the next page only after this page has
                        // been emitted.
                        return Observable.just(response).concatWith(getSingleCategoryGoodsListObserver(nextRequestEntity, rTraceId));
                    } else {
                        return Observable.just(response);
                    }

                });
    }

    /**
     * Emits one pair for the coupon category: a title row, then one row per coupon bean returned.
     * The request takes the restaurant, shipping type, cart, coupon and good ids from the main
     * request, not from the category.
     */
    protected Observable<Pair<String, List<GoodsListViewTypeBean>>> getProductCouponObserver(RestaurantGoodsListRequestEntity requestEntity,
                                                                                             GoodsCategoryBean goodsCategoryBean) {

        ProductCouponRequest request = new ProductCouponRequest(requestEntity.getRestaurantId(),
                requestEntity.getShippingType(), requestEntity.getCartId(), requestEntity.getCouponId(),
                requestEntity.getGoodId());
        return FTRetrofitClientV3.INSTANCE.getService(ChRestaurantApiService.class).queryProductCoupon(request)
                .onErrorReturn(throwable -> {
                    // An error becomes a code-0 response with no data, leaving only the title row.
                    BaseResponse2<ProductCouponModel, ExtraData> errorResponse = new BaseResponse2<>();
                    errorResponse.setCode(0);
                    return errorResponse;
                })
                .map(productCouponModelBaseResponse -> {
                    ProductCouponModel data = productCouponModelBaseResponse.getData();
                    List<GoodsListViewTypeBean> goodsListViewTypeBeans = new ArrayList<>();
                    goodsListViewTypeBeans.add(GoodsListViewTypeBean.createTitleBean(goodsCategoryBean.getId(), new GoodsTitleBean(goodsCategoryBean.getName(), GoodsTitleSourceType.NORMAL)));
                    // The loop runs only when the data exists and its list is non-empty; otherwise
                    // the category shows just its title.
                    if (data != null && !CollectionUtils.checkCollectionEmpty(data.getList())) {
                        for (ProductCouponBean productCouponBean : data.getList()) {
                            goodsListViewTypeBeans.add(GoodsListViewTypeBean.createProductCouponItemBean(productCouponBean, goodsCategoryBean.getId(), goodsCategoryBean.getName()));
                        }
                    }
                    return goodsListViewTypeBeans;
                })
                .map(r -> new Pair<String, List<GoodsListViewTypeBean>>(goodsCategoryBean.getId(), r))
                .subscribeOn(Schedulers.from(executorService));
    }

    protected Observable<Pair<String, List<GoodsListViewTypeBean>>> getRecommendRestaurantObserver(RestaurantGoodsListRequestEntity requestEntity,
                                                                                             GoodsCategoryBean goodsCategoryBean) {
        // The request asks for page 1 with a null sessionId, so only the first page of
        // recommendations is fetched.
        HashMap<String, Object> paramMaps = new HashMap<>();
        paramMaps.put("detailShopId", requestEntity.getRestaurantId());
        paramMaps.put("shippingType", requestEntity.getShippingType());
        paramMaps.put("sessionId", null);
        paramMaps.put("page", "1");

        return FTRetrofitClientV3.INSTANCE.getService(RestaurantApiService.class).queryRestaurantBottomRecommendRest(paramMaps)
                .onErrorReturn(throwable -> {
                    // An error becomes a success-coded response with no data, which falls to the
                    // empty-list branch below.
                    BaseResponse2<RestaurantBottomRecommendBean, ExtraData> errorResponse = new BaseResponse2<>();
                    errorResponse.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode());
                    return errorResponse;
                }).map(restaurantBottomRecommendBeanBaseResponse -> {
                            // Rows are produced only for a successful response with a non-empty
                            // restaurant list, and the whole recommendation becomes a single row.
                            // Otherwise an empty list is emitted, which queryAllGoodsList skips.
                            if (restaurantBottomRecommendBeanBaseResponse.isSuccess() &&
                                    restaurantBottomRecommendBeanBaseResponse.getData() != null &&
                                    !CollectionUtils.checkCollectionEmpty(restaurantBottomRecommendBeanBaseResponse.getData().getRestaurantList())) {

                                List<GoodsListViewTypeBean> goodsListViewTypeBeans = new ArrayList<>();
                                goodsListViewTypeBeans.add(GoodsListViewTypeBean.createRecommendRestaurantItemBean(restaurantBottomRecommendBeanBaseResponse.getData(),
                                        goodsCategoryBean.getId(), ""));
                                return new Pair<String, List<GoodsListViewTypeBean>>(goodsCategoryBean.getId(),
                                        goodsListViewTypeBeans);
                            }
                            return new Pair<String, List<GoodsListViewTypeBean>>(goodsCategoryBean.getId(),
                                    new ArrayList<GoodsListViewTypeBean>());
                        }
                );
    }

    /**
     * Loads all pages of one ordinary category and turns them into rows: a title row followed by
     * the grouped item rows, or no rows when the category has no goods.
     */
    protected Observable<Pair<String, List<GoodsListViewTypeBean>>> getAllGoodsListObserver(RestaurantGoodsListRequestEntity mainRequestEntity,
                                                                                            GoodsCategoryBean goodsCategoryBean,
                                                                                            String rTraceId) {
        // First-page request: sessionId and sorts start empty, and the category's own goods count
        // and goods ids are set. An empty goods-id list is sent as null, and then no gTraceId is
        // sent either.
        GoodsListRequestEntity goodsListRequestEntity =
                new GoodsListRequestEntity.Builder().setRestaurantId(mainRequestEntity.getRestaurantId())
                        .setCategoryId(goodsCategoryBean.getId())
                        .setExt(goodsCategoryBean.getExt())
                        .setCategoryName(goodsCategoryBean.getName())
                        .setCartId(mainRequestEntity.getCartId())
                        .setSessionId("")
                        .setSorts("")
                        .setShippingType(mainRequestEntity.getShippingType())
                        .setSn(mainRequestEntity.getSn())
                        .setGoodsCount(goodsCategoryBean.getCount())
                        .setGoodsIdList(CollectionUtils.checkCollectionEmpty(goodsCategoryBean.getGoodsIdList()) ? null : goodsCategoryBean.getGoodsIdList())
                        //根据是否有传入GoodsIdList 来决定是否需要传入GTraceId
                        .setGTraceId(CollectionUtils.checkCollectionEmpty(goodsCategoryBean.getGoodsIdList())  ? null: mainRequestEntity.getgTraceId())
                        .build();

        // All pages are merged into one list. The initial capacity is the category's goods count,
        // which ArrayList rejects if negative. Pages with null data or a null list add nothing.
        return getSingleCategoryGoodsListObserver(goodsListRequestEntity, rTraceId)
                .collect(() -> new ArrayList<GoodsDetailsBean>(goodsListRequestEntity.getGoodsCount()),
                        new BiConsumer<List<GoodsDetailsBean>, BaseResponse2<GoodsListResultBean, ExtraData>>() {
                            @Override
                            public void accept(List<GoodsDetailsBean> goodsDetailBeans,
                                               BaseResponse2<GoodsListResultBean, ExtraData> listBaseResponse2) throws Exception {
                                if (listBaseResponse2 != null && listBaseResponse2.getData() != null && listBaseResponse2.getData().getList() != null) {
                                    goodsDetailBeans.addAll(listBaseResponse2.getData().getList());
                                }
                            }
                        })
                .map(new Function<List<GoodsDetailsBean>, List<GoodsListViewTypeBean>>() {
                    @Override
                    public List<GoodsListViewTypeBean> apply(List<GoodsDetailsBean> goodsDetailsBeans) throws Exception {
                        List<GoodsListViewTypeBean> goodsListViewTypeBeans = new ArrayList<>();
                        // No goods at all, so the category contributes no rows, not even its
                        // title.
                        if (goodsDetailsBeans.isEmpty()) {
                            return goodsListViewTypeBeans;
                        }
                        List<GoodsListViewTypeBean> goodsTypeList;
                        //判断是否是积分特产
                        if ("-9".equals(goodsListRequestEntity.getCategoryId())) {
                            // Id "-9" uses the collapse-after-two layout; every other id uses the
                            // layout grouped by activity sort level.
                            goodsTypeList = getIntegralGoodsTypeList(goodsListRequestEntity.getCategoryId(), goodsListRequestEntity.getCategoryName(), goodsDetailsBeans);
                        } else {
                            goodsTypeList = getGoodsTypeList(goodsListRequestEntity.getCategoryId(), goodsListRequestEntity.getCategoryName(), goodsDetailsBeans);
                        }

                        if (!CollectionUtils.checkCollectionEmpty(goodsTypeList)) {
                            GoodsTitleBean goodsTitleBean = new GoodsTitleBean(goodsListRequestEntity.getCategoryName(), GoodsTitleSourceType.NORMAL);
                            // When the first row has subtitle data, its title moves into the
                            // category title as tips and the row is removed. The first group's
                            // subtitle then appears inside the header rather than as a row of its
                            // own.
                            if (goodsTypeList.get(0).getSubTitleData() != null) {
                                goodsTitleBean.setGoodsTips(goodsTypeList.get(0).getSubTitleData().getTitle());
                                goodsTypeList.remove(0);
                            }
                            // The title row is added only when there are item rows, and it goes
                            // ahead of them.
                            goodsListViewTypeBeans.add(GoodsListViewTypeBean.createTitleBean(goodsListRequestEntity.getCategoryId(), goodsTitleBean));
                            goodsListViewTypeBeans.addAll(goodsTypeList);
                        }
                        return goodsListViewTypeBeans;
                    }
                }).map(r -> new Pair<String, List<GoodsListViewTypeBean>>(goodsListRequestEntity.getCategoryId(), r))
                .subscribeOn(Schedulers.from(executorService))
                .toObservable();
    }

    /**
     * Builds rows for the integral category: an optional subtitle from the first item's activity
     * title, the first INTEGRAL_GOODS_PACK_UP_NUMBER positions as visible rows, and every later
     * item inside one expand row. On-sale or sold-out goods become normal item rows; the rest
     * become not-on-sale rows. Null items are skipped but still count as a position.
     */
    private List<GoodsListViewTypeBean> getIntegralGoodsTypeList(String categoryId, String categoryName, List<GoodsDetailsBean> goodsList) {

        List<GoodsListViewTypeBean> categoryGoodsList = new ArrayList<>();
        List<GoodsListViewTypeBean> notCheckedList = new ArrayList<>();

        for (int i = 0; i < goodsList.size(); i++) {
            GoodsDetailsBean goodsDetailsBean = goodsList.get(i);
            if (goodsDetailsBean == null) {
                continue;
            }
            String activityTitle = goodsDetailsBean.getActivityTitle();
            //获得活动title
            if (i == 0 && !TextUtils.isEmpty(activityTitle)) {
                // Only the item at position 0 can supply the subtitle, so if that item is null no
                // subtitle is added.
                categoryGoodsList.add(GoodsListViewTypeBean.createSubTitleBean(categoryId, categoryName, activityTitle));
            }
            //过滤下架或沽清
            if (i < INTEGRAL_GOODS_PACK_UP_NUMBER) {
                if (goodsDetailsBean.isOnSale() || goodsDetailsBean.isSellOut()) {
                    categoryGoodsList.add(GoodsListViewTypeBean.createGoodsItemBean(goodsDetailsBean, categoryId, categoryName, 102));
                } else {
                    categoryGoodsList.add(GoodsListViewTypeBean.createGoodsNoOnSaleItemBean(goodsDetailsBean, categoryId, categoryName, 102));
                }
            } else {
                if (goodsDetailsBean.isOnSale() || goodsDetailsBean.isSellOut()) {
                    notCheckedList.add(GoodsListViewTypeBean.createGoodsItemBean(goodsDetailsBean, categoryId, categoryName, 102));
                } else {
                    notCheckedList.add(GoodsListViewTypeBean.createGoodsNoOnSaleItemBean(goodsDetailsBean, categoryId, categoryName, 102));
                }
            }
        }

        //加入展开下架
        if (!notCheckedList.isEmpty()) {
            // One expand row holds all the later items, and it is omitted when there are at most
            // two positions. Example: 5 items give the subtitle (if any), items 0 and 1, then an
            // expand row holding items 2 to 4.
            categoryGoodsList.add(GoodsListViewTypeBean.createNoSaleExpandItemBean(notCheckedList, categoryId, categoryName));
        }

        return categoryGoodsList;
    }


    /**
     * Groups goods by activity sort level, keeping groups in the order each level first appears; a
     * null level forms its own group. Each group keeps its first item's activity title plus two
     * lists: on sale, and sold out or off sale. The checks run in order: already purchased, sold
     * out, on sale, otherwise off sale, so an item that is both sold out and on sale counts as
     * sold out.
     */
    private List<GoodsListViewTypeBean> getGoodsTypeList(String categoryId, String categoryName, List<GoodsDetailsBean> goodsList) {
        //第一部分：这列是商品活动优先级，第二列这个优先级的活动名称，第三列和第四列别是在售和下架商品
        Map<String, Triple<String, List<GoodsListViewTypeBean>, List<GoodsListViewTypeBean>>> goodsMap = new LinkedHashMap<>();
        List<GoodsListViewTypeBean> categoryGoodsList = new ArrayList<>();

        for (int i = 0; i < goodsList.size(); i++) {
            GoodsDetailsBean goodsDetailsBean = goodsList.get(i);
            if (goodsDetailsBean == null) {
                continue;
            }
            String activitySortLevel = goodsDetailsBean.getActivityGoodsSortLevel();
            Triple<String, List<GoodsListViewTypeBean>, List<GoodsListViewTypeBean>> triple = goodsMap.get(activitySortLevel);

            String activityTitle = goodsDetailsBean.getActivityTitle();
            //在售
            List<GoodsListViewTypeBean> goodsListWithSale = new ArrayList<>();
            //沽清或已下架
            List<GoodsListViewTypeBean> goodsListWithSellOutOrNotSale = new ArrayList<>();

            //赋值已经存在的优先级对应的商品列表
            if (triple != null) {
                // A level seen before reuses its stored title and lists, so later items' titles
                // are ignored and their rows append to the same lists.
                activityTitle = triple.component1();
                goodsListWithSale = triple.component2();
                goodsListWithSellOutOrNotSale = triple.component3();
            }

            //商品已经购买过一份
            if (goodsDetailsBean.isAlreadyPurchaseGoods()) {
                // Already-purchased goods are listed with the on-sale rows.
                goodsListWithSale.add(GoodsListViewTypeBean.createAlreadyPurchaseGoodsItemBean(goodsDetailsBean, categoryId, categoryName));
            } else if (goodsDetailsBean.isSellOut()) {
                //沽清或库存归0
                goodsListWithSellOutOrNotSale.add(GoodsListViewTypeBean.createGoodsItemBean(goodsDetailsBean, categoryId, categoryName, 102));
            } else if (goodsDetailsBean.isOnSale()) {
                //在售
                goodsListWithSale.add(GoodsListViewTypeBean.createGoodsItemBean(goodsDetailsBean, categoryId, categoryName, 102));
            } else {
                //已下架
                goodsListWithSellOutOrNotSale.add(GoodsListViewTypeBean.createGoodsNoOnSaleItemBean(goodsDetailsBean, categoryId, categoryName, 102));
            }
            // Putting the entry again keeps its position, because LinkedHashMap order is fixed by
            // the first insertion of a key.
            goodsMap.put(activitySortLevel, new Triple<>(activityTitle, goodsListWithSale, goodsListWithSellOutOrNotSale));
        }

        // Emits each group as its subtitle (if the title is non-empty) followed by its rows.
        // Example: a group with on-sale X and sold-out Y gives subtitle, X, then an expand row
        // holding Y. A group with only off-sale Z gives subtitle, then Z, with no expand row.
        goodsMap.forEach((key, value) -> {
            if (value == null) {
                return;
            }
            String activityTitle = value.component1();
            //添加子标题
            if (!TextUtils.isEmpty(activityTitle)) {
                categoryGoodsList.add(GoodsListViewTypeBean.createSubTitleBean(categoryId, categoryName, activityTitle));
            }

            List<GoodsListViewTypeBean> goodsListWithSale = value.component2();
            List<GoodsListViewTypeBean> goodsListWithSellOutOrNotSale = value.component3();

            //无在售
            if (CollectionUtils.checkCollectionEmpty(goodsListWithSale)) {
                // With nothing on sale, the unavailable rows are shown directly instead of being
                // collapsed.
                categoryGoodsList.addAll(goodsListWithSellOutOrNotSale);
                return;
            }

            //有在售
            if (!CollectionUtils.checkCollectionEmpty(goodsListWithSale)) {
                categoryGoodsList.addAll(goodsListWithSale);
            }
            if (!CollectionUtils.checkCollectionEmpty(goodsListWithSellOutOrNotSale)) {
                // The unavailable rows are collapsed into one expand row placed after the on-sale
                // rows.
                GoodsListViewTypeBean goodsListViewTypeBean = GoodsListViewTypeBean.createNoSaleExpandItemBean(goodsListWithSellOutOrNotSale, categoryId, categoryName);
                categoryGoodsList.add(goodsListViewTypeBean);
            }
        });
        return categoryGoodsList;
    }


}
