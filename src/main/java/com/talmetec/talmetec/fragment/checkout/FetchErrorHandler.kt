/*
 * Logs failures from the membership fetch in fetchMemberships under the CheckoutViewModel tag and
 * passes the same exception back unchanged.
 */
package com.talmetec.talmetec.fragment.checkout

import android.util.Log
import com.talmetec.talmetec.api.promise.ThrowableCallback

internal object FetchErrorHandler :
    ThrowableCallback<Exception, Exception> {
    override fun apply(error: Exception): Exception {
        Log.e("CheckoutViewModel", "Error encountered while fetching membership data.", error)
        return error
    }
}
