/*
 * Each operation runs a lazily created use case through ktxExecute2 and answers the view only from
 * its callbacks. Delivery options are cached as a single key and data pair. requestReceivingWay
 * stores the request and its result on each success. getReceivingWayWithDisplayDialog reuses the
 * stored data when the new point matches the key. updateDeliveryOptionCacheData lets the view
 * replace the cached data without changing the key. Building-type forms are built synchronously by
 * the form-model factories.
 */
package com.ca.jalvabex.address.create.presenter

import android.content.Context
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ui.deliveryoptions.DeliveryOptionClickViewType
import com.ca.jalvabex.address.create.contact.AddressDetailContact
import com.ca.jalvabex.address.create.model.AddressBuildingTypeFormModel
import com.ca.jalvabex.address.create.model.BuildingTypeEnum
import com.ca.jalvabex.address.create.model.createFlatFormModel
import com.ca.jalvabex.address.create.model.createHotelFormModel
import com.ca.jalvabex.address.create.model.createHouseFormModel
import com.ca.jalvabex.address.create.model.createOfficeFormModel
import com.ca.jalvabex.address.create.model.createOtherFormModel
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.datasource.search.repositorys.SearchApiRepository
import com.ca.jalvabex.domain.adress.QueryDefaultContactUseCase
import com.ca.jalvabex.domain.adress.SaveAddressUseCase
import com.ca.jalvabex.domain.search.GetReceivingWayUseCase
import com.ca.jalvabex.domain.search.request.ReceivingWayRequestModel
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.request.SaveAddressRequest
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.ca.map.model.LatLngCompat

/**
 * Presenter of the address detail form: saves the address (telling the view which confirm dialog a
 * rejected save needs), loads the default contact, builds the building-type forms and looks up the
 * delivery options of the map point.
 */
class AddressDetailPresenter : BasePresenter<AddressDetailContact.View>(), AddressDetailContact.Presenter {

    private val addressApiRepository by lazy { AddressApiRepositoryImpl() }
    /**
     * Created on first use, so lifecycleOwnerCompat is read at that moment and not when the
     * presenter is constructed.
     */
    private val saveAddressUseCase by lazy { SaveAddressUseCase(lifecycleOwnerCompat, addressApiRepository) }
    private val queryDefaultContactUseCase by lazy { QueryDefaultContactUseCase(lifecycleOwnerCompat, addressApiRepository) }
    private val getReceivingWayUseCase by lazy { GetReceivingWayUseCase(lifecycleOwnerCompat, SearchApiRepository()) }

    // 当前地址的配送方式缓存, and the request it answers
    private var deliveryOptionCacheData: OrderDeliveryOptionModel? = null
    /**
     * Only the latitude, longitude and building type of this key are compared, so receivingWayType
     * plays no part in a cache hit.
     */
    private var deliveryOptionCacheKey: ReceivingWayRequestModel? = null

    override fun submitAddress(request: SaveAddressRequest) {
        saveAddressUseCase.ktxExecute2 {
            this.request = request
            // The view is called only when the response data holds a first element. With no first
            // element, the save produces no callback.
            onSuccess = {
                it?.data?.first?.let { address ->
                    view?.onSaveAddressSuccess(address, request.isOnlySaveAddress())
                }
            }
            // The codes below get their own confirm dialog instead of the common toast.
            bizCommonToast = { code -> code !in SAVE_ERROR_CODES }
            // Each of the four codes goes to its own view callback. Any other code does nothing
            // here and is left to the common toast that bizCommonToast allows.
            businessError = { code, message, bizApi ->
                when (code) {
                    SaveAddressUseCase.ERROR_ADDRESS -> view?.onAddressInfoError(request, message)
                    SaveAddressUseCase.ERROR_MOBILE -> view?.onUserMobileError(request, message)
                    SaveAddressUseCase.ERROR_OUT_RANGE -> view?.onAddressOutRange(request, message)
                    // For a similar-address rejection, the candidates come from the second element
                    // of the response data, copied into a mutable list. The list is null when that
                    // element is absent.
                    SaveAddressUseCase.ERROR_ADDRESS_SIMILAR ->
                        view?.onAddressSimilar(request, bizApi?.data?.second?.toMutableList<AddressSearchModel?>())
                }
            }
        }
    }

    override fun queryDefaultAddressContact() {
        queryDefaultContactUseCase.ktxExecute2 {
            // A failed lookup only leaves the recommended phone empty.
            apiErrorAutoToast = false
            // Returning false for every code turns off the business-error toast as well as the
            // API-error toast above.
            bizCommonToast = { false }
            onSuccess = {
                view?.setAddressDefaultContact(it?.data)
            }
        }
    }

    override fun getAddressBuildingTypeDataSource(
        context: Context,
        buildingType: Int,
        userAddressModel: UserAddressModel?,
        isBackFill: Boolean,
    ): List<AddressBuildingTypeFormModel> {
        // Any type not matched here, including a value that is not in BuildingTypeEnum, gets the
        // other form.
        return when (buildingType) {
            BuildingTypeEnum.FLAT.type -> createFlatFormModel(context, userAddressModel, isBackFill)
            BuildingTypeEnum.HOUSE.type -> createHouseFormModel(context, userAddressModel, isBackFill)
            BuildingTypeEnum.OFFICE.type -> createOfficeFormModel(context, userAddressModel, isBackFill)
            BuildingTypeEnum.HOTEL.type -> createHotelFormModel(context, userAddressModel, isBackFill)
            else -> createOtherFormModel(context, userAddressModel, isBackFill)
        }
    }

    override fun getReceivingWay(latitude: Double, longitude: Double, buildType: Int, receivingWayType: String?) {
        // This path never checks the cache, but its success still overwrites the cache through
        // requestReceivingWay, even for a point that is already cached.
        val request = ReceivingWayRequestModel(latitude, longitude, buildType, receivingWayType)
        requestReceivingWay(request) {
            view?.updateDeliveryOptionCard(it, buildType, LatLngCompat(latitude, longitude))
        }
    }

    override fun getReceivingWayWithDisplayDialog(
        latitude: Double,
        longitude: Double,
        buildType: Int,
        receivingWayType: String?,
        clickViewType: DeliveryOptionClickViewType,
    ) {
        val request = ReceivingWayRequestModel(latitude, longitude, buildType, receivingWayType)
        // Copied to a local value so that the null check and the dialog use the same value.
        val cacheData = deliveryOptionCacheData
        // The options of the same point and building type are shown again without a new request.
        if (cacheData != null && deliveryOptionCacheKey?.isSamePlace(request) == true) {
            view?.displayDeliveryOptionDialog(cacheData, clickViewType)
            return
        }
        requestReceivingWay(request) {
            // A null result shows no dialog. It has also replaced the cached data with null, so
            // the next call for this point sends a new request.
            it?.let { data -> view?.displayDeliveryOptionDialog(data, clickViewType) }
        }
    }

    override fun updateDeliveryOptionCacheData(data: OrderDeliveryOptionModel?) {
        // The key is left unchanged, so the new data is served for the point of the last
        // successful request.
        deliveryOptionCacheData = data
    }

    private fun requestReceivingWay(request: ReceivingWayRequestModel, block: (OrderDeliveryOptionModel?) -> Unit) {
        getReceivingWayUseCase.ktxExecute2 {
            this.request = request
            // Key and data are stored together, only on success, and before the caller's block
            // runs. A failed request keeps the previous pair.
            onSuccess = {
                deliveryOptionCacheKey = request
                deliveryOptionCacheData = it?.data
                block(it?.data)
            }
        }
    }

    /**
     * Uses exact double equality. A key of (43.65, -79.38, type 1) matches a request at 43.65,
     * -79.38 with type 1 and any receivingWayType, but a point moved by 0.000001 does not match.
     */
    private fun ReceivingWayRequestModel.isSamePlace(other: ReceivingWayRequestModel) =
        latitude == other.latitude && longitude == other.longitude && buildingType == other.buildingType

    companion object {
        /**
         * The codes whose errors the view handles itself; bizCommonToast suppresses the common
         * toast for exactly these four.
         */
        private val SAVE_ERROR_CODES = listOf(
            SaveAddressUseCase.ERROR_ADDRESS,
            SaveAddressUseCase.ERROR_MOBILE,
            SaveAddressUseCase.ERROR_OUT_RANGE,
            SaveAddressUseCase.ERROR_ADDRESS_SIMILAR,
        )
    }
}
