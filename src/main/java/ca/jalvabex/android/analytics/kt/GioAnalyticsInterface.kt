/*
 * Joins the shared analytics contract for GioConfiguration with the GrowingIO-specific setters.
 */
package ca.jalvabex.android.analytics.kt

interface GioAnalyticsInterface :
    AnalyticsInterface<GioConfiguration>,
    GioExtensionInterface
