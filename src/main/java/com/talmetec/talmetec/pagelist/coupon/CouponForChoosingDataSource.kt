/*
 * Fetches coupons usable at the given restaurants, passing the current locale string, the user id
 * and the restaurant id list to CouponService.
 */
package com.talmetec.talmetec.pagelist.coupon

import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.network.services.CouponService
import com.talmetec.talmetec.service.LocaleManager
import com.github.jasminb.jsonapi.JSONAPIDocument

class CouponForChoosingDataSource(private val restaurantIds: ArrayList<String>?) : CouponDataSource() {
    private val couponService: CouponService = retrofit.create(CouponService::class.java)

    override suspend fun fetchCoupons(userId: String, page: Int): JSONAPIDocument<ArrayList<Coupon>>? {
        // The page argument is ignored. A null id list returns null without making a request.
        if (null == restaurantIds) return null
        return couponService.couponInRestaurant(LocaleManager.getLocaleString(), userId, restaurantIds)
    }
}
