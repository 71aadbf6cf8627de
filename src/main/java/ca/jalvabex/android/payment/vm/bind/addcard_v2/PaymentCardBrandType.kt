package ca.jalvabex.android.payment.vm.bind.addcard_v2

import androidx.annotation.DrawableRes
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R

enum class PaymentCardBrandType(val cardType: String, @DrawableRes val typeIcon: Int) {
    VISA("visa", R.drawable.payment_ic_card_brand_type_visa),
    MASTERCARD("mastercard", R.drawable.payment_ic_card_brand_type_mastercard),
    AMEX("amex", R.drawable.payment_ic_card_brand_type_amex),
    DISCOVER("discover", R.drawable.payment_ic_card_brand_type_discover),
    JCB("jcb", R.drawable.payment_ic_card_brand_type_jcb),
    DINERS("diners", R.drawable.payment_ic_card_brand_type_diners_club),
    UNIONPAY("unionpay", R.drawable.payment_ic_card_brand_type_unionpay),
    UNKNOWN("unknown", R.drawable.payment_ic_card_brand_type_normal);

    companion object {
        /**
         * 根据后端返回的 card brand id 查找对应的品牌类型。
         *
         * 后端值为空、blank、`unknown` 或无法识别时都回退为 [UNKNOWN]，
         * 其图标为 normal 图标。
         *
         * @param cardType 后端返回的 card brand id，例如 `visa`
         */
        fun from(cardType: String?): PaymentCardBrandType {
            // Null, empty and blank ids skip the lookup and map straight to UNKNOWN.
            if (cardType.isNullOrEmptyOrBlank()) {
                return UNKNOWN
            }
            // Matching ignores case, so "VISA" and "visa" both give VISA; any unmatched id,
            // including "unknown", falls back to UNKNOWN with the normal icon.
            return entries.firstOrNull { it.cardType.equals(cardType, ignoreCase = true) } ?: UNKNOWN
        }

        /**
         * 根据 card brand id 返回对应的品牌图标 resId。
         *
         * @param cardType 后端返回的 card brand id
         */
        @DrawableRes
        fun iconFor(cardType: String?): Int = from(cardType).typeIcon
    }
}
