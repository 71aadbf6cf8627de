/*
 * Opens MainActivityV2 from the splash flow, passing null as its second argument.
 */
package com.ca.jalvabex.customer

import android.content.Context

import com.ca.jalvabex.customer.app.main.view.MainActivityV2

object SplashSkipToMainDelegate {

    fun startMainActivity(context: Context) {
        MainActivityV2.startMainActivity(context, null)
    }

}
