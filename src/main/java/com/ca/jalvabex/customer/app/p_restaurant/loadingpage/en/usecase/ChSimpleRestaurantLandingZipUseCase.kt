/*
 * Loads a landing page's initial data by running a restaurant-filter request and a restaurant-list
 * request together and pairing both responses into one ChRestaurantLandingZipResponse. Each source
 * turns its own failure into a response coded ERROR_UNKNOWN, so the zip still emits when one
 * request fails. Work runs on the IO scheduler, results arrive on the main thread, and
 * ResultObserver sorts them into server-error, empty or content views.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.RxUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterUseCase
import com.ca.jalvabex.customer.app.restaurants.model.ChRestaurantLandingZipResponse
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean
import com.ca.jalvabex.customer.app.restaurants.usecase.ChRestaurantLandingZipRequestEntity

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * @拉取中国版landing page页面初始化数据接口
 */
open class ChSimpleRestaurantLandingZipUseCase (owner: LifecycleOwner
) : RxUseCase<
        ChRestaurantLandingZipRequestEntity,
        ChRestaurantLandingZipResponse,
        ChSimpleRestaurantLandingZipUseCase.ResultObserver>(owner) {


    //商铺列表
    private val restaurantLandingUseCase:RestaurantLandingUseCase by lazy { RestaurantLandingUseCase(owner) }

    //商铺筛选
    private val restaurantFilterUseCase:ChRestaurantFilterUseCase by lazy { ChRestaurantFilterUseCase(owner) }

    /**
     * @获取商铺列表数据
     */
    protected open fun getRestaurantListObservable(restaurantListRequest: RestaurantLandingUseCase.Request): Observable<BaseResponse2<RestaurantLandingPageBean, ExtraData>> =
        restaurantLandingUseCase.getObserver(restaurantListRequest).onErrorReturn { BaseResponse2<RestaurantLandingPageBean, ExtraData>().apply {
            // Swallowing the error here keeps the zip alive; the code marks the list as failed for
            // the check in onNext.
            setCode(ApiStatusCode.ERROR_UNKNOWN.apiStatusCode)
        } }


    /**
     * zip emits only once both sources have emitted; the lambda receives filter first and list
     * second, but the response constructor takes list first.
     */
    override fun create(
        request: ChRestaurantLandingZipRequestEntity,
        observer: ResultObserver
    ): Disposable = Observable.zip(
        //筛选数据
        restaurantFilterUseCase.getObserver(request.filterRequest)!!.onErrorReturn { BaseResponse2<ChRestaurantFilterFlowBean, ExtraData>().apply {
            setCode(ApiStatusCode.ERROR_UNKNOWN.apiStatusCode)
        } },
        //列表数据
        getRestaurantListObservable(request.restaurantListRequest),
        { listRestaurantFilter, restaurantLandingData ->
            ChRestaurantLandingZipResponse(
                restaurantLandingData,
                listRestaurantFilter)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        .subscribe ({ restaurantLandingZipResponse ->
            observer.onNext(restaurantLandingZipResponse)

        },{
            // Only failures that escape both onErrorReturn handlers arrive here.
            observer.onError(it)
        }){
            // create forwards onNext, onError and onComplete, but never calls the observer's
            // onSubscribe.
            observer.onComplete()
        }

    /**
     * Leaves onSubscribe and onComplete to subclasses and routes results to the four abstract view
     * hooks.
     */
    abstract class ResultObserver : Observer<ChRestaurantLandingZipResponse> {
        override fun onError(e: Throwable) {
            //显示服务端异常View
            showServerErrorView()
        }

        /**
         *监听数据结果(筛选接口没有数据,列表数据成功但是没数据时,加载空页面视图)
         */
        override fun onNext(restaurantLandingZipResponse: ChRestaurantLandingZipResponse) {
            // Example cases: both codes ERROR_UNKNOWN gives the server-error view; both successful
            // with null filter data and a list whose uiModuleBeans is null or empty gives the
            // empty view; a failed filter with a successful list falls to the last branch.
            val restaurantFilterBeans = restaurantLandingZipResponse.restaurantFilterBeans
            val restaurantLandingPageBean = restaurantLandingZipResponse.restaurantLandingPageBean
            //筛选,列表都是未知错误时显示服务端异常View
            if(    ((restaurantFilterBeans.code == ApiStatusCode.ERROR_UNKNOWN.apiStatusCode)
                            && (restaurantLandingPageBean.code == ApiStatusCode.ERROR_UNKNOWN.apiStatusCode))
            ){
                //服务异常视图显示
                showServerErrorView()
            } else if ((restaurantFilterBeans.isSuccess &&restaurantLandingPageBean.isSuccess && restaurantFilterBeans.data==null)
            && restaurantLandingPageBean.data?.uiModuleBeans.isNullOrEmpty()){
                //还是没有数据的话显示空的页面信息
                showEmptyPageView()
            }else{
                // Either response may still be a failed one here, so implementers receive it as it
                // is.
                updateFilterView(restaurantFilterBeans.data)
                updateInformationView(restaurantLandingPageBean)
            }

        }



        abstract fun updateFilterView(data: ChRestaurantFilterFlowBean?)

        abstract fun updateInformationView(result: BaseResponse2<RestaurantLandingPageBean, ExtraData>)

        abstract fun showServerErrorView()

        abstract fun showEmptyPageView()
    }


}
