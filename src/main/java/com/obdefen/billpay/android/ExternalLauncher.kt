/*
 * Opens a URL with an ACTION_VIEW intent and maps the outcome to a PaymentInvokeStatus: INVOKED_OK
 * once startActivity returns, APP_NOT_INSTALLED when no activity handles the URL, and
 * INVOKED_FAILED for any other exception.
 */
package com.obdefen.billpay.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obdefen.billpay.PaymentInvokeStatus

/**
 * URL Scheme 启动助手：用 ACTION_VIEW 拉起对应 App。
 */
internal object ExternalLauncher {
    fun launch(context: Context, url: String): PaymentInvokeStatus {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK lets a non-Activity context, such as the application context, start the
                // activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            PaymentInvokeStatus.INVOKED_OK
        } catch (e: ActivityNotFoundException) {
            PaymentInvokeStatus.APP_NOT_INSTALLED
        } catch (e: Exception) {
            PaymentInvokeStatus.INVOKED_FAILED
        }
    }
}
