/*
 * Holds the values the udesk page address carries as query parameters. The enums give the strings
 * sent for customer and channel, and UDeskCommonParams collects the values. toQueryMap turns them
 * into the ordered map that the session address appends after the provider's own query.
 * buildCommonParams creates one and fills it through a receiver lambda.
 */
package ca.jalvabex.android.udesk.model

/**
 * 用户身份：登录用户或游客
 */
enum class UDeskUserEnum(val value: String) {
    USER("user"),
    VISITOR("visitor")
}

/**
 * 会话来源渠道
 */
enum class UDeskChannelEnum(val value: String) {
    CUSTOMER("customer")
}

/**
 * udesk 页面地址上带的登录和初始化参数
 */
class UDeskCommonParams {
    var registrationID: String? = null
    /**
     * Sent as its value: VISITOR gives customer=visitor.
     */
    var customer: UDeskUserEnum? = null
    var channel: UDeskChannelEnum? = null
    var vip: String? = null
    var lang: String? = null
    var wechat: String? = null
    var country: String? = null
    var userId: String? = null
    var version: String? = null
    var nickName: String? = null

    /**
     * Query parameters in a fixed order; unset values are left out.
     */
    fun toQueryMap(): Map<String, String> = linkedMapOf(
        "registrationID" to registrationID,
        "customer" to customer?.value,
        "channel" to channel?.value,
        "vip" to vip,
        "lang" to lang,
        "wechat" to wechat,
        "country" to country,
        "userId" to userId,
        "version" to version,
        "nickName" to nickName
    ).filterValues { it != null }.mapValues { it.value!! }
}

fun buildCommonParams(block: UDeskCommonParams.() -> Unit): UDeskCommonParams = UDeskCommonParams().apply(block)
