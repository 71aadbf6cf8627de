/*
 * Shows one voucher or deal and handles checkout. The latest voucher and deal values are reduced
 * to a single detail object. Mapping that object also starts a deal-detail fetch that fills
 * richContent. The image, name and restaurant fields are derived from the same detail object
 * through the mapper objects. checkout reloads the current user and then emits a checkout,
 * verification or error event.
 */
package com.talmetec.talmetec.fragment.voucher.detail

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.model.voucher.DealDetail
import com.talmetec.talmetec.model.voucher.Voucher
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.DoubleLiveData
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.viewmodel.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoucherDetailViewModel(application: Application) : BaseViewModel2(application) {

    private val dealService = talmetecApplication.serviceManager.dealService
    private val userProfileService: UserProfileService = talmetecApplication.serviceManager.userProfileService

    val checkoutLoading = MutableLiveData(false)
    val voucher = MutableLiveData<Voucher>()
    val deal = MutableLiveData<Deal>()
    /**
     * Used only as an in-progress flag inside checkout; nothing outside can observe it.
     */
    private val loginRequired = SingleLiveEvent<Boolean>()

    val checkoutEvent = SingleLiveEvent<Void>()
    val verificationEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val errorEvent = SingleLiveEvent<Void>()

    /**
     * When both sources hold values, the voucher wins over the deal. The detail fetch runs as a
     * side effect of this mapping, so it runs only while the mapped value is observed and one of
     * its sources changes.
     */
    private val voucherDetail = DoubleLiveData(voucher, deal).map {
        if (it.first != null) {
            loadDealDetail(it.first?.dealId)
            it.first
        } else if (it.second != null) {
            loadDealDetail(it.second?.id)
            it.second
        } else {
            null
        }
    }
    val imageUrl = voucherDetail.map(ImageUrlMapper::apply)
    val englishChineseName = voucherDetail.map(EnglishChineseNameMapper::apply)
    val restaurantName = voucherDetail.map(RestaurantNameMapper::apply)
    val loadingDealDetail = MutableLiveData(false)
    val richContent = MutableLiveData<String?>()

    private fun loadDealDetail(dealId: String?) {
        if (dealId != null) {
            // A call made while a fetch is in flight is dropped, so an id arriving during that
            // time is never loaded.
            if (loadingDealDetail.value == true) {
                return
            }

            loadingDealDetail.value = true
            viewModelScope.launch(Dispatchers.Main) {
                dealService.getDealDetail(dealId)
                    .then { detail ->
                        loadingDealDetail.value = false
                        // Both the success and the failure branch reset loadingDealDetail so later
                        // ids can load. The nullable cast turns a null detail into a null
                        // richContent instead of throwing.
                        richContent.value = (detail as DealDetail?)?.richContent
                    }.fail { error ->
                        loadingDealDetail.value = false
                        richContent.value = null
                        Log.d("DealDetailError: ", ErrorMessages.getMessage(error))
                    }
            }
        }
    }

    fun checkout() {
        // The guard only holds when no user was cached at the first tap. With a cached user,
        // loginRequired is never set true, so each tap starts another load.
        if (loginRequired.value == true) {
            return
        }

        if (userProfileService.user == null) {
            loginRequired.value = true
        }

        userProfileService.loadCurrentUser()
            .then { user ->
                loginRequired.value = false
                // A null or unverified user gets the verification event and an analytics log
                // instead of checkout.
                if (user != null && (user as User).verified) {
                    checkoutEvent.call()
                } else {
                    verificationEvent.call()
                    AnalyticsManager.logEvent("Press checkout button but not verified")
                }
            }.fail {
                // Clearing the flag on failure lets checkout be tried again after an error.
                loginRequired.value = false
                errorEvent.call()
            }
    }
}
