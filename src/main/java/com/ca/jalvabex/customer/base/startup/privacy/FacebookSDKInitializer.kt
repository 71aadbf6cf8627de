/*
 * Starts the Facebook SDK with automatic event logging, auto-init and advertiser ID collection
 * enabled. SDK debug output and app event logging are added only in debug builds.
 */
package com.ca.jalvabex.customer.base.startup.privacy

import android.content.Context
import com.ca.jalvabex.customer.base.BuildConfigCompat
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior

class FacebookSDKInitializer : BasicStartupInitializer<Boolean>() {
   override fun create(context: Context): Boolean {
      // Both auto flags are set before fullyInitialize runs, and advertiser ID collection is
      // enabled after it.
      FacebookSdk.setAutoLogAppEventsEnabled(true)
      FacebookSdk.setAutoInitEnabled(true)
      FacebookSdk.fullyInitialize()
      FacebookSdk.setAdvertiserIDCollectionEnabled(true)
      if (BuildConfigCompat.isDebug()) {
         FacebookSdk.setIsDebugEnabled(true)
         FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
      }
      return true
   }

   override fun callCreateOnMainThread(): Boolean = false

   override fun waitOnMainThread(): Boolean = false
}
