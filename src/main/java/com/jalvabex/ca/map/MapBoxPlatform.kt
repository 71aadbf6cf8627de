/*
 * Holds the Application passed to init. Calling getApplication before init throws
 * UninitializedPropertyAccessException.
 */
package com.jalvabex.ca.map

import android.app.Application

object MapBoxPlatform {

    private lateinit var application: Application

    fun getApplication(): Application {
        return application
    }

    fun init(application: Application) {
        this.application = application
    }

}
