/*
 * Opens the phone dialer prefilled with the given number through an ACTION_DIAL tel: URI, and
 * runCatching swallows any launch exception.
 */
package ca.jalvabex.android.im.business.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object CallMobileUtils {
    fun callMobile(context: Context, phoneNumber: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            context.startActivity(intent)
        }
    }
}
