package com.talmetec.talmetec.util.ktExt

import android.util.Log

/** A debug log line under the caller's class name. */
fun Any.logDebug(message: String) {
    Log.d(javaClass.simpleName, message)
}
