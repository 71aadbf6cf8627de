/*
 * Opens the dialer with the number filled in; a null number opens it empty. NEW_TASK lets a
 * non-activity context start it.
 */
package com.jalvabex.utils.phone

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 拨打电话：打开拨号盘并填好号码，由用户确认拨出
 */
object CallPhoneUtil {

    @JvmStatic
    fun dialPhone(context: Context, phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone ?: ""}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
