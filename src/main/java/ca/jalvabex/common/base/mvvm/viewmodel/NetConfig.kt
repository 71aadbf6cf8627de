package ca.jalvabex.common.base.mvvm.viewmodel

/**
 * Description: Net配置，默认全部处理
 */
class NetConfig {
    //登录失效
    var ignoreLoginError = false

    //未知请求异常
    var ignoreUnknownError = false

    //toast异常
    var ignoreToastError = false

    //后端异常
    var ignoreRequestError = false

    //服务器迁移
    var ignoreServerMigratingError = false

    //验证码异常
    var ignoreCaptchaError = false
}
