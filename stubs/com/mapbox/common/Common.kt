// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android, com.mapbox.common:common), which no registry
// here serves and whose renderer, tiles and servers can't be had here. Mapbox common: cancel handles, the settings
// service (a key-value store kept in memory), and the startup initializer (nothing to start).
package com.mapbox.common

import android.content.Context
import androidx.startup.Initializer
import com.mapbox.bindgen.Value

fun interface Cancelable {
    fun cancel()
}

enum class SettingsServiceStorageType { NON_PERSISTENT, PERSISTENT }

class SettingsService internal constructor() {
    private val values = HashMap<String, Value>()

    fun set(key: String, value: Value) {
        values[key] = value
    }

    fun get(key: String): Value? = values[key]
}

object SettingsServiceFactory {
    private val services = HashMap<SettingsServiceStorageType, SettingsService>()

    @JvmStatic
    fun getInstance(storageType: SettingsServiceStorageType): SettingsService =
        services.getOrPut(storageType) { SettingsService() }
}

class MapboxSDKCommonInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        com.mapbox.common.location.LocationServiceFactory.context = context.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
