package com.talmetec.talmetec.fragment.voucher.checkout

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.model.voucher.Deal

/**
 * The voucher checkout's argument, in the form Safe Args makes it (`navArgs()` reads it through `fromBundle`): the
 * deal, under the key the detail screen's order action puts it ("deal").
 */
data class VoucherCheckoutFragmentArgs(val deal: Deal) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherCheckoutFragmentArgs = VoucherCheckoutFragmentArgs(bundle.getSerializable("deal") as Deal)
    }
}
