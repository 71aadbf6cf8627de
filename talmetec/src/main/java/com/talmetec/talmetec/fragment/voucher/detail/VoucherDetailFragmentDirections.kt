package com.talmetec.talmetec.fragment.voucher.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.voucher.Deal

/**
 * The voucher detail's action, as Safe Args names it: the checkout of the deal, under "deal" (res/navigation/nav_voucher.xml).
 */
class VoucherDetailFragmentDirections private constructor() {
    companion object {
        fun openOrder(deal: Deal): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.openOrder
            override val arguments: Bundle = Bundle().apply { putSerializable("deal", deal) }
        }
    }
}
