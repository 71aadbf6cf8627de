/*
 * Two alarm kinds, each pairing a type string with a label.
 */
package com.ca.jalvabex.model.order.detail

enum class AlarmInfoTypeEnum(val type: String, val desc: String) {

    MOBILE_PROTECTION("MOBILE_PROTECTION", "号码保护"),
    PRIVACY_PACKAGING("PRIVACY_PACKAGING", "隐私包装")

}
