/*
 * Fetches the super-coupon landing data and rebuilds its coupon list into view items. The
 * companion's convertSuperCouponViewData is also used by SuperCouponAndIndicatorZipUseCase, and it
 * mutates and returns the same response object it is given.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.ktx.safeAddAt
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.coupon.repository.SuperCouponApiRepository
import com.ca.jalvabex.model.coupon.BoostStatus
import com.ca.jalvabex.model.coupon.SuperCouponBoostModel
import com.ca.jalvabex.model.coupon.SuperCouponLandingModel
import com.ca.jalvabex.model.coupon.SuperCouponListItemData

import io.reactivex.Observable

class SuperCouponLandingListUseCase(
    owner: LifecycleOwner?,
    private val repository: SuperCouponApiRepository
) : LoadingNetUseCase<Void, SuperCouponLandingModel, ExtraData>(
    owner
) {
    override fun getObserver(request: Void?): Observable<BaseResponse2<SuperCouponLandingModel, ExtraData>> {
        return repository.querySuperCouponList().map { convertSuperCouponViewData(it) }
    }

    companion object {
        private const val DAILY_BOOST_COUPON_TYPE = "9"

        fun convertSuperCouponViewData(response2: BaseResponse2<SuperCouponLandingModel, ExtraData>): BaseResponse2<SuperCouponLandingModel, ExtraData> {
            // Failed responses are returned untouched, leaving couponListData as it was.
            if (response2.isSuccess) {
                val newDataList = mutableListOf<SuperCouponListItemData>()
                response2.data?.couponList?.forEach {
                    // Coupons whose card applyType equals the constant become a daily-boost row
                    // that wraps a new boost model with status "COMPLETED". All other coupons
                    // become plain coupon rows, in their original order.
                    if (it.card?.applyType == DAILY_BOOST_COUPON_TYPE) {
                        val boost = SuperCouponBoostModel("COMPLETED")
                        boost.receivedCoupon = it
                        newDataList += SuperCouponListItemData.DailyBoostItemData(boost)
                        return@forEach
                    }
                    newDataList += SuperCouponListItemData.SuperCouponItemData(it)
                }
                response2.data?.dailyBoost?.let { boost ->
                    BoostStatus.entries.find { it.name == boost.boostStatus }
                        ?.let {
                            // Example: coupons [a with applyType "9", b] give [boost(a), b], and a
                            // matching dailyBoost then goes to index 1, giving [boost(a),
                            // dailyBoost, b].
                            newDataList.safeAddAt(
                                1,
                                SuperCouponListItemData.DailyBoostItemData(
                                dailyBoost = boost
                            )
                            )
                        }
                }
                // Not set when data is null.
                response2.data?.couponListData = newDataList
            }
            return response2
        }
    }
}
