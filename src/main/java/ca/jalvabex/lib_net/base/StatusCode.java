/*
 * Pairs each local request failure with a numeric code and a Chinese message for the user.
 */
package ca.jalvabex.lib_net.base;

/**
 * 网络请求本地状态码，错误码为负数
 */
public enum StatusCode {
    ERROR_UNKNOWN(-1, "发生未知错误"),
    ERROR_JSON(-2, "数据解析异常,请退出重试"),
    ERROR_SERVER(-3, "服务器请求失败,请稍候重试"),
    ERROR_NET(-4, "网络连接异常,请检查您的网络"),
    /**
     * This code is positive, unlike the other four.
     */
    ERROR_DATA(9000, "未知异常");

    private final int statusCode;
    private final String stateDesc;

    StatusCode(int statusCode, String stateDesc) {
        this.statusCode = statusCode;
        this.stateDesc = stateDesc;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStateDesc() {
        return stateDesc;
    }
}
