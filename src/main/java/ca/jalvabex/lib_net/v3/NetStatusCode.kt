/*
 * Pairs each network outcome with a numeric code and a user-facing message.
 */
package ca.jalvabex.lib_net.v3

enum class NetStatusCode(val code: Int, val description: String) {
    SUCCESS(200, "Success"), ERROR_JSON(-2, "数据解析异常,请退出重试"), ERROR_SERVER(-3, "服务器请求失败,请稍候重试"), ERROR_NO_NET(
        -4,
        "网络连接异常,请检查您的网络"
    ),
    ERROR_UNKNOWN(-1, "发生未知错误")
}
