/*
 * Declares the address data source contract. Every remote call returns an RxJava Observable of
 * BaseResponse2, which pairs a typed payload with ExtraData, so callers subscribe and read the
 * code and data the same way for every operation. The calls cover the user's saved addresses,
 * address searches by keyword, place id, coordinates and proximity, saving and deleting, pickup
 * point info, image upload and event reports. City lists have both a network query and a local
 * store-and-read pair.
 */
package com.ca.jalvabex.datasource.address.repository

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.IRepository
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

import retrofit2.http.Body

interface AddressApiRepository : IRepository {
    /**
     * 查询用户地址
     */
    fun queryUserAddressList(
        lat: Double?,
        lng: Double?,
        countryCode: String?
    ): Observable<BaseResponse2<List<UserAddressModel>, ExtraData>>

    /**
     * Takes the whole keyword request object rather than separate arguments; implementations
     * unpack its fields.
     */
    fun queryAddressBtKeyWord(request: QueryAddressByKeyWordRequest): Observable<BaseResponse2<AddressSearchResponse, ExtraData>>

    /**
     * Either argument may be null; both are passed on as given.
     */
    fun queryAddressByPlaceId(
        placeId: String?,
        fullAddress: String?
    ): Observable<BaseResponse2<AddressSearchModel, ExtraData>>

    /**
     * Returns a mutable list, unlike queryUserAddressList.
     */
    fun queryNearbyAddress(lat: Double, lng: Double): Observable<BaseResponse2<MutableList<AddressSearchModel>, ExtraData>>

    /**
     * 上报创建地址相关数据
     */
    fun reportCreateAddress(reportType: Int): Observable<BaseResponse2<Any, ExtraData>>

    fun queryDefaultAddressContact(): Observable<BaseResponse2<AddressDefaultContactModel, ExtraData>>

    /**
     * Both values are nullable and reported as given.
     */
    fun reportSelectCityEvent(
        reportType: String?,
        behaviorType: String?
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 获取定位地址
     */
    fun queryAddressByLatLng(
        lat: Double,
        lon: Double,
        searchType: Int,
        requestAction: String,
        userLat: Double?,
        userLon: Double?
    ): Observable<BaseResponse2<AddressSearchResponse, ExtraData>>

    fun saveAddress(
        request: SaveAddressRequest
    ): Observable<BaseResponse2<SaveAddressResponse, ExtraData>>

    /**
     * A nullable id is accepted and forwarded unchanged.
     */
    fun deleteAddress(addressId: String?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 自提点地址
     */
    fun getPointAddressInfo(
        request: PointDeliveryAddressRequest?
    ): Observable<BaseResponse2<PointDeliveryAddressBean, ExtraData>>

    /**
     * 上传图片
     */
    fun uploadImage(
        @Body request: MultipartBody
    ): Observable<BaseResponse2<UploadPhotoDataModel, ExtraData>>

    /**
     * Reads the city list that insertCityListBean stored; it yields data only after an insert has
     * happened.
     */
    fun queryCityListFromDatabase(): Observable<BaseResponse2<List<CityListBean>, ExtraData>>

    /**
     * Not reactive: it returns nothing and does its work on the calling thread.
     */
    fun insertCityListBean(cityListJson: String)

    /**
     * Network counterpart of queryCityListFromDatabase, returning a different payload type.
     */
    fun queryCityList(): Observable<BaseResponse2<CityQueryBean, ExtraData>>
}
