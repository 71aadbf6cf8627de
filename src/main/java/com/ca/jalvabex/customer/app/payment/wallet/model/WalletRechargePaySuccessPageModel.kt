package com.ca.jalvabex.customer.app.payment.wallet.model

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import kotlinx.parcelize.Parcelize

/**
 * 钱包充值 支付成功页面入参
 * @property price String? 支付金额
 * @property priceUnit String? 金额单位
 * @property chargeOrderSn String? 订单编号 <br>
 */
@Parcelize
data class WalletRechargePaySuccessPageModel(
    val priceUnit: String?,
    val price: String?,
    val chargeOrderSn: String?
) : Parcelable {
    /**
     * Falls back to the app-wide price unit when the page value is null, empty or blank; the
     * result may still be null.
     */
    fun getMoneyUnitCompat(): String? {
        if (priceUnit.isNotNullOrEmptyOrBlank()) {
            // The !! cannot throw here because the check above rules out null.
            return priceUnit!!
        }
        return ApplicationMemory.getInstance().getPriceUnit()
    }
}
