/*
 * Loads cities grouped by country name, trying the network first and falling back to a stored
 * copy. create feeds queryCityListFromNetwork into queryCityListFromDatabase whenever the network
 * map is empty. The network step stores any non-blank JSON of the received list through
 * insertCityListBean. Both steps turn errors into an empty success response, and convertCityList
 * shapes each result. Work runs on the io scheduler, results arrive on the main thread, and the
 * subscription is disposed with lifecycleOwner.
 */
package com.ca.jalvabex.domain.adress

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.usecase.RxUseCase
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.toJson
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import com.ca.jalvabex.model.address.CityBean
import com.ca.jalvabex.model.address.CityListBean
import com.ca.jalvabex.model.address.CityQueryBean
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class QueryCityListUseCase(
    owner: LifecycleOwner,
    private val repository: AddressApiRepository
) : RxUseCase<QueryCityListRequest, Map<String, ArrayList<CityBean>>, Observer<Map<String, ArrayList<CityBean>>>>(
    owner
) {
    /**
     * 网络获取城市展示集合，结果为空时从数据库获取。
     * 当前国家排在最前。
     */
    @SuppressLint("CheckResult")
    override fun create(
        request: QueryCityListRequest,
        observer: Observer<Map<String, ArrayList<CityBean>>>?
    ): Disposable = queryCityListFromNetwork(
        isMatchCurrentWechat = request.isMatchCurrentWechat
    )
        .flatMap {
            // An empty map comes from a network error, a missing list or a filter that removed
            // every country, and each of these triggers the database read.
            if (it.isEmpty()) {
                queryCityListFromDatabase(isMatchCurrentWechat = request.isMatchCurrentWechat)
            } else {
                Observable.just(it)
            }
        }
        .onErrorReturn {
            // Any remaining failure becomes an empty map, so the observer gets onNext with no
            // entries; this code calls only onNext on it, never onError or onComplete.
            LinkedHashMap<String, ArrayList<CityBean>>()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(lifecycleOwner)
            )
        )
        .subscribe {
            observer?.onNext(it)
        }

    /**
     * 网络获取城市信息，并且缓存此次结果；出错时返回空结果
     */
    private fun queryCityListFromNetwork(isMatchCurrentWechat: Boolean)
            : Observable<Map<String, ArrayList<CityBean>>> {
        return repository
            .queryCityList()
            .doOnNext {
                //缓存获取到的城市展示列表
                it.data?.countryCityList?.toJson()
                    ?.takeIf { json -> json.isNotNullOrEmptyOrBlank() }
                    ?.let { data ->
                        repository.insertCityListBean(cityListJson = data)
                    }
            }
            .onErrorReturn {
                // A failed request becomes a success-coded response with null data, which
                // convertCityList maps to an empty map, so the database fallback runs.
                BaseResponse2<CityQueryBean, ExtraData>().apply {
                    code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                }
            }
            .map {
                convertCityList(
                    countryCityList = it.data?.countryCityList,
                    isMatchCurrentWechat = isMatchCurrentWechat
                )
            }
    }

    /**
     * 网络获取城市信息为空以后，尝试从数据库获取之前的信息
     */
    private fun queryCityListFromDatabase(isMatchCurrentWechat: Boolean)
            : Observable<Map<String, ArrayList<CityBean>>> {
        return repository
            .queryCityListFromDatabase()
            .onErrorReturn {
                // A failed database read likewise becomes an empty result, not an error.
                BaseResponse2<List<CityListBean>, ExtraData>().apply {
                    code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                }
            }
            .map {
                convertCityList(countryCityList = it.data, isMatchCurrentWechat = isMatchCurrentWechat)
            }
    }

    /**
     * 转换全部城市列表，按国家名分组
     */
    private fun convertCityList(
        countryCityList: List<CityListBean>?,
        isMatchCurrentWechat: Boolean
    ): MutableMap<String, ArrayList<CityBean>> {
        //Map<国家名,城市列表>
        val map: MutableMap<String, ArrayList<CityBean>>?
        //筛选国家，并且进行排序
        val sortedList = countryCityList
            ?.filter {
                // With the flag off every country passes; with it on, only the country whose code
                // equals ApplicationMemory's country code remains.
                !isMatchCurrentWechat ||
                        it.countryCode == ApplicationMemory.getInstance().getCountryCode()
            }
            ?.sortedBy {
                //当前国家排在最前
                (it.countryCode != ApplicationMemory.getInstance().getCountryCode())
            }
        //按国家分组城市
        map = sortedList?.associate { country ->
            country.countryName to country.cities.filter {
                // Cities are filtered by wechatId only when the flag is set; a country can remain
                // with an empty city list.
                !isMatchCurrentWechat || it.wechatId == ApplicationMemory.getInstance().getWechatId()
            }
                .run {
                    arrayListOf<CityBean>().apply {
                        addAll(this@run)
                    }
                }
        }?.toMutableMap() ?: kotlin.run {
            mutableMapOf()
        }
        return map
    }


}
