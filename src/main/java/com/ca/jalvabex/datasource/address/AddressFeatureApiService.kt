/*
 * Defines the Retrofit endpoints for address features: listing, searching, saving and deleting
 * user addresses, fetching cities and a shop's pointed delivery addresses, uploading images and
 * reporting user behavior. Each method returns an RxJava Observable of BaseResponse2 that pairs a
 * typed payload with ExtraData, so no request is sent until a caller subscribes. The paths are
 * private constants in this file. Because each starts with a slash, Retrofit resolves it against
 * the root of the base URL's host and drops any path the base URL has.
 */
package com.ca.jalvabex.datasource.address

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.address.AddressDefaultContactModel
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.AddressSearchResponse
import com.ca.jalvabex.model.address.CityQueryBean
import com.ca.jalvabex.model.address.PointDeliveryAddressBean
import com.ca.jalvabex.model.address.SaveAddressResponse
import com.ca.jalvabex.model.address.request.PointDeliveryAddressRequest
import com.ca.jalvabex.model.address.request.SaveAddressRequest
import com.ca.jalvabex.model.common.UploadPhotoDataModel
import com.ca.jalvabex.model.user.UserAddressModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * GET for the user's saved addresses; lat, lon and countryCode are all optional.
 */
private const val URL_SEARCH_USER_ADDRESS_LIST = "/api/search/addresses/list"

/**
 * GET for keyword suggestions; keyword, lat and lon are required, and the rest are optional.
 */
private const val URL_SEARCH_ADDRESS_BY_KEY_WORD = "/api/search/poi/suggest/cityCenter/keyword"

/**
 * GET for suggestions at a coordinate, with an integer cityCenterSearchType and a requestAction
 * string.
 */
private const val URL_SEARCH_ADDRESS_BY_LAT_LNG = "/api/search/poi/suggest/pointer"

/**
 * POST with a free-form map body; returns a mutable list of AddressSearchModel.
 */
private const val URL_SEARCH_NEARBY_POI = "/api/search/poi/nearbyPoi"

/**
 * POST with a map body; the payload is typed only as Any.
 */
private const val URL_DELETE_USER_ADDRESS = "/api/search/addresses/delete"

/**
 * GET for one place by placeId, with an optional fullAddress.
 */
private const val URL_SEARCH_ADDRESS_BY_PLACE_ID = "/api/search/poi/suggest/location/placeId"

/**
 * GET with no parameters.
 */
private const val URL_ADDRESS_DEFAULT_CONTACT = "/api/search/addresses/defaultAddressContact"

/**
 * GET returning a CityQueryBean.
 */
private const val URL_CITY_LIST = "/api/common/cities/list/query"

/**
 * POST of a MultipartBody built by the caller; returns UploadPhotoDataModel.
 */
private const val URL_UPLOAD_IMAGE = "/api/common/material/uploadImg"

private const val PICKUP_POINTS_LIST = "/api/merchant/restaurant/public/v1/pickup/points/get"

/**
 * POST of a SaveAddressRequest body; returns SaveAddressResponse.
 */
private const val URL_SAVE_ADDRESS = "/api/search/addresses/v3/save"

/**
 * POST of a PointDeliveryAddressRequest body; returns PointDeliveryAddressBean.
 */
private const val POINT_DELIVERY_ADDRESS_LIST = "/api/search/addresses/shopPointedDeliveryAddressList"

/**
 * POST with a map body reporting address creation; the payload is typed only as Any.
 */
private const val URL_REPORT_CREATE_ADDRESS_EVENT = "/api/search/addresses/v2/report"

/**
 * Same shape, reporting a city selection.
 */
private const val URL_REPORT_SELECT_CITY_EVENT = "/api/search/addresses/v2/report/behavior"

interface AddressFeatureApiService {

    /**
     * Query user's address list
     */
    @GET(URL_SEARCH_USER_ADDRESS_LIST)
    fun queryUserAddressList(
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("countryCode") countryCode: String?
    ) : Observable<BaseResponse2<List<UserAddressModel>, ExtraData>>

    /**
     * Get the default address contact
     */
    @GET(URL_ADDRESS_DEFAULT_CONTACT)
    fun queryDefaultAddressContact(): Observable<BaseResponse2<AddressDefaultContactModel, ExtraData>>

    /**
     * Query address search by key word
     */
    @GET(URL_SEARCH_ADDRESS_BY_KEY_WORD)
    fun queryAddressByKeyWord(
        @Query("keyword") keyWord: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("countryCode") countryCode: String?,
        @Query("pageSource") pageSource: String?,
        @Query("userLat") userLat: Double?,
        @Query("userLon") userLon: Double?
    ) : Observable<BaseResponse2<AddressSearchResponse, ExtraData>>

    /**
     * Query address search by place id
     */
    @GET(URL_SEARCH_ADDRESS_BY_PLACE_ID)
    fun queryAddressByPlaceId(
        @Query("placeId") placeId: String?,
        @Query("fullAddress") fullAddress: String?
    ) : Observable<BaseResponse2<AddressSearchModel, ExtraData>>

    /**
     * Query nearby address
     */
    @POST(URL_SEARCH_NEARBY_POI)
    fun queryNearbyAddress(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>) : Observable<BaseResponse2<MutableList<AddressSearchModel>, ExtraData>>

    /**
     * Query address search by latitude and longitude
     */
    @GET(URL_SEARCH_ADDRESS_BY_LAT_LNG)
    fun queryAddressByLatLng(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("cityCenterSearchType") searchType: Int,
        @Query("requestAction") requestAction: String,
        @Query("userLat") userLat: Double?,
        @Query("userLon") userLon: Double?
    ) : Observable<BaseResponse2<AddressSearchResponse, ExtraData>>

    /**
     * Delete user's address
     */
    @JvmSuppressWildcards
    @POST(URL_DELETE_USER_ADDRESS)
    fun deleteAddress(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 查询城市列表接口
     */
    @GET(URL_CITY_LIST)
    fun queryCityList() : Observable<BaseResponse2<CityQueryBean, ExtraData>>

    /**
     * 图片上传接口
     */
    @POST(URL_UPLOAD_IMAGE)
    fun uploadImage(@Body requestBody: MultipartBody): Observable<BaseResponse2<UploadPhotoDataModel, ExtraData>>

    /**
     * Query the shop's pointed delivery addresses
     */
    @POST(POINT_DELIVERY_ADDRESS_LIST)
    fun getPointAddressInfo(@Body request: PointDeliveryAddressRequest?) : Observable<BaseResponse2<PointDeliveryAddressBean, ExtraData>>

    /**
     * 保存用户地址
     */
    @POST(URL_SAVE_ADDRESS)
    fun saveAddress(@Body request: SaveAddressRequest) : Observable<BaseResponse2<SaveAddressResponse, ExtraData>>

    /**
     * 报备创建地址行为
     */
    @JvmSuppressWildcards
    @POST(URL_REPORT_CREATE_ADDRESS_EVENT)
    fun reportCreateAddressEvent(@Body request: Map<String, @JvmSuppressWildcards Any?>) : Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 报备城市选择行为
     */
    @JvmSuppressWildcards
    @POST(URL_REPORT_SELECT_CITY_EVENT)
    fun reportSelectCityEvent(@Body request: Map<String, @JvmSuppressWildcards Any?>) : Observable<BaseResponse2<Any, ExtraData>>
}
