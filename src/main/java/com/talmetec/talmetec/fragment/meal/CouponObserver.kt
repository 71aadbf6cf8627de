/*
 * Stores a restaurant's coupon list once loading succeeds with at least one coupon, then has the
 * menu fragment rebuild its rows; an error also rebuilds, and other states do nothing.
 */
package com.talmetec.talmetec.fragment.meal

import androidx.lifecycle.Observer
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.viewmodel.livedata.StateData

class CouponObserver(
        private val restaurant: Restaurant,
        private val fragment: MealMenuFragment
) : Observer<StateData<CouponList?>>{

    override fun onChanged(t: StateData<CouponList?>) {
        t?.let {
            if (it.state == StateData.State.SUCCESS) {
                val couponListSize = if (it.data?.list != null) {
                    it.data!!.list!!.size
                } else {
                    0
                }
                // An empty or missing list leaves any couponList already on the restaurant as it
                // was.
                if (couponListSize > 0) {
                    restaurant.couponList = it.data
                }
                fragment.buildMealItems()
            } else if (it.state == StateData.State.ERROR) {
                fragment.buildMealItems()
            }
        }

    }
}
