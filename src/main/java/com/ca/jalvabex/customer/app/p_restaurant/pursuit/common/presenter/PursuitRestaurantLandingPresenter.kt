/*
 * Supplies the operation-logging part of the landing presenter and leaves data loading to
 * subclasses.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.IgnoreBizResultObserver

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase.PursuitOperateLogRequest
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase.PursuitOperateLogUseCase
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view.PursuitRestLandingIView

abstract class PursuitRestaurantLandingPresenter : BasePresenter<PursuitRestLandingIView>(),PursuitRestaurantLandingIPresenter {

    /**
     * Built lazily on the first log call, so lifecycleOwnerCompat is read only when logging
     * happens, not at construction.
     */
    private val pursuitOperateLogUseCase by lazy {
        //添加接口埋点
        PursuitOperateLogUseCase(lifecycleOwnerCompat)
    }

    override fun operateLog(orderSn: String?, operateType: String?) {
        // The request takes operateType before orderSn, the reverse of this method's parameter
        // order.
        val request = PursuitOperateLogRequest(operateType, orderSn)
        // Fire-and-forget: operateLog returns nothing, and the anonymous observer overrides no
        // callbacks.
        pursuitOperateLogUseCase.execute(request, object : IgnoreBizResultObserver() {});
    }

}
