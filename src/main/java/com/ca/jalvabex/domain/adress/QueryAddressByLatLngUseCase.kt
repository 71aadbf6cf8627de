/*
 * Searches addresses around a latitude and longitude and turns the repository's
 * AddressSearchResponse into multi-type list items. getObserver maps each response into a new
 * BaseResponse2 and builds the items with convertSearchAddressUiList. When the request carries
 * already loaded items in addressList, it filters the new page against them with
 * convertMoreSearchAddressUiList. The request's cityCenterSearchType goes to the repository and
 * also decides whether a not-found trailer item is appended.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import com.ca.jalvabex.domain.adress.request.QueryAddressByLatLngRequest
import com.ca.jalvabex.model.address.AddressSearchListItemType
import com.ca.jalvabex.model.address.AddressSearchMapCenterType
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.AddressSearchResponse
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

class QueryAddressByLatLngUseCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: AddressApiRepository
) : NetUseCase<QueryAddressByLatLngRequest, List<MultiTypeItemData<*>>, ExtraData>(lifecycleOwner) {

    override fun getObserver(request: QueryAddressByLatLngRequest) =
        repository.queryAddressByLatLng(
            lat = request.lat, lon = request.lon,
            searchType = request.cityCenterSearchType, requestAction = request.requestAction,
            userLat = request.userLat, userLon = request.userLon
        ).map {
            // A new response object is needed because the data type changes from
            // AddressSearchResponse to an item list; code and message are copied so callers see
            // the same status.
            val result = BaseResponse2<List<MultiTypeItemData<*>>, ExtraData>()
            result.code = it.code
            result.message = it.message
            val list = convertSearchAddressUiList(it.data, request.cityCenterSearchType)
            val addressList = request.addressList
            // A non-empty addressList marks a load-more call: with a first page A B C and a new
            // page A D, only D is kept, plus any non-address items.
            result.data = if (!addressList.isNullOrEmpty()) {
                //加载更多时过滤
                convertMoreSearchAddressUiList(list, addressList)
            } else {
                list
            }
            return@map result
        }

    /**
     * 加载更多数据过滤
     * 第二页中与第一页placeId重复的地址会被去掉，第二页内同类型同placeId的地址只保留一条。
     * 1、第一页：地址A B C D P
     * 2、加载第二页：地址A C E F M Q，地址A和C与第一页重复，保留E F M Q。
     * 过滤流程：记录所有一级address的placeId集合，然后和二级address的placeId集合比较，重复则去掉，未重复保留。
     */
    private fun convertMoreSearchAddressUiList(
        level2AddressList: List<MultiTypeItemData<*>>,
        level1AddressList: List<MultiTypeItemData<*>>
    ): List<MultiTypeItemData<*>> {
        //获取第一页地址的所有placeId
        val level1AddressPlaceIdSet = HashSet<String>()
        // Items whose data is null, such as the not-found row, fail the type check and add no
        // placeId.
        level1AddressList.forEach {
            if (it.data is AddressSearchModel) {
                val placeId = (it.data as AddressSearchModel).placeId
                if (placeId.isNotNullOrEmptyOrBlank()) {
                    level1AddressPlaceIdSet.add(placeId!!)
                }
            }
        }
        //第二页中已出现过的类型和placeId组合
        val level2TypePlaceIdSet = HashSet<Pair<Int, String?>>()
        //第二页数据中如果有重复数据，就去掉这一条
        val level2ArrayList = ArrayList<MultiTypeItemData<*>>()
        // Address items with a null or blank placeId are dropped, while items whose data is not an
        // AddressSearchModel, such as the null-data not-found trailer, always pass through.
        level2AddressList.forEach {
            if (it.data is AddressSearchModel) {
                val level2PlaceId = (it.data as AddressSearchModel).placeId
                if (level2PlaceId.isNotNullOrEmptyOrBlank()) {
                    // The Pair set's add returns false on a repeat, so only the first item of each
                    // type and placeId on this page survives; because of short-circuiting,
                    // placeIds already on earlier pages are never recorded in that set.
                    if (!level1AddressPlaceIdSet.contains(level2PlaceId)
                        && level2TypePlaceIdSet.add(Pair(it.type, level2PlaceId))
                    ) {
                        level2ArrayList.add(it)
                    }
                }
            } else {
                level2ArrayList.add(it)
            }
        }
        return level2ArrayList
    }

    /**
     * 转换出addressUI列表。
     * 没有后续数据时：MORE类型总是追加一条无数据item，其他类型仅在列表非空时追加。
     */
    private fun convertSearchAddressUiList(
        addressSearchResponse: AddressSearchResponse?,
        cityCenterType: Int
    ): List<MultiTypeItemData<*>> {
        val addressUiList = ArrayList<MultiTypeItemData<*>>()
        //添加真实的地址数据
        addressSearchResponse?.addressList?.forEach {
            addressUiList.add(
                MultiTypeItemData(
                    type = AddressSearchListItemType.NORMAL_ITEM_TYPE.type,
                    data = it
                )
            )
        }

        // A null response or a null hasNext counts as no more data. With an empty response, MORE
        // gives a single not-found item and any other type gives an empty list.
        if (addressSearchResponse?.hasNext != true) {
            //没有后续数据，追加无数据item
            if (cityCenterType == AddressSearchMapCenterType.MORE.type) {
                addressUiList.add(
                    MultiTypeItemData(
                        type = AddressSearchListItemType.NOT_FOUND_ITEM_TYPE.type,
                        data = null
                    )
                )
            } else if (addressUiList.isNotEmpty()) {
                addressUiList.add(
                    MultiTypeItemData(
                        type = AddressSearchListItemType.NOT_FOUND_ITEM_TYPE.type,
                        data = null
                    )
                )
            }
        }
        return addressUiList
    }

}
