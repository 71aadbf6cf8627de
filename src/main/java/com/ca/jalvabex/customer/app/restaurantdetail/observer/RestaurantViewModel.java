/*
 * Acts as a message hub for the restaurant detail screens: most members come in pairs around one
 * MutableLiveData, a setter that posts with setValue and a getter that returns the holder so views
 * can observe it, while two getters instead return the stored value directly. Because every setter
 * uses setValue, each must be called on the main thread, or LiveData throws IllegalStateException.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.module.EvaluateRestaurantInfoModule;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListScrollBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsScrollBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantViewModelBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean;
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean;

import java.util.List;

/**
 * Fragments or activities that obtain this ViewModel from the same ViewModelStoreOwner share one
 * instance, and so see the same channels and the same last values.
 */
public class RestaurantViewModel extends ViewModel {

    /**
     * Constants like this are payloads for signal channels whose text carries no meaning: LiveData
     * dispatches on every setValue even when the value equals the previous one, so posting the
     * same string again still reaches active observers.
     */
    private static final String ON_LOAD_GOODS_LIST_COMPLETE = "ON_LOAD_GOODS_LIST_COMPLETE";
    private final MutableLiveData<String> onLoadGoodsListCompleteData = new MutableLiveData<>();

    private static final String ON_GROUP_PURCHASE_LIST_COMPLETE = "ON_GROUP_PURCHASE_LIST_COMPLETE";
    private final MutableLiveData<String> onGroupPurchaseListCompleteData = new MutableLiveData<>();

    private static final String REQUEST_ATTRIBUTE = "REQUEST_ATTRIBUTE";

    private final MutableLiveData<MiniShopCartBean> miniShopCartData = new MutableLiveData<>();

    private final MutableLiveData<ChRestaurantDetailDiscountBean> updateDetailAttributeData = new MutableLiveData<>();

    /**
     * Stores the caller's list reference as is; changing that list later is visible to anyone
     * reading the value, but sends no new dispatch.
     */
    private final MutableLiveData<List<GoodsCategoryBean>> categoryBeanListData = new MutableLiveData<>();
    private static final String RESET_RESTAURANT_PAGE = "RESET_RESTAURANT_PAGE";
    private final MutableLiveData<String> resetRestaurantPageData = new MutableLiveData<>();
    private static final String SHOW_LOADING = "SHOW_LOADING";
    private final MutableLiveData<String> showLoadingData = new MutableLiveData<>();
    /**
     * Carries the category id given to scrollToSelectedCategory; a null id is stored and delivered
     * like any other value.
     */
    private final MutableLiveData<String> scrollToSelectedCategoryData = new MutableLiveData<>();
    /**
     * Written by requestMiniShopCart and read through getRequestMiniShopCartData; the value is the
     * shipping type.
     */
    private final MutableLiveData<Integer> requestMiniCart = new MutableLiveData<>();
    /**
     * Holds the array reference from addGoodAnim, so changing that array after posting alters what
     * observers read without a new dispatch.
     */
    private final MutableLiveData<int[]> addGoodAnimData = new MutableLiveData<>();
    /**
     * appBarSetExpanded accepts a boxed Boolean, so null can be posted here, and an observer that
     * unboxes it gets a NullPointerException.
     */
    private final MutableLiveData<Boolean> appBarSetExpandedData = new MutableLiveData<>();
    private final MutableLiveData<GoodsScrollBean> smoothToPositionData = new MutableLiveData<>();
    private final MutableLiveData<RestaurantViewModelBean> updateGoodsListByShopCartData = new MutableLiveData<>();
    private final MutableLiveData<RestaurantViewModelBean> updateRecommendGoodsSideSlipByShopCartData = new MutableLiveData<>();
    /**
     * Written by changeToNewShippingType and read through getChangeToNewShippingType.
     */
    private final MutableLiveData<Integer> changeShippingTypeData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showContentPageViewData = new MutableLiveData<>();
    private static final String RESTAURANT_DISABLE = "RESTAURANT_DISABLE";
    private final MutableLiveData<String> onRestaurantDisableConfirmClickData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, List<ShippingTypeDocsBean>>> updateMagicTabViewData = new MutableLiveData<>();
    private final MutableLiveData<GoodsListScrollBean> onScrollCategoryChangedData = new MutableLiveData<>();
    private final MutableLiveData<Integer> onScrollGroupPurchaseChangedData = new MutableLiveData<>();
    private final MutableLiveData<Integer> moveToDesignatedSpotData = new MutableLiveData<>();
    /**
     * 用以查询当前的配送方式
     */
    private final MutableLiveData<Integer> reviewGetShippingTypeData = new MutableLiveData<>();
    private final MutableLiveData<MiniShopCartBean> updateGoodsCategoryNumber = new MutableLiveData<>();

    private final MutableLiveData<Integer> scrollSelectedCategory = new MutableLiveData<>();

    private final MutableLiveData<Integer> firstRequestMiniCart = new MutableLiveData<>();

    private static final String RESTAURANT_SCORE = "RESTAURANT_SCORE";
    private final MutableLiveData<String> updateRestaurantScoreData = new MutableLiveData<>();

    private final MutableLiveData<Long> updateSeckillGoodsData = new MutableLiveData<>();

    //数据实体
    private final MutableLiveData<ChRestaurantDetailBean> restaurantDetailData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> takeOutBackToTopData = new MutableLiveData<>();

    public void setMiniShopCartData(MiniShopCartBean bean) {
        miniShopCartData.setValue(bean);
    }

    /**
     * Returns the mutable holder itself rather than a read-only LiveData, so observers could also
     * post into it; the other holder getters here behave the same way.
     */
    public MutableLiveData<MiniShopCartBean> getMiniShopCartData() {
        return miniShopCartData;
    }

    /**
     * LiveData keeps the last value, so an observer added after this call still receives the
     * completion signal once it becomes active.
     */
    public void setOnLoadGoodsListComplete() {
        onLoadGoodsListCompleteData.setValue(ON_LOAD_GOODS_LIST_COMPLETE);
    }

    public MutableLiveData<String> getOnLoadGoodsListCompleteData() {
        return onLoadGoodsListCompleteData;
    }

    public void setCategoryBeanList(List<GoodsCategoryBean> list) {
        this.categoryBeanListData.setValue(list);
    }

    public MutableLiveData<List<GoodsCategoryBean>> getCategoryBeanListData() {
        return categoryBeanListData;
    }

    public void setResetRestaurantPage() {
        resetRestaurantPageData.setValue(RESET_RESTAURANT_PAGE);
    }

    public MutableLiveData<String> getResetRestaurantPageData() {
        return resetRestaurantPageData;
    }

    public void setShowLoading() {
        showLoadingData.setValue(SHOW_LOADING);
    }

    public MutableLiveData<String> getShowLoadingData() {
        return showLoadingData;
    }

    public void scrollToSelectedCategory(String selectedCategoryId) {
        scrollToSelectedCategoryData.setValue(selectedCategoryId);
    }

    public MutableLiveData<String> getScrollToSelectedCategoryData() {
        return scrollToSelectedCategoryData;
    }

    public void requestMiniShopCart(int shippingType) {
        requestMiniCart.setValue(shippingType);
    }

    public MutableLiveData<Integer> getRequestMiniShopCartData() {
        return requestMiniCart;
    }

    public void addGoodAnim(int[] miniShopCountsPosition) {
        addGoodAnimData.setValue(miniShopCountsPosition);
    }

    public MutableLiveData<int[]> getAddGoodAnimData() {
        return addGoodAnimData;
    }

    public void appBarSetExpanded(Boolean expand) {
        appBarSetExpandedData.setValue(expand);
    }

    public MutableLiveData<Boolean> getAppBarSetExpandedData() {
        return appBarSetExpandedData;
    }

    public void smoothToPosition(GoodsScrollBean goodsScrollBean) {
        smoothToPositionData.setValue(goodsScrollBean);
    }

    public MutableLiveData<GoodsScrollBean> getSmoothToPositionData() {
        return smoothToPositionData;
    }

    public void updateGoodsListByShopCart(RestaurantViewModelBean restaurantViewModelBean) {
        updateGoodsListByShopCartData.setValue(restaurantViewModelBean);
    }

    public MutableLiveData<RestaurantViewModelBean> getUpdateGoodsListByShopCartData() {
        return updateGoodsListByShopCartData;
    }

    public void changeToNewShippingType(int shippingType) {
        changeShippingTypeData.setValue(shippingType);
    }

    public MutableLiveData<Integer> getChangeToNewShippingType() {
        return changeShippingTypeData;
    }

    public void showContentPageView(boolean show) {
        showContentPageViewData.setValue(show);
    }

    public MutableLiveData<Boolean> getShowContentPageView() {
        return showContentPageViewData;
    }

    /**
     * Takes no argument and posts the RESTAURANT_DISABLE constant, making this a bare signal
     * despite the name.
     */
    public void onRestaurantDisableConfirmClickData() {
        onRestaurantDisableConfirmClickData.setValue(RESTAURANT_DISABLE);
    }

    public MutableLiveData<String> getOnRestaurantDisableConfirmClickData() {
        return onRestaurantDisableConfirmClickData;
    }

    /**
     * The Pair, an Integer with a list of ShippingTypeDocsBean, is stored as given and reaches
     * observers unchanged.
     */
    public void updateMagicTabViewData(Pair<Integer, List<ShippingTypeDocsBean>> magicTabBean) {
        updateMagicTabViewData.setValue(magicTabBean);
    }

    public MutableLiveData<Pair<Integer, List<ShippingTypeDocsBean>>> getUpdateMagicTabViewData() {
        return updateMagicTabViewData;
    }

    /**
     * This and the next three setters share their names with the fields they write; Java keeps
     * field and method names in separate namespaces, so the dotted setValue call targets the
     * field.
     */
    public void onScrollCategoryChangedData(GoodsListScrollBean data) {
        onScrollCategoryChangedData.setValue(data);
    }

    public MutableLiveData<GoodsListScrollBean> getOnScrollCategoryChangedData() {
        return onScrollCategoryChangedData;
    }

    public void onScrollGroupPurchaseChangedData(int scrollFrom) {
        onScrollGroupPurchaseChangedData.setValue(scrollFrom);
    }

    public MutableLiveData<Integer> getOnScrollGroupPurchaseChangedData() {
        return onScrollGroupPurchaseChangedData;
    }

    /**
     * Posts a raw position with no range check here, so observers must bound it against their own
     * list.
     */
    public void moveToDesignatedSpotData(int position) {
        moveToDesignatedSpotData.setValue(position);
    }

    public MutableLiveData<Integer> getMoveToDesignatedSpotData() {
        return moveToDesignatedSpotData;
    }

    public void reviewGetShippingTypeData(int shippingType) {
        reviewGetShippingTypeData.setValue(shippingType);
    }

    public MutableLiveData<Integer> getReviewGetShippingTypeData() {
        return reviewGetShippingTypeData;
    }

    public void setOnGroupPurchaseListCompleteData() {
        onGroupPurchaseListCompleteData.setValue(ON_GROUP_PURCHASE_LIST_COMPLETE);
    }

    public MutableLiveData<String> getOnGroupPurchaseListCompleteData() {
        return onGroupPurchaseListCompleteData;
    }

    public void updateDetailAttributeData(ChRestaurantDetailDiscountBean bean) {
        this.updateDetailAttributeData.setValue(bean);
    }

    /**
     * Returns the current value, not the holder, so a caller reads it once and is not told of
     * later updates; it is null until updateDetailAttributeData first runs.
     */
    public ChRestaurantDetailDiscountBean getUpdateDetailAttributeData() {
        return updateDetailAttributeData.getValue();
    }

    private static final String SHOW_MINI_SHOP_CART = "SHOW_MINI_SHOP_CART";
    private final MutableLiveData<String> displayMiniCartData = new MutableLiveData<>();

    public void updateDisplayMiniCartData() {
        displayMiniCartData.setValue(SHOW_MINI_SHOP_CART);
    }

    public MutableLiveData<String> getDisplayMiniCartData() {
        return displayMiniCartData;
    }

    /**
     * In this part of the class, methods ending in Observed post a value and the matching methods
     * ending in Observer, where present, return the holder to watch; here
     * updateRestaurantScoreObserver is the one to observe.
     */
    public void updateRestaurantScoreObserved() {
        updateRestaurantScoreData.setValue(RESTAURANT_SCORE);
    }

    public MutableLiveData<String> updateRestaurantScoreObserver() {
        return updateRestaurantScoreData;
    }

    public void updateSeckillGoodsDataObserved(Long data) {
        updateSeckillGoodsData.setValue(data);
    }

    public void setRestaurantDetailData(ChRestaurantDetailBean data) {
        this.restaurantDetailData.setValue(data);
    }

    /**
     * Returns the stored detail bean directly, null until setRestaurantDetailData has run; later
     * changes are not pushed to this caller.
     */
    public ChRestaurantDetailBean getRestaurantDetailData() {
        return restaurantDetailData.getValue();
    }

    /**
     * 外卖跳转至顶部
     */
    public void takeOutBackToTopDataObserved(Boolean isTop) {
        // The boxed Boolean means null can be posted, so observers that unbox it must expect that
        // case.
        this.takeOutBackToTopData.setValue(isTop);
    }

    public MutableLiveData<Boolean> takeOutBackToTopDataObserver() {
        return takeOutBackToTopData;
    }

    private final MutableLiveData<EvaluateRestaurantInfoModule> updateEvaluateRestaurantInfoModule = new MutableLiveData<>();
    public void updateEvaluateRestaurantInfoModuleObserved(EvaluateRestaurantInfoModule data){
        updateEvaluateRestaurantInfoModule.setValue(data);
    }

    public MutableLiveData<EvaluateRestaurantInfoModule> updateEvaluateRestaurantInfoModuleObserver() {
        return updateEvaluateRestaurantInfoModule;
    }

    /**
     * 选择规格模块优惠券
     */
    private final MutableLiveData<GoodsCouponInfoBean> productCouponData = new MutableLiveData<>();
    public void productCouponObserved(GoodsCouponInfoBean data){
        productCouponData.setValue(data);
    }

    public MutableLiveData<GoodsCouponInfoBean> getProductCouponData() {
        return productCouponData;
    }

    /**
     * Separate from updateDetailAttributeData although both hold ChRestaurantDetailDiscountBean:
     * posting to one neither updates nor notifies the other's observers.
     */
    private final MutableLiveData<ChRestaurantDetailDiscountBean> updateAttributeBean = new MutableLiveData<>();
    public void updateAttributeBeanObserved(ChRestaurantDetailDiscountBean data){
        updateAttributeBean.setValue(data);
    }

    public MutableLiveData<ChRestaurantDetailDiscountBean> getUpdateAttributeBeanData() {
        return updateAttributeBean;
    }
}
