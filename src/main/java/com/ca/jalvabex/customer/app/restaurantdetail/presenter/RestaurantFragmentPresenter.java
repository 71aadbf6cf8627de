/*
 * Loads and updates the goods part of a restaurant detail page. Each request is built from values
 * read off the attached view, sent through a use case created in attachView, and its result is
 * pushed back to the view. Goods load as a chain: the category observer calls requestGoodsList,
 * which asks for the categories that cover about the first screen of goods, and that request's
 * observer then asks for all remaining categories in one more request. Cart add and reduce,
 * hot-recommend and exchange-goods requests are separate calls, each with its own observer.
 * attachView must run before any request method, because every use case field stays null until
 * then.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter;

import android.text.TextUtils;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.common.net.observer.SilenceBizResultObserver;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.common.utils.Utils;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.android.restaurant.detail.RestaurantConstant;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.CouponExchangeGoodsBean;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ExchangeGoodsBean;
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.ExchangeGoodsRequest;
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.ExchangeGoodsUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantFragmentContact;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.RestaurantGoodsListRequestEntity;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.AddGoodToMiniShopSuccess;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckLoginUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsCategoryUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsListUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryHotRecommendGoodsListUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.observer.AddGoodsToCartBaseObserver;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 普通店、心厨店页面展示的Presenter类
 */
public class RestaurantFragmentPresenter extends BasePresenter<RestaurantFragmentContact.View> implements RestaurantFragmentContact.Presenter {
    /**
     * Limit on the running sum of category goods counts that decides which categories go into the
     * first goods request, as worked through in getFirstPageCategoryListIndex.
     */
    public static final int GOODS_FIRST_PAGE_MAX_COUNT = 20;

    private QueryHotRecommendGoodsListUseCase mHotRecommendGoodsListCase;
    private QueryGoodsCategoryUseCase mGoodsCategoryCase;
    private QueryGoodsListUseCase mAllCategoryGoodsListCase;
    private DoAddGoodsToShopCartUseCase mAddGoodsToCartCase;
    /**
     * Created with the presenter and given to the cart use case in attachView; it reaches the
     * presenter only through a weak reference, so the listener itself does not keep the presenter
     * reachable.
     */
    private final LoginStateChangedListener mLoginStateChangedListener = new LoginStateChangedListener(this);

    private ExchangeGoodsUseCase exchangeGoodsUseCase;

    @Override
    public void attachView(RestaurantFragmentContact.View view) {
        super.attachView(view);
        // Every use case is bound to the view's lifecycle owner; calling attachView again replaces
        // all five of them.
        mHotRecommendGoodsListCase = new QueryHotRecommendGoodsListUseCase(view.getPageLifecycleOwner());
        mGoodsCategoryCase = new QueryGoodsCategoryUseCase(view.getPageLifecycleOwner());
        mAllCategoryGoodsListCase = new QueryGoodsListUseCase(view.getPageLifecycleOwner());
        mAddGoodsToCartCase = new DoAddGoodsToShopCartUseCase(view.getPageLifecycleOwner());
        mAddGoodsToCartCase.setOnLoginStateChangeListener(mLoginStateChangedListener);

        exchangeGoodsUseCase = new ExchangeGoodsUseCase(view.getPageLifecycleOwner());
    }

    @Override
    public void requestHotRecommendGoodsList() {
        QueryHotRecommendGoodsListUseCase.Request request = new QueryHotRecommendGoodsListUseCase.Request(
                getView().getRestaurantId(),
                getView().getCartId(),
                getView().getShippingType(),
                getView().getRTraceId(),
                getView().getSn(),
                "");

        // The observer keeps the presenter weakly; success with null data and both error callbacks
        // all clear the recommend section by passing an empty type name and a null list.
        mHotRecommendGoodsListCase.execute(request, new QueryHotRecommendGoodsListObserver(this));
    }

    @Override
    public void requestGoodsCategoryList() {
        // This loading view is ended through onLoadingGoodsListComplete: by the category observer
        // on null data, empty categories or any error, or else later by the goods list observer.
        getView().showLoading();
        // An empty restaurant id is only reported; the request below is still sent with it.
        if (TextUtils.isEmpty(getView().getRestaurantId())) {
            RestaurantDetailManager.Companion.getInstance().reportSentryForRestaurantIdEmptyError(ApplicationMemory.getInstance().getWechatId(), getView().getShippingType());
        }
        QueryGoodsCategoryUseCase.CategoriesRequest request =
                new QueryGoodsCategoryUseCase.CategoriesRequest.Builder()
                        .setRestaurantId(getView().getRestaurantId())
                        .setSn(getView().getSn())
                        .setShippingType(String.valueOf(getView().getShippingType()))
                        .setRTraceId(getView().getRTraceId())
                        .setGoodsIdList(getGoodsIdList())
                        .setGTraceId(getView().getGTraceId())
                        .build();

        // The observer also gets the request so that an empty-category report can quote the
        // restaurant id, shipping type and sn that were actually sent.
        mGoodsCategoryCase.execute(request, new QueryGoodsCategoryObservable(request, this));
    }

    /**
     * Never returns null: the list holds the view's current good id, or is empty when that id is
     * null or empty.
     */
    private List<String> getGoodsIdList() {
        List<String> goodsIdList = new ArrayList<>();
        String goodId = getView().getGoodId();
        if (!TextUtils.isEmpty(goodId)) {
            goodsIdList.add(goodId);
        }
        return goodsIdList;
    }

    /**
     * Static, so it reaches the presenter only through the weak reference; each callback first
     * checks that both the presenter and its view still exist.
     */
    private static class QueryHotRecommendGoodsListObserver extends BizResultObserver<RestaurantRecommendGoodsBean, ExtraData> {

        private final WeakReference<RestaurantFragmentPresenter> wr;

        public QueryHotRecommendGoodsListObserver(RestaurantFragmentPresenter presenter) {
            wr = new WeakReference<>(presenter);
        }

        @Override
        protected void success(BaseResponse2<RestaurantRecommendGoodsBean, ExtraData> result) {
            if (wr.get() == null || wr.get().isViewNoExist()) {
                return;
            }

            RestaurantRecommendGoodsBean restaurantRecommendGoodsBean = result.getData();
            if (restaurantRecommendGoodsBean == null) {
                wr.get().getView().updateRecommendGoodsListView("", null);
                return;
            }
            wr.get().getView().updateRecommendGoodsListView(restaurantRecommendGoodsBean.getTypeName(), restaurantRecommendGoodsBean.getList());
        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable throwable) {
            if (wr.get() == null || wr.get().isViewNoExist()) {
                return;
            }
            wr.get().getView().updateRecommendGoodsListView("", null);
        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantRecommendGoodsBean, ExtraData> result) {
            if (wr.get() == null || wr.get().isViewNoExist()) {
                return;
            }
            wr.get().getView().updateRecommendGoodsListView("", null);
        }

        /**
         * These three overrides answer false for every code and throwable; in every failure case
         * this observer's only visible effect is the cleared recommend section.
         */
        @Override
        protected boolean isErrorToast(int code) {
            return false;
        }

        @Override
        protected boolean isBizCommonToast(int code) {
            return false;
        }

        @Override
        protected boolean isServerError(Throwable throwable) {
            return false;
        }
    }

    /**
     * Reports the categories to the view, then either ends loading for an empty result or starts
     * the goods list chain.
     */
    private class QueryGoodsCategoryObservable extends SilenceBizResultObserver<RestaurantGoodsCategoryBean, ExtraData> {

        private final QueryGoodsCategoryUseCase.CategoriesRequest request;
        private final WeakReference<RestaurantFragmentPresenter> wr;

        public QueryGoodsCategoryObservable(QueryGoodsCategoryUseCase.CategoriesRequest request, RestaurantFragmentPresenter presenter) {
            this.request = request;
            wr = new WeakReference<>(presenter);
        }

        @Override
        protected void success(BaseResponse2<RestaurantGoodsCategoryBean, ExtraData> result) {
            // Null data is handled like an error response, so the loading view started in
            // requestGoodsCategoryList is dismissed in that case.
            if (wr.get() == null || wr.get().isViewNoExist()) {
                return;
            }
            if (result.getData() == null) {
                wr.get().getView().onLoadingGoodsListComplete();
                wr.get().getView().updateGoodsCategoryListView(null);
                return;
            }
            List<GoodsCategoryBean> goodsCategoryBeans = result.getData().getCategories();
            // The whole bean goes to the view, not just its categories, and it does so before the
            // empty check, so the view is updated even when no goods request follows.
            wr.get().getView().updateGoodsCategoryListView(result.getData());

            // 左侧分类列表为空时，停止展示加载菊花视图
            if (CollectionUtils.checkCollectionEmpty(goodsCategoryBeans)) {
                wr.get().getView().onLoadingGoodsListComplete();
                // The shipping type was stored in the request as a string, so it is turned back
                // into an int for the report.
                RestaurantDetailManager.Companion.getInstance().reportSentryForCategoriesEmpty(request.getRestaurantId(), Utils.convertToInt(request.getShippingType(), 1), request.getSn());
                return;
            }

            // A non-empty category list moves on to the first-screen goods request; the store
            // points style flag is passed along with it.
            requestGoodsList(goodsCategoryBeans, result.getData().isStorePointsNewStyle());
        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable throwable) {
            if (wr.get() == null || wr.get().isViewNoExist()) {
                return;
            }
            // Both error callbacks do the same as success with null data: end loading and give the
            // view null.
            wr.get().getView().onLoadingGoodsListComplete();
            wr.get().getView().updateGoodsCategoryListView(null);
        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<RestaurantGoodsCategoryBean, ExtraData> result) {
            if (wr.get() == null || wr.get().isViewNoExist()) {
                return;
            }
            wr.get().getView().onLoadingGoodsListComplete();
            wr.get().getView().updateGoodsCategoryListView(null);
        }

    }

    /**
     * Example with counts 8, 7, 10, 5: the sums 8, 15, 25 reach 20 at index 2, so categories 0 to
     * 2 are sent with categoryIndex 2 and the observer later requests index 3. Precondition: the
     * list holds at least one entry, since an empty list gives index 0 and subList(0, 1) throws.
     */
    @Override
    public void requestGoodsList(List<GoodsCategoryBean> goodsCategoryBeans, boolean isStorePointNewStyle) {
        // 根据分类列表，计算首屏商品数量所在的分类位置
        int firstPageCategoryListIndex = getFirstPageCategoryListIndex(goodsCategoryBeans);
        // 请求该位置下的商品列表
        realRequestGoodsList(firstPageCategoryListIndex, goodsCategoryBeans.subList(0, firstPageCategoryListIndex + 1), true);
    }


    /**
     * 获取商品分类列表的index：累计各分类的商品数量，达到首屏商品数量时所在的分类位置
     */
    private int getFirstPageCategoryListIndex(List<GoodsCategoryBean> goodsCategoryBeans) {
        // Null or empty input gives 0.
        if (CollectionUtils.checkCollectionEmpty(goodsCategoryBeans)) {
            return 0;
        }
        int count = 0;
        for (int i = 0, size = goodsCategoryBeans.size(); i < size; i++) {
            GoodsCategoryBean item = goodsCategoryBeans.get(i);
            // A null entry adds nothing to the sum but keeps its position, so it still lands in
            // the first sublist if it comes before the stopping index.
            if (item == null) {
                continue;
            }
            count += item.getCount();
            // The check is >=, so a category that lands exactly on 20 closes the first batch:
            // counts 12 then 8 stop at index 1.
            if (count >= GOODS_FIRST_PAGE_MAX_COUNT) {
                return i;
            }
        }

        // If the sum never reaches 20, every category goes into the first request; counts 5 and 6
        // give index 1.
        return goodsCategoryBeans.size() - 1;
    }

    /**
     * categoryIndex is the position of this batch's last category in the view's full category
     * list; the observer compares it with that list to decide whether more categories remain.
     */
    private void realRequestGoodsList(final int categoryIndex, List<GoodsCategoryBean> goodsCategoryBeans, boolean isFirstPage) {
        RestaurantGoodsListRequestEntity entity = new RestaurantGoodsListRequestEntity.Builder()
                .setRestaurantId(getView().getRestaurantId())
                .setRTraceId(getView().getRTraceId())
                .setCartId(getView().getCartId())
                .setSn(getView().getSn())
                .setCategoryBeanList(goodsCategoryBeans)
                .setGTraceId(getView().getGTraceId())
                .setShippingType(String.valueOf(getView().getShippingType()))
                .setGoodsCouponInfoBean(getView().getGoodsCouponInfoBean())
                .build();
        // Each batch gets its own observer holding that batch's last index and whether it still
        // counts as the first screen.
        mAllCategoryGoodsListCase.execute(entity, new QueryFirstPageGoodsListObservable(categoryIndex, this, isFirstPage));
    }

    /**
     * Plain RxJava observer: the disposable is ignored and completion does nothing, so all work
     * happens in onNext and onError.
     */
    private static class QueryFirstPageGoodsListObservable implements Observer<List<GoodsListViewTypeBean>> {
        private final WeakReference<RestaurantFragmentPresenter> wr;
        private final int categoryIndex;
        /**
         * Not final because onNext clears it after handling the first screen, and the value it has
         * then is handed on to the follow-up request.
         */
        private boolean isFirstPage;

        public QueryFirstPageGoodsListObservable(final int categoryIndex, RestaurantFragmentPresenter presenter, boolean isFirstPage) {
            wr = new WeakReference<>(presenter);
            this.categoryIndex = categoryIndex;
            this.isFirstPage = isFirstPage;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(List<GoodsListViewTypeBean> goodsListViewTypeBeans) {
            if (wr.get() == null || wr.get().isViewNoExist()) {
                return;
            }
            // Goods reach the view before the loading check, even when the list is empty.
            wr.get().getView().updateGoodsListView(goodsListViewTypeBeans);

            // 待首屏加载完成后，更新商品的展示状态
            // An empty first page ends loading only when no follow-up request remains.
            if (isFirstPage && (!CollectionUtils.checkCollectionEmpty(goodsListViewTypeBeans)
                    || categoryIndex >= wr.get().getView().getGoodsCategoryList().size() - 1)) {
                // Example with 5 categories where the first batch covers 0 to 2 and comes back
                // empty: 2 is less than 4, so loading stays on and the follow-up batch 3 to 4 is
                // the one that ends it.
                wr.get().getView().onLoadingGoodsListComplete();

                //判断分享商品是否能在首屏展示
                boolean haveShareGoods = !TextUtils.isEmpty(wr.get().getView().getGoodId()) && isHaveJustWatched(goodsListViewTypeBeans);
                // True only when the view has a shared good id and an item in this batch is marked
                // just watched.
                wr.get().getView().moveToJustWatched(haveShareGoods);
                // Cleared so the follow-up is sent as not first page; when the block above was
                // skipped, true is passed on instead, so the follow-up batch does the
                // loading-complete work.
                isFirstPage = false;
            }


            // The full category list is read again from the view at this point, so the comparison
            // uses whatever list the view holds now.
            List<GoodsCategoryBean> goodsCategoryBeans = wr.get().getView().getGoodsCategoryList();


            int size = goodsCategoryBeans.size();
            // Only the first batch can start a follow-up: the follow-up is given size - 1 as its
            // index, so its own onNext finds nothing left. With 5 categories and a first batch
            // ending at 2, the follow-up covers 3 to 4 with index 4.
            if (categoryIndex < size - 1) {
                // 首屏分类加载完成后，加载剩余的全部分类
                int nextCategoryIndex = categoryIndex + 1;
                wr.get().realRequestGoodsList(size - 1, goodsCategoryBeans.subList(nextCategoryIndex, size), isFirstPage);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (wr.get() == null || wr.get().isViewNoExist()) {
                return;
            }
            // An error ends loading for either batch and starts no follow-up request.
            wr.get().getView().onLoadingGoodsListComplete();
        }

        @Override
        public void onComplete() {
        }


        /**
         * Safe for a null or empty list and for null items; true as soon as any item is marked
         * just watched.
         */
        private boolean isHaveJustWatched(List<GoodsListViewTypeBean> goodsList) {
            if (CollectionUtils.checkCollectionEmpty(goodsList)) {
                return false;
            }
            for (GoodsListViewTypeBean itemData: goodsList) {
                if(itemData!=null && itemData.isJustWatched()) return true;
            }
            return false;
        }
    }

    @Override
    public void addAddGoodsToShopCartRequest(GoodsDetailsBean goodsDetailsBean, String generalKey, int[] sourceLocation, String couponId, AddGoodToMiniShopSuccess callBack) {
        // With no view it returns without sending anything; the key, location and callback go on
        // the observer for use on success.
        if (getView() == null) {
            return;
        }

        final DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder requestBuilder =
                new DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
                        .setRestaurantId(getView().getRestaurantId())
                        .setCartId(getView().getCartId())
                        .setBulkDeliverySn(getView().getSn())
                        .setRTraceId(getView().getRTraceId())
                        .setGTraceId(goodsDetailsBean.getgTraceId())
                        .setSkuId(goodsDetailsBean.getGoodsId())
                        .setAddType()
                        .setShippingType(getView().getShippingType())
                        .setGoodsIdentityType(goodsDetailsBean.getGoodsIdentityType())
                        .setCouponId(couponId);

        mAddGoodsToCartCase.execute(requestBuilder.build(), new AddGoodsToShopCartObserver(generalKey, sourceLocation, callBack));
    }

    @Override
    public void reduceGoodsToShopCartRequest(GoodsDetailsBean goodsDetailsBean) {
        // Same request as adding, but with the reduce type and no coupon id.
        final DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder requestBuilder =
                new DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest.Builder()
                        .setRestaurantId(getView().getRestaurantId())
                        .setCartId(getView().getCartId())
                        .setBulkDeliverySn(getView().getSn())
                        .setRTraceId(getView().getRTraceId())
                        .setGTraceId(goodsDetailsBean.getgTraceId())
                        .setSkuId(goodsDetailsBean.getGoodsId())
                        .setReduceType()
                        .setShippingType(getView().getShippingType())
                        .setGoodsIdentityType(goodsDetailsBean.getGoodsIdentityType());

        // No key, location or callback are given, so on success the subscribers get a null key,
        // the animation gets a null location and no callback runs.
        mAddGoodsToCartCase.execute(requestBuilder.build(), new AddGoodsToShopCartObserver(null, null,null));
    }

    /**
     * Used by the static observers through their weak references, since they have no outer
     * instance of their own.
     */
    private boolean isViewNoExist() {
        return getView() == null;
    }

    /**
     * 购物车的添加，减少刷新逻辑
     */
    private class AddGoodsToShopCartObserver extends AddGoodsToCartBaseObserver {
        private final int[] location;
        private final String generalKey;
        private final AddGoodToMiniShopSuccess callBack;
        public AddGoodsToShopCartObserver(String generalKey, int[] location, AddGoodToMiniShopSuccess callBack) {
            super(getView() == null ? null : getView().getPageContext());
            this.location = location;
            this.generalKey = generalKey;
            this.callBack = callBack;
        }

        @Override
        protected void success(BaseResponse2<MiniShopCartBean, ExtraData> result) {
            if (getView() == null) {
                return;
            }
            MiniShopCartBean data = result.getData();
            // Null data returns before anything is notified or shown.
            if (data == null) {
                return;
            }
            // Subscribers get the wrapped cart together with the restaurant id before the alert,
            // the animation and the callback run, in that order.
            ShopCartSubscription.getInstance().notifyAll(MiniShopCartBeanWrapper.create(generalKey, data), getView().getRestaurantId());
            getView().showAlertMessage(data);
            getView().addGoodsToMiniShopCartAnimation(location);
            if (callBack != null) {
                callBack.onSuccess();
            }
        }

        @Override
        protected void requestMiniShopCart() {
            // The mini cart is refreshed only for a logged-in user while a view is still attached.
            if (!UserInfoHolder.getmInstance().isLogin() || getView() == null) {
                return;
            }
            getView().requestMiniShopCart();
        }

        @Override
        protected void showRestaurantError(String errMsg) {
            if (getView() == null) {
                return;
            }
            getView().showNormalDialog(errMsg);
        }

        @Override
        protected void showGoodsError(String errMsg) {
            if (getView() == null) {
                return;
            }
            getView().showToast(errMsg);
        }

        @Override
        protected void showRestaurantDisableStatusError(String errMsg) {
            if (getView() != null) {
                getView().showRestaurantDisableStatusDialog(errMsg);
            }
        }

        @Override
        protected void showBulkError(String errMsg, int status) {
            if (getView() == null) {
                return;
            }
            getView().showToast(errMsg);
            // The status code is converted by RestaurantConstant before subscribers for this
            // restaurant are notified.
            ShopCartSubscription.getInstance().notifyAll(RestaurantConstant.convertShareDeliveryStatus(status), getView().getRestaurantId());
        }

        @Override
        protected void showBeyondCategoryLimitError(String errMsg) {
            if (getView() == null) {
                return;
            }
            // The server message becomes the dialog body; the title comes from a string resource.
            getView().showNormalDialogWithTitle(errMsg, FTApplication.getApp().getResources().getString(R.string.restaurant_categoryLimit));
        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable throwable) {

        }
    }

    @Override
    public void requestExchangeGoodsListData(ExchangeGoodsRequest goodsRequest) {
        // Uses only the first merchant and drops null products; the dialog, together with the
        // request's coupon id, shows only when at least one product remains and a view exists, and
        // every other outcome, errors included, shows nothing.
        exchangeGoodsUseCase.execute(goodsRequest, new BizResultObserver<CouponExchangeGoodsBean, ExtraData>() {
            @Override
            protected void success(BaseResponse2<CouponExchangeGoodsBean, ExtraData> result) {
                if (result != null && result.getData() != null) {
                    if (result.getData().getMerchantList() != null) {
                        ExchangeGoodsBean exchangeGoodsBean = (ExchangeGoodsBean) result.getData().getMerchantList().stream().findFirst().orElse(null);
                        if (exchangeGoodsBean != null && exchangeGoodsBean.getProductList() != null) {
                            List list = (List) exchangeGoodsBean.getProductList().stream().filter(Objects::nonNull).collect(Collectors.toList());
                            if (list.isEmpty() || getView() == null) {
                                return;
                            }
                            getView().showExchangeGoodsDialog(list, goodsRequest.getCouponId());
                        }
                    }
                }
            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<CouponExchangeGoodsBean, ExtraData> result) {

            }
        });
    }

    /**
     * A successful login resets the whole restaurant page; a cancelled login does nothing.
     */
    private static class LoginStateChangedListener implements CheckLoginUseCase.OnLoginStateChangeListener {
        private final WeakReference<RestaurantFragmentPresenter> wr;
        public LoginStateChangedListener(RestaurantFragmentPresenter presenter) {
            wr = new WeakReference<>(presenter);
        }

        @Override
        public void onLoginSuccess() {
            if (wr.get() == null || wr.get().isViewNoExist()) {
                return;
            }
            wr.get().getView().resetRestaurantPage();
        }
        @Override
        public void onLoginCancel() {
        }
    }

}
