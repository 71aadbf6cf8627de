/*
 * Shared ViewModel holding one MutableLiveData per event, so the parts of the market store screen
 * can signal each other. A sender calls the matching update method, which uses setValue and so
 * must run on the main thread, and observers of that LiveData react. Each LiveData keeps its
 * latest value, and an observer that attaches later receives it at once. The login and loading
 * signals carry fixed strings, so observers react to the emission itself rather than to its
 * content.
 */
package com.ca.jalvabex.customer.app.market.home.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem

class MarketRestViewModel : ViewModel() {

    val addGoodsPositionData = MutableLiveData<IntArray>()

    fun addGoodsSuccess(position: IntArray?) {
        // Null is accepted and delivered to observers as null.
        addGoodsPositionData.value = position
    }

    val startClassifyData = MutableLiveData<MarketRestCategoryItem>()

    fun startClassify(categoryItem: MarketRestCategoryItem?) {
        startClassifyData.value = categoryItem
    }

    val loginSuccessData = MutableLiveData<String>()

    fun loginSuccess() {
        // Each call sets the same string, but LiveData notifies active observers on every
        // setValue, so repeated logins still reach them.
        loginSuccessData.value = LOGIN_SUCCESS
    }

    val appBarUnfoldData = MutableLiveData<Boolean>()

    fun appBarUnfold(unfold: Boolean) {
        appBarUnfoldData.value = unfold
    }

    private val showLoadingData = MutableLiveData<String>()

    /**
     * This is the only field kept private. It is reachable only through this getter, which still
     * returns the mutable type, so callers can also set it.
     */
    fun getShowLoadingDataData(): MutableLiveData<String> = showLoadingData

    fun showLoading() {
        showLoadingData.value = SHOW_LOADING
    }

    val dismissLoadingData = MutableLiveData<String>()

    fun dismissLoading() {
        dismissLoadingData.value = DISMISS_LOADING
    }

    val miniShopCartData = MutableLiveData<MiniShopCartBean>()

    fun updateMiniShopCart(data: MiniShopCartBean?) {
        miniShopCartData.value = data
    }

    val requestMiniShopCartData = MutableLiveData<String>()

    fun requestMiniShopCart(data: String?) {
        requestMiniShopCartData.value = data
    }

    val appBarStateData = MutableLiveData<AppBarStateChangeListener.State>()

    fun updateAppBarStateData(state: AppBarStateChangeListener.State?) {
        appBarStateData.value = state
    }

    val isJustWatchedData = MutableLiveData<Boolean>()

    fun updateIsJustWatchedData(isJustWatched: Boolean) {
        isJustWatchedData.value = isJustWatched
    }

    val goodsSkillTimeData = MutableLiveData<Long>()

    fun updateGoodsSkillTimeData(time: Long) {
        goodsSkillTimeData.value = time
    }

    companion object {

        private const val LOGIN_SUCCESS = "loginSuccess"
        private const val SHOW_LOADING = "showLoading"
        private const val DISMISS_LOADING = "dismissLoading"
    }
}
