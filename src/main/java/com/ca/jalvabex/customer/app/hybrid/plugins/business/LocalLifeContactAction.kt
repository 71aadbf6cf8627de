/*
 * Pairs each contact action with the string identifier kept in value.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

enum class LocalLifeContactAction(val value: String) {
    DIAL("dial"),
    SMS("sendSms"),
    EMAIL_OPEN("openEmail"),
    EMAIL_COPY("copyEmail"),
    WECHAT_OPEN("openWechat")
}
