/*
 * Holds one MutableLiveData per restaurant-detail event or payload, each paired with a setter that
 * assigns its value and an accessor that returns either the LiveData or its current value.
 * Producers call a setter and observers of the returned LiveData react, so these private fields
 * are the only state the two sides share. Every setter assigns value directly, which LiveData
 * allows only on the main thread. Several streams carry a fixed constant string and act as bare
 * signals: each call re-dispatches to active observers even though the content never changes.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.GoodsListSubscriptionModule
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.module.EvaluateRestaurantInfoModule
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

class ChRestaurantDetailViewModel : ViewModel() {

    /**
     * These are the fixed payloads for the signal-only streams; since the string is always the
     * same, only the fact that an emission happened carries information.
     */
    companion object {
        private const val ON_GROUP_PURCHASE_LIST_COMPLETE = "ON_GROUP_PURCHASE_LIST_COMPLETE"
        private const val RESTAURANT_SCORE = "RESTAURANT_SCORE"
        private const val SHOW_MINI_SHOP_CART_DIALOG = "SHOW_MINI_SHOP_CART_DIALOG"
    }

    /**
     * Like every stream here, this starts with no value, so an observer attached before the first
     * setter call receives nothing until then.
     */
    private val firstPageGoodsListCompleteData = MutableLiveData<Boolean?>()

    private val appBarSetExpandedData = MutableLiveData<Boolean?>()

    private val addGoodAnimData = MutableLiveData<IntArray?>()

    private val reviewStartGoodsDetailData =
        MutableLiveData<RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO?>()

    private val groupPurchaseListCompleteData = MutableLiveData<String?>()
    /**
     * Emits the constant on each call; LiveData notifies active observers even when the new value
     * equals the stored one.
     */
    fun groupPurchaseListCompleteData() {
        groupPurchaseListCompleteData.value = ON_GROUP_PURCHASE_LIST_COMPLETE
    }

    /**
     * Returned as MutableLiveData, so holders can also write to it directly without going through
     * the setter.
     */
    fun getGroupPurchaseListCompleteData(): MutableLiveData<String?> {
        return groupPurchaseListCompleteData
    }

    private val requestAttributeData = MutableLiveData<Int?>()

    private val appBarStatusChangeData = MutableLiveData<Boolean?>()

    private val changeToSelectedShippingTypeData = MutableLiveData<Int?>()

    /**
     * Pair is android.util.Pair, read through first and second; the list inside may itself be null
     * or hold null entries.
     */
    private val updateMagicTabViewData =
        MutableLiveData<Pair<Int, List<ShippingTypeDocsBean?>?>?>()

    private val updateMagicTabByDistance =
        MutableLiveData<List<ShippingTypeDocsBean?>?>()

    private val updateRestaurantScoreData = MutableLiveData<String?>()
    fun updateRestaurantScoreObserved() {
        updateRestaurantScoreData.value = RESTAURANT_SCORE
    }

    fun updateRestaurantScoreObserver(): MutableLiveData<String?> {
        return updateRestaurantScoreData
    }


    private val updateSeckillGoodsData = MutableLiveData<Long?>()
    /**
     * Repeating the same time still triggers observers, because assignment does not compare with
     * the previous value.
     */
    fun updateSeckillGoodsObserved(time: Long) {
        updateSeckillGoodsData.value = time
    }

    fun updateSeckillGoodsObserver(): MutableLiveData<Long?> {
        return updateSeckillGoodsData
    }

    private val takeOutBackToTopData = MutableLiveData<Boolean?>()
    fun takeOutBackToTopObserved(backToTop: Boolean) {
        takeOutBackToTopData.value = backToTop
    }

    fun takeOutBackToTopObserver(): MutableLiveData<Boolean?> {
        return takeOutBackToTopData
    }

    private val updateEvaluateRestaurantInfoModule =
        MutableLiveData<EvaluateRestaurantInfoModule?>()

    fun updateEvaluateRestaurantInfoModuleObserved(data: EvaluateRestaurantInfoModule) {
        updateEvaluateRestaurantInfoModule.value = data
    }

    fun updateEvaluateRestaurantInfoModuleObserver(): MutableLiveData<EvaluateRestaurantInfoModule?> {
        return updateEvaluateRestaurantInfoModule
    }

    private val miniShopCartData =
        MutableLiveData<MiniShopCartBeanWrapper?>()

    /**
     * No method exposes this LiveData itself, so the cart is only read by calling
     * getMiniShopCartData; passing null clears it for those readers.
     */
    fun updateMiniShopCartData(data: MiniShopCartBeanWrapper?) {
        miniShopCartData.value = data
    }

    /**
     * Returns the last stored wrapper, or null if updateMiniShopCartData never ran or was last
     * given null.
     */
    fun getMiniShopCartData(): MiniShopCartBeanWrapper? {
        return miniShopCartData.value
    }


    /**
     * The type argument is non-null, yet the value is still null and observers see nothing until
     * the first firstPageGoodsListDataObserved call.
     */
    private val firstPageGoodsListData =
        MutableLiveData<Pair<Int, GoodsListSubscriptionModule>>()

    fun firstPageGoodsListDataObserved(data: Pair<Int, GoodsListSubscriptionModule>) {
        firstPageGoodsListData.value = data
    }

    fun firstPageGoodsListDataObserver(): MutableLiveData<Pair<Int, GoodsListSubscriptionModule>> {
        return firstPageGoodsListData
    }


    private val showMiniShopCartDialogData = MutableLiveData<String?>()
    fun showMiniShopCartDialogDataObserved() {
        // Signal-only stream: the emitted value is always the constant, so observers react to the
        // call itself.
        showMiniShopCartDialogData.value = SHOW_MINI_SHOP_CART_DIALOG
    }

    fun showMiniShopCartDialogDataObserver(): MutableLiveData<String?> {
        return showMiniShopCartDialogData
    }

    private val productCouponData = MutableLiveData<GoodsCouponInfoBean?>()
    /**
     * Accepts null, which is passed to observers like any other value.
     */
    fun productCouponObserved(data: GoodsCouponInfoBean?) {
        productCouponData.value = data
    }

    fun getProductCouponData(): MutableLiveData<GoodsCouponInfoBean?> {
        return productCouponData
    }

    private val recommendGoodsData =
        MutableLiveData<Pair<Int, RestaurantRecommendGoodsBean?>?>()

    fun recommendGoodsDataObserved(data: Pair<Int, RestaurantRecommendGoodsBean?>) {
        recommendGoodsData.value = data
    }

    /**
     * Despite the name, this returns the current value rather than the LiveData, so callers cannot
     * observe changes; it is null until recommendGoodsDataObserved runs.
     */
    fun getRecommendGoodsDataObserver(): Pair<Int, RestaurantRecommendGoodsBean?>? {
        return recommendGoodsData.value
    }

    private val updateAttributeBean = MutableLiveData<ChRestaurantDetailDiscountBean?>()

    fun updateAttributeBeanObserved(data: ChRestaurantDetailDiscountBean) {
        updateAttributeBean.value = data
    }

    fun getUpdateAttributeBeanObserver():MutableLiveData<ChRestaurantDetailDiscountBean?> {
        return updateAttributeBean
    }



    /**
     * 首次加载商品列表完成
     */
    fun firstPageGoodsListComplete(isComplete: Boolean) {
        firstPageGoodsListCompleteData.value = isComplete
    }

    fun getFirstPageGoodsListCompleteData(): MutableLiveData<Boolean?> {
        return firstPageGoodsListCompleteData
    }


    /**
     * appBar开合设置
     */

    fun appBarSetExpandedData(isExpanded: Boolean) {
        appBarSetExpandedData.value = isExpanded
    }

    fun getAppBarSetExpandedData(): MutableLiveData<Boolean?> {
        return appBarSetExpandedData
    }


    /**
     * 添加商品动画
     */
    fun addGoodAnimData(startLocation: IntArray) {
        // The array is stored by reference, so later writes by the caller into startLocation are
        // visible to observers reading the value.
        addGoodAnimData.value = startLocation
    }

    fun getAddGoodAnimData(): MutableLiveData<IntArray?> {
        return addGoodAnimData
    }


    /**
     * 评论推荐商品跳转
     */
    fun reviewStartGoodsDetailData(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO) {
        reviewStartGoodsDetailData.value = data
    }

    fun getReviewStartGoodsDetailData(): MutableLiveData<RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO?> {
        return reviewStartGoodsDetailData
    }

    /**
     * 商品属性请求
     */
    fun requestAttributeData(shippingType: Int) {
        // Calling twice with the same shippingType emits twice, since LiveData does not filter
        // duplicates.
        requestAttributeData.value = shippingType
    }

    fun getRequestAttributeData(): MutableLiveData<Int?> {
        return requestAttributeData
    }

    /**
     * AppBar状态的变化
     */
    fun appBarStatusChangeData(isPackUp: Boolean) {
        appBarStatusChangeData.value = isPackUp
    }

    fun getAppBarStatusChangeData(): MutableLiveData<Boolean?> {
        return appBarStatusChangeData
    }


    /**
     * 切换到选中的配送方式
     */
    fun changeToSelectedShippingTypeData(shippingType: Int) {
        // As with requestAttributeData, each call emits, even when shippingType repeats the
        // current one.
        changeToSelectedShippingTypeData.value = shippingType
    }

    fun getChangeToSelectedShippingTypeData(): MutableLiveData<Int?> {
        return changeToSelectedShippingTypeData
    }

    /**
     * 更新Magic TabLayout的显示
     */
    fun updateMagicTabViewData(data: Pair<Int, List<ShippingTypeDocsBean?>?>) {
        updateMagicTabViewData.value = data
    }

    fun getUpdateMagicTabViewData(): MutableLiveData<Pair<Int, List<ShippingTypeDocsBean?>?>?> {
        return updateMagicTabViewData
    }

    /**
     * 通过距离更新Magic TabLayout的显示
     */

    fun updateMagicTabByDistance(data: List<ShippingTypeDocsBean?>) {
        // Each call replaces the stored list as a whole; observers get the full list every time,
        // not a difference from the previous one.
        updateMagicTabByDistance.value = data
    }

    fun getUpdateMagicTabByDistance(): MutableLiveData<List<ShippingTypeDocsBean?>?> {
        return updateMagicTabByDistance
    }

}
