/*
 * An empty startup task: create does no work and returns true, it runs off the main thread, and
 * the main thread does not wait for it.
 */
package com.ca.jalvabex.customer.base.startup.async

import android.content.Context

import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

class AsyncStartupInitializers : BasicStartupInitializer<Boolean>() {
    
    override fun create(context: Context): Boolean {
        return true
    }
    
    override fun callCreateOnMainThread(): Boolean {
        return false
    }
    
    override fun waitOnMainThread(): Boolean {
        return false
    }
}
