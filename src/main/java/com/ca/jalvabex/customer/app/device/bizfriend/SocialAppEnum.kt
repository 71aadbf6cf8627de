/*
 * Social apps whose package ids the device helper checks, reporting appName when installed.
 */
package com.ca.jalvabex.customer.app.device.bizfriend

enum class SocialAppEnum (val appName: String, val packageName: String){
    FACEBOOK("facebook", "com.facebook.katana"),
    REDNOTE("rednote", "com.xingin.xhs")
}
