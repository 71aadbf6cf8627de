package ca.jalvabex.android.payment.model.response.bind

/**
 * 卡识别结果
 */
data class PaymentCardRecognitionResultData(
    //国家/地区
    val issuingCountry: String?,
    //是否支持该卡类型
    val matched: Boolean?,
    //邮编
    val postalCode: String?,
    //邮编验证类型
    val postType: String?
)
