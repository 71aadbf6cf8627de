/*
 * Returns a voucher's imageUrl for LiveData mapping, or null when the voucher is null.
 */
package com.talmetec.talmetec.fragment.voucher.detail

import androidx.arch.core.util.Function
import com.talmetec.talmetec.model.voucher.BaseVoucher

internal object ImageUrlMapper : Function<BaseVoucher, String> {

    override fun apply(voucher: BaseVoucher?): String? {
        return voucher?.imageUrl
    }
}
