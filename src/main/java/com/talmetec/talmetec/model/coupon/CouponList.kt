/*
 * Holds a page of coupons together with its meta. Equality and hashing compare the list element by
 * element and also the meta, so two lists with the same coupons in the same order are equal.
 */
package com.talmetec.talmetec.model.coupon

import java.io.Serializable

data class CouponList(
    var list: ArrayList<Coupon>? = null,
    val meta: Meta? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponList) return false
        return list == other.list &&
                meta == other.meta
    }

    override fun hashCode(): Int {
        var result = list?.hashCode() ?: 0
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CouponList(list=$list, meta=$meta)"
    }


}
