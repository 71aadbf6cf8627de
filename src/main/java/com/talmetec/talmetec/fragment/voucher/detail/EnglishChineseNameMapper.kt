/*
 * Returns a voucher's englishChineseName for LiveData mapping, or null when the voucher itself is
 * null.
 */
package com.talmetec.talmetec.fragment.voucher.detail

import androidx.arch.core.util.Function
import com.talmetec.talmetec.model.voucher.BaseVoucher

internal object EnglishChineseNameMapper : Function<BaseVoucher, String> {

    override fun apply(voucher: BaseVoucher?): String? {
        return voucher?.englishChineseName
    }
}
