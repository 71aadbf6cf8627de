/*
 * Sends Embrace start and end events for an EmbraceMoment, each tagged with the same context
 * properties: network type, service region id and delivery zone id. The properties are rebuilt on
 * every start and every end call, so each call reports the state at that moment, and a start and
 * its end can carry different values if the network or address changed in between. Both services
 * are looked up through the application singleton on each access rather than held by this object.
 */
package com.talmetec.talmetec.managers

import android.content.Context
import android.net.ConnectivityManager
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.analytics.EmbraceMoment
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.UserProfileService
import io.embrace.android.embracesdk.Embrace

/**
 * Performance tracking utility using Embrace SDK
 */
object PerformanceManager {
    /**
     * Resolved from the application's service manager on every read, so this object never caches
     * the service instance.
     */
    val dinnerMenuService: DinnerMenuService
        get() {
            return TalmetecApplication.getInstance().serviceManager.dinnerMenuService
        }

    val userProfileService: UserProfileService
        get() {
            return TalmetecApplication.getInstance().appComponent.provideUserProfileService()
        }

    private enum class EmbraceConstants(val typeKey: String) {
        NetworkType("network_type"),
        ServiceRegion("service_region"),
        DeliveryZone("delivery_zone"),
        IsFirstLaunch("is_first_launch")
    }

    fun endEmbraceEvent(eventKey: EmbraceMoment) {
        val eventProperties = buildEventProperties()
        // The moment's eventName fills both leading arguments, as in startEmbraceEvent, so a start
        // and its end line up by that one name.
        Embrace.getInstance().endEvent(eventKey.eventName, eventKey.eventName,  eventProperties)
    }

    fun startEmbraceEvent(eventKey: EmbraceMoment) {
        val eventProperties = buildEventProperties()
        Embrace.getInstance().startEvent(eventKey.eventName, eventKey.eventName,  eventProperties)
    }

    private fun buildEventProperties(): MutableMap<String, Any> {
        // A missing current address or a null zone id both fall back to "n/a", so every map value
        // stays non-null.
        val deliveryZoneId = dinnerMenuService.getCurrentAddress()?.delivery_zone_id ?: "n/a"
        return mutableMapOf(
            EmbraceConstants.NetworkType.typeKey to getNetworkType().name,
            EmbraceConstants.ServiceRegion.typeKey to userProfileService.getServiceRegionId(),
            EmbraceConstants.DeliveryZone.typeKey to deliveryZoneId
        )
    }

    /**
     * A null activeNetworkInfo (no active network) and any type other than Wi-Fi or mobile, such
     * as Ethernet, both give Unknown; callers use the enum's name, e.g. "Cellular".
     */
    private fun getNetworkType(): NetworkType  {
        val connectivityManager = TalmetecApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return when (networkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.Wifi
            ConnectivityManager.TYPE_MOBILE ->  NetworkType.Cellular
            else ->  NetworkType.Unknown
        }
    }

    private enum class NetworkType {
        Wifi, Cellular, Unknown
    }
}
