/*
 * Drives a home screen variant: it fetches popular cities (cached list first, then the network),
 * gets the device location after a location permission grant, and turns each kind of address or
 * city choice into a search-config request. Each change method shows loading on the view, builds a
 * parameter map with latitude, longitude, a match-user flag and a location-state code, and passes
 * it to requestSearchConfig. There, the completer hides loading and a successful response delivers
 * the config to the view. Both use cases are created lazily from the lifecycle owner and reused
 * afterwards. Deep links are routed to one of three LinkSkipHelper dialogs.
 */
package com.ca.jalvabex.customer.app.homev2.presenter

import android.Manifest

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.address_v2.cache.AddressCacheUtils
import com.ca.jalvabex.customer.app.homev2.cache.HomeHotCitiesCacheUtil
import com.ca.jalvabex.customer.app.homev2.usecase.HomeHotCitiesUseCase
import com.ca.jalvabex.customer.app.homev2.view.UnOpenHomeView
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigUseCaseV2
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper
import com.ca.jalvabex.customer.dao.cities.CityEntity
import com.ca.jalvabex.customer.manager.MapBoxManager
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.CityBean
import com.ca.jalvabex.model.common.AppLinkEntity
import com.ca.jalvabex.model.common.LocationStateEnum
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.LocationData
import com.jalvabex.ca.permission.model.PermissionData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UnOpenHomePresenter : BasePresenter<UnOpenHomeView>(), UnOpenHomePresenterInterface {


    /**
     * Request parameter keys for the search-config call; the location-state key comes from
     * AddressCacheUtils instead.
     */
    companion object {
        private const val REQUEST_CONFIG_KEY_LAT = "lat"
        private const val REQUEST_CONFIG_KEY_LNG = "lng"
        private const val REQUEST_CONFIG_PLACE_ID = "placeId"
        private const val REQUEST_CONFIG_ADDRESS_ID = "addressId"
        private const val REQUEST_CONFIG_KEY_MATCH_USER = "matchUser"

        private const val REQUEST_CONFIG_KEY_CITY_NAME = "cityName"
        private const val REQUEST_CONFIG_KEY_CITY_ID = "cityId"
    }

    override fun attachView(view: UnOpenHomeView?) {
        super.attachView(view)
    }

    //将 view 中的 ktxExecute 调用延迟到 view 创建后
    private val hotCitiesUseCase: HomeHotCitiesUseCase by lazy {
        HomeHotCitiesUseCase(getLifecycleOwnerCompat())
    }
    /**
     * Built on first access and then reused for every search-config request, so all change methods
     * share one use case bound to the same lifecycle owner.
     */
    private val mSearchConfigUseCase: SearchConfigUseCaseV2 by lazy {
        SearchConfigUseCaseV2(getLifecycleOwnerCompat())
    }

    override fun requestPopularCities() {
        // The country code of the in-memory address is the request value; it is null when no
        // address is cached, and the request is still sent.
        val option = UseCaseExecuteOption<String, List<CityEntity>, ExtraData>()
        option.request = ApplicationMemory.getInstance().getAddress()?.countryCode
        // The view gets the data even when it is null, so it has to cope with a missing list.
        option.onSuccess = { response ->
            getView()?.onUpdatePopularCities(response?.data)
        }
        option.supportLogin = false
        // API errors don't auto-toast, and both toast callbacks return false; no completer is set,
        // so no loading indicator is involved.
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = { false }
        option.errorToast = {
            //返回 false 不拦截系统的错误提示
            false
        }
        hotCitiesUseCase.ktxExecute2Inner(option)
    }

    /**
     * 请求位置权限
     */
    override fun requestLocationPermission(activity: FragmentActivity) {
        // Asks for coarse and fine location together, with the settings tip text taken from a
        // string resource. Only onSuccess does work, by starting requestLocation; failure and
        // completion keep the listener's default behaviour.
        FTPermissionManager().request(activity.supportFragmentManager, LocationData(
            permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            goSettingTipsContent = activity.getString(R.string.address_location_permission_dialog_content)
        ), object : OnRequestPermissionListener {

            override fun onFailed(permission: PermissionData, resultCode: Int, info: String?) {
                super.onFailed(permission, resultCode, info)
            }

            override fun onSuccess(permission: PermissionData) {
                requestLocation()
            }

            override fun onComplete(permission: PermissionData) {
                super.onComplete(permission)
            }
        })
    }

    /**
     * 请求位置信息
     */
    override fun requestLocation() {
        // The coordinates are dropped if no view is attached when the location arrives; otherwise
        // they go to the view's changeLocationAddress.
        MapBoxManager.getLocation(getLifecycleOwnerCompat()) { lat, lng ->
            getView()?.let {
                it.changeLocationAddress(lat, lng)
            }
        }
    }

    /**
     * 获取缓存城市数据并展示, 优先使用缓存数据
     */
    override fun preloadCachePopularCities() {
        // Reads the cached list once on the IO scheduler and delivers it on the main thread. The
        // emitter never calls onComplete, and the empty error consumer means a failed cache read
        // updates nothing.
        val subscribeOn =
            io.reactivex.Observable.create<List<CityEntity>> { emitter ->
                emitter.onNext(HomeHotCitiesCacheUtil.getInstance().cacheHotCitiesData)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        addSubscription(subscribeOn.subscribe({ data ->
            getView()?.onUpdatePopularCities(data)
        }, {}))
    }

    /**
     * 更改配送地址
     */
    override fun changeShippingAddress(userAddressModel: UserAddressModel) {
        // The completer in requestSearchConfig hides this loading again.
        getView()?.showLoading()
        requestSearchConfig(
            params = mutableMapOf<String, Any?>()
                .apply {
                    // Coordinates are sent as strings.
                    this[REQUEST_CONFIG_KEY_LAT] = userAddressModel.latitude.toString()
                    this[REQUEST_CONFIG_KEY_LNG] = userAddressModel.longitude.toString()
                    // A blank placeId is sent as null instead of an empty value.
                    this[REQUEST_CONFIG_PLACE_ID] =
                        userAddressModel.placeId?.takeIf { it.isNotNullOrEmptyOrBlank() }
                    this[AddressCacheUtils.PARAM_KEY_LOCATION_STATE] =
                        LocationStateEnum.LOCATION_STATUS_ENUM_1.state //已有收货地址
                    // A positive id marks a saved address. For example, id 42 sends addressId "42"
                    // and matchUser 1, while id 0 sends a null addressId and matchUser 0.
                    this[REQUEST_CONFIG_ADDRESS_ID] =
                        if (userAddressModel.id > 0) userAddressModel.id.toString() else null
                    this[REQUEST_CONFIG_KEY_MATCH_USER] = if (userAddressModel.id > 0) 1 else 0
                }
        )
    }

    /**
     * 更改热门城市
     */
    override fun changeCity(cityBean: CityBean) {
        getView()?.showLoading()
        requestSearchConfig(
            params = mutableMapOf<String, Any?>()
                .apply {
                    // Same keys and location state as changeHotCity, filled from a CityBean; a
                    // blank city name or id is sent as null.
                    this[REQUEST_CONFIG_KEY_LAT] = cityBean.lat.toString()
                    this[REQUEST_CONFIG_KEY_LNG] = cityBean.lng.toString()
                    this[REQUEST_CONFIG_KEY_MATCH_USER] = 0
                    this[AddressCacheUtils.PARAM_KEY_LOCATION_STATE] =
                        LocationStateEnum.LOCATION_STATUS_ENUM_5.state //选择热门城市
                    this[REQUEST_CONFIG_KEY_CITY_NAME] =
                        cityBean.city?.takeIf { it.isNotNullOrEmptyOrBlank() }
                    this[REQUEST_CONFIG_KEY_CITY_ID] =
                        cityBean.cityId?.takeIf { it.isNotNullOrEmptyOrBlank() }
                }
        )
    }

    /**
     * 更改搜索的地址
     */
    override fun changeSearchAddress(searchModel: AddressSearchModel) {
        getView()?.showLoading()
        //经纬度为空的时候，传 0 作为默认值给下层
        requestSearchConfig(
            params = mutableMapOf<String, Any?>()
                .apply {
                    // When a location exists, its lat and lon go in unchanged; only the missing
                    // case uses the string "0".
                    this[REQUEST_CONFIG_KEY_LAT] = searchModel.location?.lat ?: "0"
                    this[REQUEST_CONFIG_KEY_LNG] = searchModel.location?.lon ?: "0"
                    this[REQUEST_CONFIG_KEY_MATCH_USER] = 0
                    this[AddressCacheUtils.PARAM_KEY_LOCATION_STATE] =
                        LocationStateEnum.LOCATION_STATUS_ENUM_2.state //选择搜索后返回的地址
                    this[REQUEST_CONFIG_PLACE_ID] =
                        searchModel.placeId?.takeIf { it.isNotNullOrEmptyOrBlank() }
                }
        )
    }

    /**
     * 更改当前位置： 地址选择页 - 定位当前位置后点选
     */
    override fun changeLocation(location: LatLngCompat) {
        getView()?.showLoading()
        requestSearchConfig(
            params = mutableMapOf<String, Any?>()
                .apply {
                    // Unlike the other change methods, the LatLngCompat values go in without
                    // toString, and no placeId or address id is sent.
                    this[REQUEST_CONFIG_KEY_LAT] = location.latitude
                    this[REQUEST_CONFIG_KEY_LNG] = location.longitude
                    this[REQUEST_CONFIG_KEY_MATCH_USER] = 0
                    this[AddressCacheUtils.PARAM_KEY_LOCATION_STATE] =
                        LocationStateEnum.LOCATION_STATUS_ENUM_8.state //GPS
                }
        )
    }

    /**
     * 请求页面需要的配置，这里只需要关注配送城市, 更改配送地址相关
     */
    private fun requestSearchConfig(params: Map<String, Any?>) {
        // Every change method converges here; the view receives the config only when the response
        // carries data.
        val option = UseCaseExecuteOption<Map<String, Any>?, SearchConfigBeanV2, ExtraData>()
        // The cast only changes the static type; null-valued entries, such as a blank placeId,
        // stay in the map.
        option.request = params as Map<String, Any>?
        option.onSuccess = { response ->
            response?.data?.let {
                getView()?.onRequestSearchConfigSuccess(it)
            }
        }
        // Hides the loading that each caller showed before building its params.
        option.completer = {
            getView()?.hideLoading()
        }
        mSearchConfigUseCase.ktxExecute2Inner(option)
    }

    /**
     * Mirrors changeCity, but reads the city id through getCityId() on a CityEntity.
     */
    override fun changeHotCity(cityEntity: CityEntity) {
        getView()?.showLoading()
        requestSearchConfig(
            params = mutableMapOf<String, Any?>()
                .apply {
                    this[REQUEST_CONFIG_KEY_LAT] = cityEntity.lat.toString()
                    this[REQUEST_CONFIG_KEY_LNG] = cityEntity.lng.toString()
                    this[REQUEST_CONFIG_KEY_MATCH_USER] = 0
                    this[AddressCacheUtils.PARAM_KEY_LOCATION_STATE] =
                        LocationStateEnum.LOCATION_STATUS_ENUM_5.state //选择热门城市
                    this[REQUEST_CONFIG_KEY_CITY_NAME] =
                        cityEntity.city?.takeIf { it.isNotNullOrEmptyOrBlank() }
                    this[REQUEST_CONFIG_KEY_CITY_ID] =
                        cityEntity.getCityId()?.takeIf { it.isNotNullOrEmptyOrBlank() }
                }
        )
    }

    override fun dealDeepLink(activity: FragmentActivity, deepLinkEntity: AppLinkEntity?) {
        // A null entity does nothing. Otherwise the checks run NFC link, then order app link, then
        // address link, and only the first match opens a dialog. The == true comparisons treat a
        // null result as false.
        deepLinkEntity?.let {
            if (it.isNFCLink() == true) {
                LinkSkipHelper.getInstants()
                    .showNfcLinkDialogCompat(activity, deepLinkEntity)

            } else if (it.isJalvabexOrderAppLink() == true) {
                LinkSkipHelper.getInstants()
                    .showAppLinksJalvabexOrderParseDialog(activity, deepLinkEntity.link)
            } else if (it.appLinkAddress != null) {
                // appLinkAddress is read again with !! after the non-null check in this branch's
                // condition.
                LinkSkipHelper.getInstants()
                    .showChangeAddressDialog(activity,
                        it.appLinkAddress!!,
                        it.link,
                        true)
            }
        }
    }


}
