/*
 * Maps numeric status codes from the backend APIs to named constants, grouped as login failures
 * and success for one API family, login error and success for another, and shared generic errors.
 * Each constant holds its code and a description.
 */
package ca.jalvabex.android.payment.net.handler;

/**
 * Description：接口和业务状态码
 **/
public enum ApiStatusCode {
    /*=============一下为java API=============*/
    LOGIN_ERROR_JAVA(1200, "idToken异常"),
    LOGIN_ERROR_JAVA_1311(1311, "授权已过期"),
    LOGIN_ERROR_JAVA_1312(1312, "无权限使用API"),
    LOGIN_ERROR_JAVA_1340(1340, "用户签名异常"),
    LOGIN_ERROR_JAVA_1220(1220, "用户身份校验失败"),
    LOGIN_ERROR_JAVA_1154(1154, "用户被登出"),
    LOGIN_ERROR_JAVA_1155(1155, "用户已注销"),
    SUCCESS_CODE_JAVA(0, "接口请求成功"),

    /*=============一下为ruby API=============*/
    LOGIN_ERROR_RUBY(401, "ruby登录异常"),
    SUCCESS_CODE_RUBY(200, "ruby接口成功"),


    /*=============一下为公共异常定义=============*/
    ERROR_UNKNOWN(-1, "接口请求通用异常"),
    ERROR_TOAST(1, "接口请求通用Toast异常"),
    @Deprecated
    ERROR_DATA(9000, "未知异常"),
    @Deprecated
    ERROR_JSON(-2, "json解析异常"),
    ERROR_CAPTCHA_CODE(2110, "图形验证码校验");

    private  int statusCode;
    private  String desc;

    ApiStatusCode(int statusCode, String desc) {
        this.statusCode = statusCode;
        this.desc = desc;
    }


    /**
     * Returns the integer to compare with a response's getCode(); for example, SUCCESS_CODE_JAVA
     * yields 0 and SUCCESS_CODE_RUBY yields 200.
     */
    public int getApiStatusCode() {
        return statusCode;
    }
}
