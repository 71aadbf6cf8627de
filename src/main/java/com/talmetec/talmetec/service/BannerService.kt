/*
 * Loads delivery banners and the pickup banner from BannersClient on the IO dispatcher and
 * publishes them through LiveData. fetchBanners times its request with PerformanceManager events.
 * On success it may prepend a local free-delivery banner; any failure publishes an empty list.
 * getBanners and hasBanners read the current LiveData value synchronously. Because postValue
 * applies updates later on the main thread, a read made right after a fetch can still return the
 * older list.
 */
package com.talmetec.talmetec.service

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.api.retrofit.repo.BannersClient
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.PerformanceManager
import com.talmetec.talmetec.model.analytics.EmbraceMoment
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.user.Coordinate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerService(context: Context?, val bannersClient: BannersClient) : BaseService(context) {
    val bannersLiveData = MutableLiveData<ArrayList<Banner>>()
    val pickUpBannersLiveData = MutableLiveData<Banner>()

    init {
        // Seeds observers with an empty list so they never start from null. The post lands
        // asynchronously.
        bannersLiveData.postValue(ArrayList())
    }

    suspend fun fetchBanners(coordinate: Coordinate) {
        withContext(Dispatchers.IO) {
            PerformanceManager.startEmbraceEvent( EmbraceMoment.REQUEST_DELIVERY_FETCH_BANNERS)
            val result = bannersClient.getBanners(latitude = coordinate.latitude, longitude = coordinate.longitude)
            PerformanceManager.endEmbraceEvent( EmbraceMoment.REQUEST_DELIVERY_FETCH_BANNERS)
            when (result) {
                is ResultWrapper.Success -> {
                    // Null response data becomes an empty list. The result is copied into a
                    // mutable list so a local banner can be inserted.
                    val bannerList = ArrayList<Banner>().apply { addAll(result.value.get() ?: listOf()) }

                    val userService = TalmetecApplication.getInstance().serviceManager.userProfileService
                    if (userService.shouldShowFreeDeliveryPopup()) {
                        // Inserted at index 0 so it shows first. It carries only a drawable
                        // resource, not server data.
                        bannerList.add(0, Banner().apply {
                            this.resourceId = R.drawable.banner_free_delivery
                        })
                    }
                    bannersLiveData.postValue(bannerList)
                }
                else -> {
                    // A failed fetch clears any banners shown earlier instead of keeping them.
                    bannersLiveData.postValue(ArrayList())
                }
            }
        }
    }

    suspend fun fetchPickUpBanners() {
        withContext(Dispatchers.IO) {
            when (val result = bannersClient.getPickUpBanner()) {
                is ResultWrapper.Success -> {
                    pickUpBannersLiveData.postValue(result.value.get())
                }
                else -> {
                    // Failure posts null, so observers must handle a missing pickup banner.
                    pickUpBannersLiveData.postValue(null)
                }
            }
        }
    }

    fun getBanners(): ArrayList<Banner> {
        // Falls back to a fresh empty list while no value has been set yet.
        return if (bannersLiveData.value == null) ArrayList() else bannersLiveData.value!!
    }

    override fun onServiceManagerAttached(serviceManager: ServiceManager) {

    }

    fun hasBanners(): Boolean {
        // Returns false both before the first value arrives and when the list is empty.
        return bannersLiveData.value != null && bannersLiveData.value!!.isNotEmpty()
    }
}
