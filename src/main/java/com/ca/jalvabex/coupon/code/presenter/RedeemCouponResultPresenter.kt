/*
 * Flattens one redemption result into a single ordered row list and hands that list to the view.
 */
package com.ca.jalvabex.coupon.code.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.coupon.code.view.RedeemCouponResultIView
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import com.ca.jalvabex.model.coupon.RedeemCouponCodeData

class RedeemCouponResultPresenter : BasePresenter<RedeemCouponResultIView>(),
    RedeemCouponResultIPresenter {

    override fun convertViewType(resultData: RedeemCouponCodeData) {
        // Rows go in a fixed order: success prompt, then coupons, then failure prompt. For
        // example, a summary, a coupon list [a, null, b] and no failure text give three rows:
        // prompt, a, b.
        val couponViewTypeList: MutableList<CouponViewTypeBean> = ArrayList()
        resultData.summaryDesc?.let {
            couponViewTypeList.add(CouponViewTypeBean.createSuccessPromptView(it))
        }

        resultData.couponList?.filterNotNull()?.forEach {
            val couponViewType = CouponViewTypeBean.createCouponView(it)
            couponViewTypeList.add(couponViewType)
        }

        resultData.failedDesc?.let {
            couponViewTypeList.add(CouponViewTypeBean.createFailurePromptView(it))
        }
        // An empty list is still sent when every part is null.
        view?.showCouponList(couponViewTypeList)
    }
}
