/*
 * Redeems a coupon for points by handing the request string to a redemption use case. On success
 * it passes the new coupon's id and type name to the view and shows a toast.
 */
package com.ca.jalvabex.coupon.presenter

import android.content.Context

import ca.jalvabex.android.coupon.R
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.domain.coupon.RedemptionCouponUsecase
import com.ca.jalvabex.model.coupon.PointExchangeCouponResultModel

class PointExchangeCouponFragmentPresenterImpl :
    PointExchangeCouponFragmentPresenter<String?>() {

    /**
     * Created on the first redemption call, bound to the presenter's lifecycle owner.
     */
    private val redemptionCouponUsecase by lazy { RedemptionCouponUsecase(lifecycleOwnerCompat) }

    override fun redemptionCoupon(context: Context?, request: String?) {
        val option = UseCaseExecuteOption<String, PointExchangeCouponResultModel, ExtraData>()
        option.request = request
        // If the response data is not a result model, the view gets a null id and type name, yet
        // the success toast still shows.
        option.onSuccess = {
            view?.onExchangeCouponSuccess(((it?.data as? PointExchangeCouponResultModel)?.couponId), ((it?.data as? PointExchangeCouponResultModel)?.typeName))
            showToast(context?.getString(R.string.coupon_exchange_sucess))
        }
        redemptionCouponUsecase.ktxExecute2Inner(option)
    }


}
