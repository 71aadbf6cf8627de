/*
 * Returns the englishChineseName of a voucher's restaurant, or null if the voucher or its
 * restaurant is null.
 */
package com.talmetec.talmetec.fragment.voucher.detail

import androidx.arch.core.util.Function
import com.talmetec.talmetec.model.voucher.BaseVoucher

internal object RestaurantNameMapper : Function<BaseVoucher, String> {

    override fun apply(voucher: BaseVoucher?): String? {
        return voucher?.restaurant?.englishChineseName
    }
}
