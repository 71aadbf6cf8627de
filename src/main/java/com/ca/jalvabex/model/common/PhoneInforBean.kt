/*
 * Holds device details as nullable, mutable strings, and is Serializable so it can be passed or
 * stored as one object.
 */
package com.ca.jalvabex.model.common

import java.io.Serializable

class PhoneInforBean : Serializable {

    var systemLanguage: String? = null

    var systemVersion: String? = null

    var systemModel: String? = null

    var deviceBrand: String? = null

    var IMEI: String? = null

    var resolutionRatio: String? = null

}
