package com.talmetec.talmetec.managers

/**
 * Stand-in for the app's analytics: there is no analytics backend here, so every call records nothing and returns.
 * It takes each call in the forms the screens use (events, screens, super/user properties, people, funnel and home
 * trackers), with property bags of any kind (maps, JSON objects).
 */
object AnalyticsManager {
    @JvmField
    val instance: AnalyticsManager = this

    @JvmStatic fun getInstance(): AnalyticsManager = this
    @JvmStatic fun getPeople(): AnalyticsManager = this
    @JvmStatic val funnelTracker: AnalyticsManager get() = this
    @JvmStatic val tracker: AnalyticsManager get() = this

    @JvmStatic @JvmOverloads fun trackEvent(event: String?, properties: Any? = null) {}
    @JvmStatic @JvmOverloads fun logEvent(event: String?, properties: Any? = null) {}
    @JvmStatic @JvmOverloads fun track(event: String?, properties: Any? = null) {}
    @JvmStatic fun btrack(event: String?) {}
    @JvmStatic fun log(message: String?) {}
    @JvmStatic fun logMessage(message: String?) {}
    @JvmStatic fun logAction(action: String?) {}
    @JvmStatic fun logBreadcrumb(breadcrumb: String?) {}
    @JvmStatic fun trackEventWithProperties(event: String?, properties: Any?) {}
    @JvmStatic fun logEventWithProperties(event: String?, properties: Any?) {}
    @JvmStatic fun trackWithProperties(event: String?, properties: Any?) {}
    @JvmStatic fun trackEventWithParams(event: String?, params: Any?) {}
    @JvmStatic fun logEventWithParams(event: String?, params: Any?) {}
    @JvmStatic fun logConversionEvent(event: String?, properties: Any?) {}
    @JvmStatic fun trackJsonEvent(event: String?, properties: Any?) {}

    @JvmStatic fun trackScreen(screen: String?) {}
    @JvmStatic fun trackScreenWithParams(screen: String?, params: Any?) {}
    @JvmStatic fun logScreen(screen: String?) {}
    @JvmStatic fun logScreenView(screen: String?) {}
    @JvmStatic fun trackPage(page: String?) {}
    @JvmStatic fun trackTab(tab: Any?) {}
    @JvmStatic fun trackHomeSection(section: String?) {}
    @JvmStatic fun trackHomeLoaded(home: Any?) {}
    @JvmStatic fun onHomeLoaded(home: Any?) {}
    @JvmStatic fun trackImpression(impression: Any?) {}
    @JvmStatic fun clearImpressions() {}

    @JvmStatic fun setUserProperties(properties: Any?) {}
    @JvmStatic fun setSuperProperties(properties: Any?) {}
    @JvmStatic fun registerSuperProperties(properties: Any?) {}
    @JvmStatic fun registerProperties(properties: Any?) {}
    @JvmStatic fun identifyUser(user: Any?) {}
    @JvmStatic fun trackUserSignIn(user: Any?, method: String?, isNewUser: Boolean) {}
    @JvmStatic fun trackAuthentication(mode: Any?, method: String?, succeeded: Boolean) {}
    @JvmStatic fun trackReferral(properties: Any?) {}
    @JvmStatic fun trackCharge(amount: Double, properties: Any?) {}
    @JvmStatic fun flush() {}

    @JvmStatic fun trackPlusSubscribed(source: String?) {}
    @JvmStatic fun trackMembershipCancelled() {}
    @JvmStatic fun trackPurchase(source: String?) {}
    @JvmStatic fun trackOrderCompleted() {}
    @JvmStatic fun logOrderEvent(order: Any?, isDelivery: Boolean, event: String?) {}
    @JvmStatic fun logOrderCancelled(order: Any?) {}
    @JvmStatic fun trackVoucher(voucher: Any?) {}
    @JvmStatic fun trackFeesSeen() {}
    @JvmStatic fun trackCartCleared(cleared: Boolean) {}
    @JvmStatic fun trackClearBagChoice(cleared: Boolean) {}
    @JvmStatic fun trackPickupNoteChanged(isEmpty: Boolean) {}
    @JvmStatic fun setDeliveryGroupSwitch(switched: Boolean) {}
    @JvmStatic fun setDeliveryGroupConfirmed(confirmed: Boolean) {}
    @JvmStatic fun setDeliveryTracked(tracked: Boolean) {}

    // More events the screens log: a session cleared or reset, an order placed, a meal added or viewed
    @JvmStatic fun clear() {}
    @JvmStatic fun reset() {}
    @JvmStatic fun onOrderSuccess() {}
    @JvmStatic fun onAddMealPressed() {}
    @JvmStatic fun logMealView(restaurant: Any?, meal: Any?) {}
}

/**
 * The analytics session of an order (part of the same stand-in): begun again when the delivery list opens
 * (`reset`), ended once an order is paid (`clear`; the checkout fragment's `OrderSuccessTracker.onOrderSuccess`).
 * With no analytics backend it holds nothing.
 */
object AnalyticsSession {
    @JvmStatic fun reset() {}
    @JvmStatic fun clear() {}
}

object OrderSuccessTracker {
    @JvmStatic fun onOrderSuccess() = AnalyticsSession.clear()
}

/**
 * The menu's load-time tracking (part of the same stand-in): finished each time a menu's restaurant tabs are built
 * (RestaurantsMealMenuFragment). With no analytics backend it records nothing.
 */
object PerformanceTracker {
    @JvmStatic fun finishTracking() {}
}

/** The delivery list's load-time tracking (part of the same stand-in), started as the delivery list sets up its view. */
object DeliveryPageTracker {
    @JvmStatic fun start() {}
}
