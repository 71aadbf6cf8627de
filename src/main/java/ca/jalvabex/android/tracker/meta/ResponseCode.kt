package ca.jalvabex.android.tracker.meta

/**
 * 接口请求返回码（返回为Int类型）
 * @param value Int value
 * @param description description
 */
enum class ResponseCode(val value: Int, val description: String) {
    // 请求成功
    SUCCESS(0, "请求成功"),
    // 网络异常
    NET_ERROR(-1, "网络请求异常"),
    // 返回数据异常
    DATA_ERROR(-2, "返回数据异常")
}
