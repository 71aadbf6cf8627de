/*
 * Combines the generic platform contract, typed to AdjustConfiguration, with Adjust's deeplink
 * forwarding method.
 */
package ca.jalvabex.android.analytics.kt

interface AdjustAnalyticsInterface : AnalyticsInterface<AdjustConfiguration>,
    AdjustExtensionInterface
