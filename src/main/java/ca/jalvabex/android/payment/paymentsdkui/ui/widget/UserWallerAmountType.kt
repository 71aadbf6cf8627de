package ca.jalvabex.android.payment.paymentsdkui.ui.widget

/**
 * 用户钱包类型枚举
 */
enum class UserWallerAmountType(val type: String) {
    /**企业餐费余额*/
    ENTERPRISE_AMOUNT("ENTERPRISE_MEAL_BALANCE"),

    /**余额，个人版*/
    PERSONAL_AMOUNT("BALANCE")
}
