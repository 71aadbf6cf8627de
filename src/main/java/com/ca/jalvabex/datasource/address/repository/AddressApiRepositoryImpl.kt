/*
 * Implements the address repository mostly by forwarding to a Retrofit AddressFeatureApiService
 * and adapting the arguments on the way. Some calls pass arguments straight through, some pack
 * them into body maps with fixed keys, and the keyword search unpacks its request object into
 * positional arguments. The city list is the exception to forwarding. insertCityListBean writes
 * the raw JSON through the app database's cityBeanDao. queryCityListFromDatabase later reads that
 * JSON back, parses it and wraps it in a locally built success response, so an insert has to come
 * before a database read can return data.
 */
package com.ca.jalvabex.datasource.address.repository

import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.address.AddressFeatureApiService
import com.ca.jalvabex.datastore.address.city.database.CityBeanEntity
import com.ca.jalvabex.model.address.AddressDefaultContactModel
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.AddressSearchResponse
import com.ca.jalvabex.model.address.CityListBean
import com.ca.jalvabex.model.address.CityQueryBean
import com.ca.jalvabex.model.address.PointDeliveryAddressBean
import com.ca.jalvabex.model.address.SaveAddressResponse
import com.ca.jalvabex.model.address.request.PointDeliveryAddressRequest
import com.ca.jalvabex.model.address.request.QueryAddressByKeyWordRequest
import com.ca.jalvabex.model.address.request.SaveAddressRequest
import com.ca.jalvabex.model.common.UploadPhotoDataModel
import com.ca.jalvabex.model.user.UserAddressModel

import io.reactivex.Observable

import okhttp3.MultipartBody

class AddressApiRepositoryImpl : AddressApiRepository {

    /**
     * Built on first access, so constructing the repository does no Retrofit work; Kotlin's
     * default lazy mode synchronizes so the service is created once.
     */
    private val apiService: AddressFeatureApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            AddressFeatureApiService::class.java,
        )
    }
    override fun queryCityList(): Observable<BaseResponse2<CityQueryBean, ExtraData>> {
        return apiService.queryCityList()
    }

    /**
     * Runs synchronously on the caller's thread. It removes rows via deleteCountryCities first,
     * then inserts one entity holding the whole JSON string unparsed; parsing is left to
     * queryCityListFromDatabase.
     */
    override fun insertCityListBean(cityListJson: String) {
        val dao = AppDatabase.getInstance(BaseApplication.getApplication()).cityBeanDao()
        dao.deleteCountryCities()
        val entity = CityBeanEntity().apply {
            this.cityListJson = cityListJson
        }
        dao.insert(entity)
    }

    override fun queryCityListFromDatabase(): Observable<BaseResponse2<List<CityListBean>, ExtraData>> {
        // Observable.create defers the database read and parsing until subscription, so they run
        // on whatever scheduler the subscriber uses; an exception thrown inside is delivered to
        // onError.
        return Observable.create {
            val queryCityListJsonById =
                AppDatabase.getInstance(BaseApplication.getApplication()).cityBeanDao()
                    .queryCityListJsonById()
            // The stored string is parsed into CityListBean items here, on every read.
            val listItems = JsonParseUtils.parseArrayJson(
                queryCityListJsonById,
                CityListBean::class.java
            )
            // Uses the Java success code so downstream handlers treat the cached list exactly like
            // a successful server reply.
            val baseResponse = BaseResponse2<List<CityListBean>, ExtraData>().apply {
                code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                data = listItems
            }
            // Emits exactly one response and then completes.
            it.onNext(baseResponse)
            it.onComplete()
        }
    }

    override fun getPointAddressInfo(request: PointDeliveryAddressRequest?): Observable<BaseResponse2<PointDeliveryAddressBean, ExtraData>> {
        return apiService.getPointAddressInfo(request)
    }

    override fun saveAddress(request: SaveAddressRequest): Observable<BaseResponse2<SaveAddressResponse, ExtraData>> {
        return apiService.saveAddress(request)
    }

    override fun deleteAddress(addressId: String?): Observable<BaseResponse2<Any, ExtraData>> {
        // The id travels in a body map under the key "id".
        return apiService.deleteAddress(mutableMapOf<String, Any?>().apply {
            this["id"] = addressId
        })
    }

    override fun queryAddressByLatLng(
        lat: Double,
        lon: Double,
        searchType: Int,
        requestAction: String,
        userLat: Double?,
        userLon: Double?
    ): Observable<BaseResponse2<AddressSearchResponse, ExtraData>> {
        return apiService.queryAddressByLatLng(lat, lon, searchType, requestAction, userLat, userLon)
    }

    override fun queryAddressBtKeyWord(request: QueryAddressByKeyWordRequest): Observable<BaseResponse2<AddressSearchResponse, ExtraData>> {
        // The field order (keyword, lat, lon, countryCode, pageSource, userLat, userLon) must
        // match the service method's parameter order.
        return apiService.queryAddressByKeyWord(
            request.keyword,
            request.lat,
            request.lon,
            request.countryCode,
            request.pageSource,
            request.userLat,
            request.userLon
        )
    }

    override fun queryAddressByPlaceId(
        placeId: String?,
        fullAddress: String?
    ): Observable<BaseResponse2<AddressSearchModel, ExtraData>> {
        return apiService.queryAddressByPlaceId(placeId, fullAddress)
    }

    override fun queryNearbyAddress(lat: Double, lng: Double): Observable<BaseResponse2<MutableList<AddressSearchModel>, ExtraData>> {
        // The lng argument is sent under the key "lon", not "lng".
        return apiService.queryNearbyAddress(mutableMapOf<String, Any?>().apply {
            this["lat"] = lat
            this["lon"] = lng
        })
    }

    override fun queryUserAddressList(
        lat: Double?,
        lng: Double?,
        countryCode: String?
    ): Observable<BaseResponse2<List<UserAddressModel>, ExtraData>> {
        return apiService.queryUserAddressList(lat, lng, countryCode)
    }

    override fun reportCreateAddress(reportType: Int): Observable<BaseResponse2<Any, ExtraData>> {
        // The int report type goes into the body map under "reportType".
        return apiService.reportCreateAddressEvent(mutableMapOf<String, Any?>().apply {
            this["reportType"] = reportType
        })

    }

    override fun queryDefaultAddressContact(): Observable<BaseResponse2<AddressDefaultContactModel, ExtraData>> {
        return apiService.queryDefaultAddressContact()
    }

    override fun reportSelectCityEvent(
        reportType: String?,
        behaviorType: String?
    ): Observable<BaseResponse2<Any, ExtraData>> {
        // Both nullable values are put in the map under their own names, null included.
        return apiService.reportSelectCityEvent(mutableMapOf<String, Any?>().apply {
            this["reportType"] = reportType
            this["behaviorType"] = behaviorType
        })
    }

    override fun uploadImage(request: MultipartBody): Observable<BaseResponse2<UploadPhotoDataModel, ExtraData>> {
        // The multipart body is forwarded as built by the caller.
        return apiService.uploadImage(request)

    }
}
