package com.obdefen.billpay.bridge

/** A bridge-level failure carrying an error code and an optional message. */
class BridgeError(val code: String, message: String? = null) : Exception(message)
