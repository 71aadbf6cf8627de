/*
 * Carries login form values as nullable, mutable properties that all default to null, and extends
 * BaseRequest.
 */
package com.ca.jalvabex.model.user

import ca.jalvabex.common.base.request.BaseRequest

/**
 * Every property has a default, so a no-argument constructor exists, which loginRequest relies on.
 */
data class LoginRequest(
    var inviteCode:String? = null,
    var captcha:String? = null,
    var code:String? = null,
    var loginMethod:String? = null,
    var mobile:String? = null,
    var mobileCountryCode:String? = null,
    var mobileCountryName:String? = null,
    var password:String? = null,
    var wechatId:String? = null,
    var country:String? = null,
):BaseRequest()
