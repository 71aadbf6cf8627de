/*
 * Requests the coupons for a set of restaurants within the current market on an IO coroutine,
 * passes the response through a CouponDataSourceHelper and marks couponLiveData as successful with
 * the result. Exceptions thrown in the coroutine go to a CoroutineErrorHandler that is given
 * couponLiveData.
 */
package com.talmetec.talmetec.viewmodel.restaurant

import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.network.services.CouponService
import com.talmetec.talmetec.pagelist.coupon.CouponDataSourceHelper
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.viewmodel.BaseViewModel3
import com.talmetec.talmetec.viewmodel.livedata.StateLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponInRestaurantViewModel : BaseViewModel3() {

    private val couponService: CouponService = retrofit.create(CouponService::class.java)
    val couponLiveData = StateLiveData<CouponList>()
    private val couponDataSourceHelper = CouponDataSourceHelper()

    fun requestRestaurantCouponList(restaurantIds: List<String>) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrorHandler(CoroutineExceptionHandler, couponLiveData)) {
            val app = TalmetecApplication.getInstance()
            // Without a current market model the coroutine ends here, leaving couponLiveData
            // unchanged.
            var marketId = app.serviceManager.restaurantManager.currentModel?.id ?: return@launch
            var lang = LocaleManager.getLocaleString()
            // The locale string, market id and restaurant ids together form the request.
            var response = couponService.couponInRestaurant(lang, marketId, restaurantIds)
            val couponList = couponDataSourceHelper.processData(response)
            couponLiveData.setSuccess(couponList)
        }
    }
}
