/*
 * Triggers the Mapbox maps loader and Mapbox common App Startup components from this initializer,
 * maps first and common second, each through the process-wide AppInitializer for the given
 * context.
 */
package com.ca.jalvabex.customer.base.startup.privacy

import android.content.Context
import androidx.startup.AppInitializer
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer
import com.mapbox.common.MapboxSDKCommonInitializer
import com.mapbox.maps.loader.MapboxMapsInitializer

class MapboxSDKInitializer : BasicStartupInitializer<Boolean>() {

    override fun create(context: Context): Boolean {
        // AppInitializer keeps the result of any component it has already initialized, so a
        // component that ran earlier is not started again.
        AppInitializer.getInstance(context).initializeComponent(MapboxMapsInitializer::class.java)
        AppInitializer.getInstance(context).initializeComponent(MapboxSDKCommonInitializer::class.java)
        return true
    }

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false
}
