/*
 * Acts as a shared event hub for the restaurant search screens. Each kind of event has its own
 * MutableLiveData, such as associate-word requests, keyword clicks, history saves, result and
 * banner requests, banner expand or collapse, list completion and the recommend flag. Every event
 * has a setter that assigns the LiveData value and a matching observer method that registers a
 * lifecycle-bound callback on it. Senders and receivers reach each other only through this
 * instance, so both must get it from the same ViewModel store.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.ResultListPageModel
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantSearchBannerBean

/**
 * The class only forwards values; since a ViewModel outlives configuration changes, each LiveData
 * keeps its last value across them and hands it to observers registered afterwards.
 */
class RestaurantSearchViewModel : ViewModel() {
    //请求连接词List
    private var associateListLiveData = MutableLiveData<RestaurantSearchKeywordBean>()
    //显示结果页也可请求餐馆列表
    private var showResultLiveData = MutableLiveData<RestaurantSearchKeywordBean>()
    //关键词被点击
    private var keywordLiveData = MutableLiveData<RestaurantSearchKeywordBean>()
    //修改关键词
    private var changeKeywordLiveData = MutableLiveData<String?>()
    //保持历史记录
    private var saveKeywordLiveDate = MutableLiveData<String?>()
    //更新历史搜索记录
    private var updateHistoryViewLiveDate = MutableLiveData<String?>()
    //点击搜索，请求搜索结果，总LiveData
    private var requestSearchResultListLiveDate = MutableLiveData<ResultListPageModel>()
    //通知请求打底列表结果
    private var requestBannerResultListLiveDate = MutableLiveData<RestaurantSearchBannerBean>()
    //展开/收起打底列表
    private var restaurantSearchBannerStatusLiveData = MutableLiveData<RestaurantSearchBannerWidgetModel?>()
    //搜索结果餐馆列表是否加载完成
    private var restaurantsListCompleteLiveDate = MutableLiveData<Boolean>()
    //是否显示猜你喜欢，是否对数据做了修改
    private var showRecommendLiveData = MutableLiveData<Boolean>()


    /*
 * 联想词被点击
 * */
    fun requestAssociateList(keywordBean: RestaurantSearchKeywordBean) {
        // Assigning value notifies active observers synchronously and must happen on the main
        // thread; setting an equal bean again still notifies, because LiveData does not compare
        // values.
        associateListLiveData.value = keywordBean
    }

    /**
     * Each call adds another observer, so two calls give two callbacks per event; each observer is
     * removed when its owner is destroyed.
     */
    fun requestAssociateListObserver(owner: LifecycleOwner, observer: (keywordBean: RestaurantSearchKeywordBean) -> Unit) {
        // The LiveData starts with no value, so the callback first fires after a set; an observer
        // added after a set gets that latest value once its owner is active.
        associateListLiveData.observe(owner, Observer {
            observer.invoke(it)
        })
    }


    /*
* 直接点击搜索结果
* */
    fun showResultAndRequestRestaurantsList(keywordBean: RestaurantSearchKeywordBean) {
        // Only the latest value is kept: two sets while observers are inactive deliver just the
        // second.
        showResultLiveData.value = keywordBean
    }

    fun showResultAndRequestRestaurantsListObserver(owner: LifecycleOwner, observer: (keywordBean: RestaurantSearchKeywordBean) -> Unit) {
        showResultLiveData.observe(owner, Observer {
            observer.invoke(it)
        })
    }

    /*
* 关键词 被点击
* 展开餐馆列表
* */
    fun keywordClickObservable(keywordBean: RestaurantSearchKeywordBean) {
        keywordLiveData.value = keywordBean
    }

    fun keywordClickObserver(owner: LifecycleOwner, observer: (keywordBean: RestaurantSearchKeywordBean) -> Unit) {
        keywordLiveData.observe(owner, Observer {
            observer.invoke(it)
        })
    }


    /*
* 保存关键字到记录
* */
    fun saveHistoryKeywordObservable(keyword: String? = "") {
        // Calling with no argument still emits an event, carrying the default.
        saveKeywordLiveDate.value = keyword
    }

    fun saveHistoryKeywordObserver(owner: LifecycleOwner, observer: (keyword: String?) -> Unit) {
        saveKeywordLiveDate.observe(owner, Observer {
            observer.invoke(it)
        })
    }

    /*
* 修改关键词
* */
    fun changeKeywordObservable(keyword: String?) {
        // Null is a valid payload here and reaches observers unchanged.
        changeKeywordLiveData.value = keyword
    }

    fun changeKeywordObserver(owner: LifecycleOwner, observer: (keyword: String?) -> Unit) {
        changeKeywordLiveData.observe(owner, Observer {
            observer.invoke(it)
        })
    }


    /*
* 更新查看历史记录
* */
    fun updateHistoryViewObservable(keyword: String?) {
        updateHistoryViewLiveDate.value = keyword
    }

    fun updateHistoryViewObserver(owner: LifecycleOwner, observer: (keyword: String?) -> Unit) {
        updateHistoryViewLiveDate.observe(owner, Observer {
            observer.invoke(it)
        })
    }

    /*
* 请求搜索结果
* */
    fun requestSearchResultListObservable(model: ResultListPageModel) {
        requestSearchResultListLiveDate.value = model
    }

    fun requestSearchResultListObserver(owner: LifecycleOwner, observer: (model: ResultListPageModel) -> Unit) {
        requestSearchResultListLiveDate.observe(owner, Observer {
            observer.invoke(it)
        })
    }

    /*
* 请求底部搜索热词列表
* */
    fun requestBannerResultObservable(model: RestaurantSearchBannerBean) {
        requestBannerResultListLiveDate.value = model
    }

    fun requestBannerResultObserver(owner: LifecycleOwner, observer: (model: RestaurantSearchBannerBean) -> Unit) {
        requestBannerResultListLiveDate.observe(owner, Observer {
            observer.invoke(it)
        })
    }

    /*
* 搜索热词展开/关闭
* */
    fun restaurantSearchBannerStatusObservable(model: RestaurantSearchBannerWidgetModel?) {
        // Passing null replaces the stored model with null, and observers receive null.
        restaurantSearchBannerStatusLiveData.value = model
    }

    fun restaurantSearchBannerStatusObserver(owner: LifecycleOwner, observer: (model: RestaurantSearchBannerWidgetModel?) -> Unit) {
        restaurantSearchBannerStatusLiveData.observe(owner, Observer {
            observer.invoke(it)
        })
    }

    /*
* 餐馆列表是否加载完成
* */
    fun restaurantsListCompleteObservable(collapsed: Boolean) {
        // The Boolean is forwarded as given.
        restaurantsListCompleteLiveDate.value = collapsed
    }

    fun restaurantsListCompleteObserver(owner: LifecycleOwner, observer: (isCollapsed: Boolean) -> Unit) {
        restaurantsListCompleteLiveDate.observe(owner, Observer {
            observer.invoke(it)
        })
    }

    /*
* 是否显示猜你喜欢,是否对数据做了修改
* */
    fun showRecommendObservable(collapsed: Boolean) {
        showRecommendLiveData.value = collapsed
    }

    /**
     * The callback receives the Boolean last passed to showRecommendObservable.
     */
    fun showRecommendObserver(owner: LifecycleOwner, observer: (isChange: Boolean) -> Unit) {
        showRecommendLiveData.observe(owner, Observer {
            observer.invoke(it)
        })
    }
}
